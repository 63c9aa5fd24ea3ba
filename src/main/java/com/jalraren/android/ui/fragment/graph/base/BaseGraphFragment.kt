/*
 * Base for the device graph screens. It inflates fr_device_graphs, shows the view model's
 * itemsData in a recycler list, and shows or hides the progress bar from isLoading. It then asks
 * the view model to load data for the device named in the fragment arguments. Subclasses provide
 * the view model and the Dagger wiring.
 */
package com.jalraren.android.ui.fragment.graph.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import com.jalraren.android.R
import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.domain.enums.graph.GraphPeriodType
import com.jalraren.android.domain.enums.graph.GraphType
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.adapter.base.BaseRecyclerAdapter
import com.jalraren.android.ui.base.fr.BaseVMFragment
import kotlinx.android.synthetic.main.fr_device_graphs.view.*

abstract class BaseGraphFragment<FC : FragmentComponent, VM : BaseGraphViewModel> : BaseVMFragment<FC, VM>() {

    // Created on first use in onViewCreated, when the fragment already has a context; this
    // fragment object keeps one adapter.
    private val baseRecyclerAdapter by lazy { BaseRecyclerAdapter(context) }

    @LayoutRes
    override fun getLayoutRes() = R.layout.fr_device_graphs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view!!.recycler_view.apply {
            setHasFixedSize(true)
            adapter = baseRecyclerAdapter
        }

        // Both observers use this fragment as lifecycle owner and are attached before the load
        // request is sent.
        viewModel.let {
            it.isLoading.observe(this, Observer { changeStateView(it) })
            it.itemsData.observe(this, Observer { updateRecyclerAdapter(it) })

            it.updateDate(deviceId, deviceType, graphType, graphPeriodType)
        }
    }

    private fun updateRecyclerAdapter(items: List<BaseListItem>) {
        // Replaces the whole list, so notifyDataSetChanged is needed to redraw every row.
        baseRecyclerAdapter.replaceElements(items)
        baseRecyclerAdapter.notifyDataSetChanged()
    }

    private fun changeStateView(state: Boolean) {
        view!!.progress_bar.apply {
            if (state) this.show()
            else this.hide()
        }
    }

    // Yields 0 both when there are no arguments and when the key is absent.
    private val deviceId
        get() = arguments?.getInt("deviceId", 0) ?: 0

    private val deviceType: Int
        // Yields -1 when there are no arguments, but 0 when the arguments lack the key.
        @DeviceType get() = arguments?.getInt("deviceType", 0) ?: -1

    private val graphType: Int
        // Always 0 for every subclass; graphPeriodType below is fixed the same way.
        @GraphType get() = 0

    private val graphPeriodType: Int
        @GraphPeriodType get() = 0
}
