/*
 * Loads charger graph data for a device and date range, then turns it into list items for display.
 * updateData awaits the use case, replaces the contents of the sorted map and calls prepareDates;
 * prepareData reads whatever map updateData last stored. prepareData builds the cumulative and
 * instantaneous arrays from a copy of that map, and initGraph wraps them into at most one item.
 * Both coroutines toggle isLoading and report SCNException through errorMessage and showLoadError.
 */
package com.jalraren.android.ui.fragment.graph.ev_charger

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.entity.graph.ApiGraphEVCharger
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.graph.evcharger.GraphEVChargerUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModelImpl
import com.jalraren.android.ui.items.graph.ev_charger.GraphEVChargerItem
import com.jalraren.android.util.GraphUtils
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class EVChargerGraphViewModelImpl(
    dbDeviceUseCase: DBDeviceUseCase,
    private val graphEVChargerUseCase: GraphEVChargerUseCase
) :
    BaseGraphViewModelImpl(dbDeviceUseCase), EVChargerGraphViewModel {

    /**
     * The TreeMap keeps entries ordered by their string keys, and lazy creates it on first use.
     */
    private val data by lazy { TreeMap<String, ApiGraphEVCharger>() }

    /**
     * Assigned only in prepareData, just before initGraph reads them, so reading either before the
     * first prepareData throws UninitializedPropertyAccessException.
     */
    private lateinit var cumulative: FloatArray
    private lateinit var instantaneous: FloatArray

    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                val graph = graphEVChargerUseCase.getEVChargerGraph(
                    deviceId, beginDate, endDate, gap
                ).await()
                // This runs only after await returns, so a failed request leaves the previous
                // entries in place; clearing first drops keys from an earlier range.
                data.clear()
                data.putAll(graph)
                prepareDates()
            } catch (e: SCNException) {
                errorMessage.value = e.message
                showLoadError()
            } finally {
                // Runs on success and on error alike, so the loading flag is always reset.
                isLoading.value = false
            }
        }
    }

    override fun prepareData() {
        launch {
            isLoading.value = true
            try {
                // both series are computed in parallel on the IO dispatcher from one copy of the map
                val snapshot = TreeMap(data)
                val cumulativeDeferred = async(Dispatchers.IO) {
                    GraphUtils.getValuesByRangeDates(
                        rangeDates, snapshot
                    ) { evCharger: ApiGraphEVCharger -> evCharger.commodities[0].cumulative }
                }
                val instantaneousDeferred = async(Dispatchers.IO) {
                    GraphUtils.getValuesByRangeDates(
                        rangeDates, snapshot
                    ) { evCharger: ApiGraphEVCharger -> evCharger.commodities[0].instantaneous }
                }

                // Both async blocks are started before either await, so the two series are
                // computed concurrently.
                cumulative = cumulativeDeferred.await()
                instantaneous = instantaneousDeferred.await()

                initGraph()
            } catch (e: SCNException) {
                errorMessage.value = e.message
                showLoadError()
            } finally {
                isLoading.value = false
            }
        }
    }


    private fun initGraph() {
        val items = mutableListOf<BaseListItem>()

        // With any other deviceType or graphType the list stays empty, and assigning it clears any
        // graph shown before.
        if (deviceType == 8 && graphType == 0) {
            items.add(GraphEVChargerItem(cumulative, instantaneous, formatDates, lastUpdate))
        }

        itemsData.value = items
    }

    class FactoryImpl(viewModel: EVChargerGraphViewModelImpl) :
        ViewModelProviderFactory<EVChargerGraphViewModel>(viewModel), EVChargerGraphViewModel.Factory

}
