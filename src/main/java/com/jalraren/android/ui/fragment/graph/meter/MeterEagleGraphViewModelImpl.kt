/*
 * Loads meter graph data for one device and date range, then turns it into chart items. updateData
 * fetches the response into the shared data list, and prepareData reduces a copy of that list into
 * peak and total arrays before initGraph publishes them. peaks and totals must be assigned before
 * initGraph runs. Each step toggles isLoading and reports SCNException through errorMessage.
 */
package com.jalraren.android.ui.fragment.graph.meter

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.entity.graph.ApiGraphMeterEagle
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.graph.meters.GraphMetersUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModelImpl
import com.jalraren.android.ui.items.graph.meters.GraphMeterEagleItem
import com.jalraren.android.ui.listener.base.ToFloatFunction
import com.jalraren.android.util.GraphUtils
import java.util.SortedMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MeterEagleGraphViewModelImpl(
    dbDeviceUseCase: DBDeviceUseCase,
    private val graphMetersUseCase: GraphMetersUseCase
) : BaseGraphViewModelImpl(dbDeviceUseCase), MeterEagleGraphViewModel {

    /**
     * Holds the last fetched response as sorted maps; updateData replaces the whole contents on
     * each successful load.
     */
    val data: ArrayList<SortedMap<String, ApiGraphMeterEagle>> by lazy { ArrayList<SortedMap<String, ApiGraphMeterEagle>>() }
    /**
     * lateinit, so initGraph throws if called before prepareData has assigned this and totals.
     */
    private lateinit var peaks: FloatArray
    private lateinit var totals: FloatArray

    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                val response =
                    graphMetersUseCase.getMeterGraph(deviceId, beginDate, endDate, gap).await()
                data.clear()
                data.addAll(response)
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
            val data = ArrayList(this@MeterEagleGraphViewModelImpl.data)
            try {
                // Both async blocks start before either await, so the peak and total passes run at
                // the same time on the IO dispatcher.
                val peaksD = async(Dispatchers.IO) {
                    GraphUtils.getValuesByRangeDates(rangeDates, data, ToFloatFunction<ApiGraphMeterEagle> { it.peak })
                }
                val totalsD = async(Dispatchers.IO) {
                    GraphUtils.getValuesByRangeDates(rangeDates, data, ToFloatFunction<ApiGraphMeterEagle> { it.total })
                }
                peaks = peaksD.await()
                totals = totalsD.await()

                // Runs only after both awaits succeed, so the lateinit arrays are set.
                initGraph()
            } catch (e: SCNException) {
                errorMessage.value = e.message
                showLoadError()
            } finally {
                isLoading.value = false
            }
        }
    }

    fun initGraph() {
        val items = ArrayList<BaseListItem>()
        when (graphType) {
            // Only graphType 0 adds an item; any other value publishes an empty list.
            0 -> items.add(GraphMeterEagleItem(peaks, totals, formatDates, lastUpdate))
        }
        itemsData.value = items

    }


    /**
     * Wraps an already built view model instance for the provider factory.
     */
    class FactoryImpl(viewModel: MeterEagleGraphViewModelImpl) :
        ViewModelProviderFactory<MeterEagleGraphViewModel>(viewModel), MeterEagleGraphViewModel.Factory

}
