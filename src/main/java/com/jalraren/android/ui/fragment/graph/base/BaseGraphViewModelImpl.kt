/*
 * Holds the shared state and loading flow behind graph screens, while subclasses supply the actual
 * graph data. updateDate records the device and period, computes the date range and step on the IO
 * dispatcher, then calls updateData. prepareDates expands that range into dates and labels, reads
 * the device's last update time, then calls prepareData. Both flows set isLoading while they run,
 * and on an SCNException they put a single error item into itemsData.
 */
package com.jalraren.android.ui.fragment.graph.base

import androidx.lifecycle.MutableLiveData
import com.jalraren.android.R
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.diff.ErrorEntity
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.domain.enums.graph.GraphPeriodType
import com.jalraren.android.domain.enums.graph.GraphType
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseCoViewModel
import com.jalraren.android.ui.items.ErrorItem
import com.jalraren.android.util.GraphUtils
import com.jalraren.android.util.TimeUtils
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseGraphViewModelImpl(internal val dbDeviceUseCase: DBDeviceUseCase) : BaseCoViewModel(), BaseGraphViewModel {

    /**
     * Runs after updateDate has set beginDate, endDate and gap.
     */
    abstract fun updateData()
    /**
     * Runs after prepareDates has filled rangeDates, formatDates and, when available, lastUpdate.
     */
    abstract fun prepareData()

    private val graphLoadErrorItem by lazy {
        listOf(ErrorItem(ErrorEntity(R.string.gf_graph_load_error)))
    }

    /**
     * These are assigned only in updateDate and prepareDates, so reading them before those have
     * run throws an uninitialized-property exception.
     */
    protected lateinit var beginDate: String
    protected lateinit var endDate: String
    protected lateinit var formatDates: Array<String>

    /**
     * Cleared and refilled on each prepareDates call, so it holds only the latest range.
     */
    val rangeDates: MutableList<Date> by lazy {
        mutableListOf<Date>()
    }

    protected var deviceId: Int = 0
    protected var deviceType: Int = 0
    @GraphType
    protected var graphType: Int = 0
    @GraphPeriodType
    protected var graphPeriodType: Int = 0
    protected var gap: Int = 0
    /**
     * Stays at its previous value when the device or its lastUpdate is null.
     */
    protected var lastUpdate: String = ""

    override val itemsData: MutableLiveData<List<BaseListItem>> by lazy {
        MutableLiveData<List<BaseListItem>>()
    }

    override fun updateDate(deviceId: Int, @DeviceType deviceType: Int, @GraphType graphType: Int, @GraphPeriodType graphPeriodType: Int) {
        launch {
            isLoading.value = true

            try {
                // Stored before the awaits so updateData sees the new device and period.
                this@BaseGraphViewModelImpl.deviceId = deviceId
                this@BaseGraphViewModelImpl.deviceType = deviceType
                this@BaseGraphViewModelImpl.graphType = graphType
                this@BaseGraphViewModelImpl.graphPeriodType = graphPeriodType

                // The three computations start concurrently on IO and are awaited in turn, so
                // their total wait is the longest one rather than the sum.
                val begin = async(Dispatchers.IO) {
                    GraphUtils.getBeginDateByGraphTypePeriod(graphPeriodType)
                }

                val end = async(Dispatchers.IO) {
                    GraphUtils.getEndDateByGraphTypePeriod(graphPeriodType)
                }

                val gap = async(Dispatchers.IO) {
                    GraphUtils.getGapByGraphTypePeriod(deviceType, graphPeriodType)
                }

                beginDate = begin.await()
                endDate = end.await()
                this@BaseGraphViewModelImpl.gap = gap.await()

                updateData()

            } catch (exc: SCNException) {
                errorMessage.value = exc.message
                showLoadError()
            } finally {
                // Runs on success and on error, so the loading flag is always cleared.
                isLoading.value = false
            }
        }
    }

    protected fun prepareDates() {
        launch {
            isLoading.value = true

            try {
                val dates = withContext(Dispatchers.IO) {
                    GraphUtils.getDatesByBeginEndDate(beginDate, endDate, gap)
                }

                rangeDates.clear()
                rangeDates.addAll(dates)

                formatDates = withContext(Dispatchers.IO) {
                    GraphUtils.getDatesByGraphPeriodType(rangeDates, graphPeriodType)
                }

                // A null device or null lastUpdate skips the conversion.
                dbDeviceUseCase.getDevice(deviceType, deviceId).await()?.lastUpdate?.let {
                    lastUpdate = withContext(Dispatchers.IO) {
                        TimeUtils.getGraphDateFromLong(it)
                    }
                }

                prepareData()

            } catch (exc: SCNException) {
                errorMessage.value = exc.message
                showLoadError()
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Replaces the whole list with the one lazily built error item.
     */
    fun showLoadError() {
        itemsData.value = graphLoadErrorItem
    }
}
