/*
 * Contract the graph fragments depend on. itemsData holds the rows to display, and updateDate asks
 * for one device's data for a given graph type and period.
 */
package com.jalraren.android.ui.fragment.graph.base

import androidx.lifecycle.LiveData
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.domain.enums.graph.GraphPeriodType
import com.jalraren.android.domain.enums.graph.GraphType
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseViewModel

interface BaseGraphViewModel : BaseViewModel {
    val itemsData: LiveData<List<BaseListItem>>
    fun updateDate(deviceId: Int, @DeviceType deviceType: Int, @GraphType graphType: Int, @GraphPeriodType graphPeriodType: Int)
}
