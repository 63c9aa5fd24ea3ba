/*
 * Loads water heater graph data for one device over a date range and turns it into list items for
 * display. updateData fetches a map for deviceId, beginDate, endDate and gap, replaces the
 * contents of data with it and calls prepareDates. prepareData lines that map up against
 * rangeDates on IO threads into the cumulative and instantaneous arrays, then calls initGraph to
 * publish items. Each coroutine sets isLoading while it runs, and an SCNException sets
 * errorMessage and calls showLoadError.
 */
package com.jalraren.android.ui.fragment.graph.water_heater

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.entity.graph.ApiGraphWaterHeater
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.graph.water_heater.GraphWaterHeaterUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModelImpl
import com.jalraren.android.ui.items.graph.water_heater.GraphWhItem
import com.jalraren.android.ui.listener.base.ToFloatFunction
import com.jalraren.android.util.GraphUtils

import java.util.TreeMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class WaterHeaterGraphViewModelImpl(
    dbDeviceUseCase: DBDeviceUseCase,
    private val graphWaterHeaterUseCase: GraphWaterHeaterUseCase
) : BaseGraphViewModelImpl(dbDeviceUseCase), WaterHeaterGraphViewModel {

    class FactoryImpl(viewModel: WaterHeaterGraphViewModelImpl) :
        ViewModelProviderFactory<WaterHeaterGraphViewModel>(viewModel),
        WaterHeaterGraphViewModel.Factory

    /**
     * A TreeMap keeps its entries sorted by their string keys.
     */
    val data by lazy { TreeMap<String, ApiGraphWaterHeater>() }
    /**
     * Both arrays are set only in prepareData, so calling initGraph before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cumulative: FloatArray
    private lateinit var instantaneous: FloatArray

    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                val graphData = graphWaterHeaterUseCase.getWaterHeaterGraph(deviceId, beginDate, endDate, gap).await()
                // Clearing first means keys missing from the new response do not linger from an
                // earlier range.
                data.clear()
                data.putAll(graphData)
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
            val data = TreeMap(this@WaterHeaterGraphViewModelImpl.data)
            try {
                // Both jobs start before either is awaited, so the two series are computed
                // concurrently. Each reads only commodities[0], the first entry.
                val cumulativeJob = async(Dispatchers.IO) { GraphUtils.getValuesByRangeDates(rangeDates, data, ToFloatFunction<ApiGraphWaterHeater> {
                    it.commodities[0].cumulative
                } ) }
                val instantaneousJob = async(Dispatchers.IO) { GraphUtils.getValuesByRangeDates(rangeDates, data, ToFloatFunction<ApiGraphWaterHeater> {
                    it.commodities[0].instantaneous
                } ) }

                cumulative = cumulativeJob.await()
                instantaneous = instantaneousJob.await()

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
        val dataList = mutableListOf<BaseListItem>()
        // Only device types 5 and 106 with graph type 0 get an item. Any other combination
        // publishes an empty list, which clears the shown graph.
        if (deviceType == 5 || deviceType == 106) {
            when (graphType) {
                0 -> dataList.add(GraphWhItem(cumulative, instantaneous, formatDates,
                    lastUpdate))
            }
        }
        itemsData.value = dataList
    }
}
