/*
 * Loads Emerson thermostat graph points for one device and date range, then turns them into a
 * single list item for the graph adapter. updateData fetches the points into a sorted map and
 * calls the base class's prepareDates. prepareData samples heat setpoint, cool setpoint,
 * temperature and power over rangeDates in parallel on IO threads, then publishes the item through
 * initGraph. The four arrays are assigned only in prepareData, so initGraph must run after them.
 * Loading state and SCNException messages go to the base class's isLoading and errorMessage.
 */
package com.jalraren.android.ui.fragment.graph.thermostat.emerson

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.entity.graph.ApiGraphThEmerson
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.graph.thermostat.emerson.GraphThEmersonUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModelImpl
import com.jalraren.android.ui.items.graph.thermostat.emerson.GraphThEmersonItem
import com.jalraren.android.util.GraphUtils
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Th Emerson graph view model
 *
 * @property graphThEmersonUseCase Th Emerson graph use case
 */
class ThEmersonGraphViewModelImpl(
    dbDeviceUseCase: DBDeviceUseCase,
    private val graphThEmersonUseCase: GraphThEmersonUseCase,
) : BaseGraphViewModelImpl(
    dbDeviceUseCase
), ThEmersonGraphViewModel {

    /**
     * Keeps the fetched points keyed by string in sorted key order; putAll overwrites entries with
     * equal keys.
     */
    private val data: TreeMap<String, ApiGraphThEmerson> by lazy { TreeMap() }
    /**
     * These four arrays are set only in prepareData; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var heats: FloatArray
    private lateinit var cools: FloatArray
    private lateinit var temperatures: FloatArray
    private lateinit var powers: FloatArray


    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                // If this throws SCNException, the old points stay in place, since clear runs only
                // after a successful fetch.
                val apiData = graphThEmersonUseCase.getThEmersonGraph(deviceId, beginDate, endDate, gap).await()
                data.clear()
                data.putAll(apiData)
                prepareDates()
            } catch (e: SCNException) {
                errorMessage.value = e.message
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
            val data = TreeMap(this@ThEmersonGraphViewModelImpl.data)
            try {
                // All four tasks read the same copied map at once; each lambda picks one value per
                // point, with setpoint index 0 taken as heat and index 1 as cool.
                val heatsTask = async(Dispatchers.IO) {
                    GraphUtils.getValuesByRangeDates(
                        rangeDates,
                        data
                    ) { data -> data.setpoint[0] }
                }
                val coolsTask = async(Dispatchers.IO) {
                    GraphUtils.getValuesByRangeDates(
                        rangeDates,
                        data
                    ) { data -> data.setpoint[1] }
                }
                val temperaturesTask = async(Dispatchers.IO) {
                    GraphUtils.getValuesByRangeDates(
                        rangeDates,
                        data
                    ) { data -> data.temperature }
                }
                val powersTask = async(Dispatchers.IO) {
                    // Only the first commodity's instantaneous value is plotted; an empty
                    // commodities list throws IndexOutOfBoundsException.
                    GraphUtils.getValuesByRangeDates(
                        rangeDates,
                        data
                    ) { data -> data.commodities[0].instantaneous }
                }
                // The tasks already run concurrently, so awaiting them in turn costs no extra
                // time; a failing task rethrows at its await.
                heats = heatsTask.await()
                cools = coolsTask.await()
                temperatures = temperaturesTask.await()
                powers = powersTask.await()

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
        val adapterData = ArrayList<BaseListItem>()
        // Only graphType 0 yields an item; any other value publishes an empty list.
        if (graphType == 0) {
            val graphThEmersonItem = GraphThEmersonItem(heats, cools, temperatures, powers, formatDates, lastUpdate)
            adapterData.add(graphThEmersonItem)
        }
        itemsData.value = adapterData
    }

    class FactoryImpl(viewModel: ThEmersonGraphViewModelImpl) :
        ViewModelProviderFactory<ThEmersonGraphViewModel>(viewModel), ThEmersonGraphViewModel.Factory
}
