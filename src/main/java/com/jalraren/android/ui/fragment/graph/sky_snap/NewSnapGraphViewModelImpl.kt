/*
 * Fetches snapshot records for a device and turns them into list items showing per-CT electrical
 * series and sensor series. updateData loads the records into the shared data list, using the base
 * class's deviceId, dates and gap, and then calls prepareDates. prepareData copies that list and
 * computes counts and series on the IO dispatcher, storing them in fields that initGraph reads to
 * build the items. Picking a CT in the selector item sets currentCt and runs prepareData again.
 * isLoading is set for the length of each coroutine.
 */
package com.jalraren.android.ui.fragment.graph.sky_snap

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.entity.graph.ApiGraphNewSnap
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.diff.IndentEntity
import com.jalraren.android.domain.interactor.api.graph.new_snap.GraphNewSnapUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModelImpl
import com.jalraren.android.ui.items.IndentItem
import com.jalraren.android.ui.items.SeparatorItem
import com.jalraren.android.ui.items.graph.snap.GraphSnapCtItem
import com.jalraren.android.ui.items.graph.snap.GraphSnapCtSelectItem
import com.jalraren.android.ui.items.graph.snap.GraphSnapSensorItem
import com.jalraren.android.ui.listener.base.OnEntityClickListener
import com.jalraren.android.ui.listener.base.ToFloatFunction
import com.jalraren.android.util.GraphUtils
import com.jalraren.android.util.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class NewSnapGraphViewModelImpl(
  dbDeviceUseCase: DBDeviceUseCase,
  private val graphNewSnapUseCase: GraphNewSnapUseCase
) : BaseGraphViewModelImpl(
  dbDeviceUseCase
), NewSnapGraphViewModel {
  /**
   * These lateinit fields are assigned only when the matching count is above zero. initGraph reads
   * them only under the same checks, so they are never read before being set.
   */
  private lateinit var valuesSnap: Array<FloatArray>
  private lateinit var headersSnap: Array<String>
  private lateinit var currents: FloatArray
  private lateinit var voltages: FloatArray
  private lateinit var realPowers: FloatArray
  private lateinit var powerFactors: FloatArray
  private var ctCounts = 0
  private var sensorsCounts = 0
  /**
   * Index into each record's ct list, read by the series lambdas in prepareData; it starts at 0.
   */
  private var currentCt = 0
  private val data: ArrayList<ApiGraphNewSnap> by lazy { arrayListOf<ApiGraphNewSnap>() }

  /**
   * Passed to the selector item; the clicked position becomes the CT index and every series is
   * recomputed for it.
   */
  private val snapCtSelectListener = object : OnEntityClickListener<Int> {
    override fun onClick(position: Int) {
      currentCt = position
      prepareData()
    }
  }

  override fun updateData() {
    launch {
      isLoading.value = true
      try {
        val response = graphNewSnapUseCase.getNewSnapGraph(deviceId, beginDate, endDate, gap).await()
        // The list is cleared only after the request succeeds, so on an SCNException the
        // previously loaded records stay in place.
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
      // A copy, so the background tasks read a fixed list even if updateData clears the shared one
      // while they run.
      val data = ArrayList(this@NewSnapGraphViewModelImpl.data)
      try {
        // Both counts run concurrently and are awaited before the branches below, because they
        // decide which series get computed at all.
        val ctCountsAsync = async(Dispatchers.IO) { GraphUtils.getCtCounts(data) }
        val sensorsCountsAsync = async(Dispatchers.IO) { GraphUtils.getSensorsCounts(data) }
        ctCounts = ctCountsAsync.await()
        sensorsCounts = sensorsCountsAsync.await()

        if (ctCounts > 0) {
          // Each of the four tasks maps every record to one field of ct[currentCt], aligned to
          // rangeDates; currentCt is read when the lambda runs, not when it is created.
          val realPowersAsync = async(Dispatchers.IO) {
            GraphUtils.getValuesSnapCtByRangeDates(rangeDates, data,
              ToFloatFunction<ApiGraphNewSnap> { item -> item.ct[currentCt].power.real })
          }
          val voltagesAsync = async(Dispatchers.IO) {
            GraphUtils.getValuesSnapCtByRangeDates(rangeDates, data,
              ToFloatFunction<ApiGraphNewSnap> { item -> item.ct[currentCt].voltage })
          }
          val currentsAsync = async(Dispatchers.IO) {
            GraphUtils.getValuesSnapCtByRangeDates(rangeDates, data,
              ToFloatFunction<ApiGraphNewSnap> { item -> item.ct[currentCt].current })
          }
          val powerFactorsAsync = async(Dispatchers.IO) {
            GraphUtils.getValuesSnapCtByRangeDates(rangeDates, data,
              ToFloatFunction<ApiGraphNewSnap> { item -> item.ct[currentCt].powerFactor })
          }

          realPowers = realPowersAsync.await()
          voltages = voltagesAsync.await()
          currents = currentsAsync.await()
          powerFactors = powerFactorsAsync.await()
        }

        if (sensorsCounts > 0) {
          val headersSnapAsync = async(Dispatchers.IO) { GraphUtils.getHeadersSensorsSnap(data, sensorsCounts) }
          val valuesSnapAsync = async(Dispatchers.IO) { GraphUtils.getValuesSensorsSnapByRangeDates(rangeDates, data, sensorsCounts) }
          headersSnap = headersSnapAsync.await()
          valuesSnap = valuesSnapAsync.await()
        }

        // This runs even when both counts are zero; initGraph then finds no items and shows the
        // load error.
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
    val items = arrayListOf<BaseListItem>()

    if (ctCounts > 0) {
      items.add(GraphSnapCtSelectItem(ctCounts, snapCtSelectListener, currentCt))
      // The chart item is added only when graphType is 0; otherwise the CT block holds just the
      // selector, separator and indent.
      if (graphType == 0)
        items.add(GraphSnapCtItem(realPowers, voltages, currents, powerFactors, formatDates, lastUpdate))
      items.add(SeparatorItem())
      items.add(IndentItem(IndentEntity(UiUtils.dpToPx(16))))
    }

    if (sensorsCounts > 0) {
      if (graphType == 0)
        items.add(GraphSnapSensorItem(valuesSnap, sensorsCounts, formatDates, headersSnap, lastUpdate))
      items.add(SeparatorItem())
    }

    // Items are empty only when there are no CTs and no sensors, for example when the response had
    // no records.
    if (items.isEmpty()) showLoadError()
    else itemsData.value = items
  }

  /**
   * Wraps an already built view model instance, which the base factory is given to hand out.
   */
  class FactoryImpl(viewModel: NewSnapGraphViewModelImpl)
    : ViewModelProviderFactory<NewSnapGraphViewModel>(viewModel), NewSnapGraphViewModel.Factory
}
