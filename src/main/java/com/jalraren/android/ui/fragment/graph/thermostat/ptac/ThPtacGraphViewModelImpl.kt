/*
 * Loads PTAC thermostat graph data for one device and date range, then turns it into a chart.
 * `updateData` replaces the stored map with the fetched entries and hands control to
 * `prepareDates`. `prepareData` snapshots the map and builds three float series aligned to
 * `rangeDates`: temperature, the first setpoint and the first commodity's instantaneous value.
 * `initGraph` then publishes them as one graph item, so it must run only after all three arrays
 * are assigned.
 */
package com.jalraren.android.ui.fragment.graph.thermostat.ptac

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.entity.graph.ApiGraphThPtac
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.graph.thermostat.ptac.GraphThPtacUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModelImpl
import com.jalraren.android.ui.items.graph.thermostat.ptac.GraphThPtacItem
import com.jalraren.android.ui.listener.base.ToFloatFunction
import com.jalraren.android.util.GraphUtils
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ThPtacGraphViewModelImpl(
    dbDeviceUseCase: DBDeviceUseCase,
    private val graphThPtacUseCase: GraphThPtacUseCase
) : BaseGraphViewModelImpl(dbDeviceUseCase), ThPtacGraphViewModel {

    /**
     * Keys are ordered as strings, so the map iterates in lexical key order.
     */
    private val data by lazy { TreeMap<String, ApiGraphThPtac>() }
    /**
     * These are assigned only in `prepareData`, so reading them before it completes throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var temperatures: FloatArray
    private lateinit var setPoints: FloatArray
    private lateinit var powers: FloatArray

    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                // The local `data` shadows the field, which is why the next two lines qualify it
                // with `this@`.
                val data = graphThPtacUseCase.getThPtacGraph(deviceId, beginDate, endDate, gap).await()
                // Clearing before `putAll` replaces the previous range instead of merging with it.
                this@ThPtacGraphViewModelImpl.data.clear()
                this@ThPtacGraphViewModelImpl.data.putAll(data)
                prepareDates()
            } catch (ex: SCNException) {
                errorMessage.value = ex.message
                showLoadError()
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun prepareData() {
        launch {
            isLoading.value = true
            // Reads a copy, since updateData refills the data on the main thread while these reads run.
            val data = TreeMap(this@ThPtacGraphViewModelImpl.data)
            try {
                // The three series are computed concurrently on the IO dispatcher and awaited in a
                // fixed order.
                val temperatures = async(Dispatchers.IO) {
                    GraphUtils.getValuesByRangeDates(rangeDates, data, ToFloatFunction { it.temperature })
                }
                val setPoints = async(Dispatchers.IO) {
                    GraphUtils.getValuesByRangeDates(rangeDates, data, ToFloatFunction { it.setpoint[0] })
                }
                val powers = async(Dispatchers.IO) {
                    GraphUtils.getValuesByRangeDates(rangeDates, data, ToFloatFunction { it.commodities[0].instantaneous })
                }
                this@ThPtacGraphViewModelImpl.temperatures = temperatures.await()
                this@ThPtacGraphViewModelImpl.setPoints = setPoints.await()
                this@ThPtacGraphViewModelImpl.powers = powers.await()
                initGraph()
            } catch (ex: SCNException) {
                errorMessage.value = ex.message
                showLoadError()
            } finally {
                isLoading.value = false
            }
        }
    }

    private fun initGraph() {
        val items = mutableListOf<BaseListItem>()
        // Only `graphType` 0 adds an item, and any other value publishes an empty list.
        when (graphType) {
            0 -> items.add(GraphThPtacItem(temperatures, setPoints, powers, formatDates, lastUpdate))
        }
        itemsData.value = items
    }

    class FactoryImpl(viewModel: ThPtacGraphViewModelImpl) :
        ViewModelProviderFactory<ThPtacGraphViewModel>(viewModel), ThPtacGraphViewModel.Factory
}
