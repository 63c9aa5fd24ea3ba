/*
 * Loads a thermostat's heat and cool setpoint and temperature history for one device and turns it
 * into graph list items. updateData fetches the series for deviceId, beginDate, endDate and gap
 * into a date-keyed map, then calls prepareDates. prepareData splits that map into three float
 * arrays over rangeDates and publishes them through initGraph. Both set isLoading around their
 * work and report SCNException through errorMessage and showLoadError.
 */
package com.jalraren.android.ui.fragment.graph.thermostat.ct

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.entity.graph.ApiGraphThCt
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.graph.thermostat.ct.GraphThCtUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModelImpl
import com.jalraren.android.ui.items.graph.thermostat.ct.GraphThCtItem
import com.jalraren.android.util.GraphUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.TreeMap

class ThCtGraphViewModelImpl(
    dbDeviceUseCase: DBDeviceUseCase,
    private val graphThCtUseCase: GraphThCtUseCase
) : BaseGraphViewModelImpl(dbDeviceUseCase), ThCtGraphViewModel {

    /**
     * TreeMap keeps the keys in ascending string order, and each update replaces the whole
     * content.
     */
    private val data: TreeMap<String, ApiGraphThCt> by lazy { TreeMap<String, ApiGraphThCt>() }

    /**
     * These arrays are set only in prepareData, just before initGraph reads them, so calling
     * initGraph earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var heats: FloatArray
    private lateinit var cools: FloatArray
    private lateinit var temperatures: FloatArray

    override fun updateData() {
        launch {
            isLoading.value = true

            try {
                val res = graphThCtUseCase.getThCtGraph(deviceId, beginDate, endDate, gap).await()
                // The map is cleared first so that entries from an earlier date range do not
                // linger.
                data.clear()
                data.putAll(res)

                prepareDates()
            } catch (e: SCNException) {
                errorMessage.value = e.message
                showLoadError()
            } finally {
                // The flag is reset on success and on failure.
                isLoading.value = false
            }
        }
    }

    override fun prepareData() {
        launch {
            isLoading.value = true
            // Reads a copy, since updateData refills the data on the main thread while these reads run.
            val data = TreeMap(this@ThCtGraphViewModelImpl.data)

            try {
                // The three extractions run at once on the IO dispatcher: setpoint index 0 feeds
                // heats and index 1 feeds cools.
                val hts = async(Dispatchers.IO) {
                    GraphUtils.getValuesByRangeDates(rangeDates, data) { t -> t.setpoint[0] }
                }

                val cls = async(Dispatchers.IO) {
                    GraphUtils.getValuesByRangeDates(rangeDates, data) { t -> t.setpoint[1] }
                }

                val trs = async(Dispatchers.IO) {
                    GraphUtils.getValuesByRangeDates(rangeDates, data) { t -> t.temperature }
                }

                // All three are awaited before the graph is built, so the arrays come from the
                // same copy of the data.
                heats = hts.await()
                cools = cls.await()
                temperatures = trs.await()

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
        val list = mutableListOf<BaseListItem>()

        // Only device type 240 with graph type 0 gets a graph item
        if (deviceType == 240 && graphType == 0) {
            list += GraphThCtItem(
                heats,
                cools,
                temperatures,
                formatDates,
                lastUpdate
            )
        }

        // Any other type pair publishes an empty list, which clears any earlier graph.
        itemsData.value = list
    }

    /**
     * Passes the given view model instance to ViewModelProviderFactory.
     */
    class FactoryImpl(viewModel: ThCtGraphViewModelImpl) :
        ViewModelProviderFactory<ThCtGraphViewModel?>(viewModel),
        ThCtGraphViewModel.Factory
}
