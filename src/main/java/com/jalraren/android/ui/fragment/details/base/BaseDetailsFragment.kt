/*
 * Shows a device's details as a list in a RecyclerView with a progress bar, driven by a
 * BaseDetailsViewModel subclass. Once the activity is created, the fragment attaches the adapter
 * and observes the view model's loading flag and item list. It then asks the view model to load
 * the device whose id came in the fragment arguments. Each new item list replaces the adapter's
 * contents through DiffUtil, and updateData repeats the load on demand.
 */
package com.jalraren.android.ui.fragment.details.base

import android.os.Bundle
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.jalraren.android.R
import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.adapter.base.BaseRecyclerAdapter
import com.jalraren.android.ui.base.fr.BaseVMFragment

abstract class BaseDetailsFragment<FC : FragmentComponent, VM : BaseDetailsViewModel> :
    BaseVMFragment<FC, VM>() {

    override fun getLayoutRes(): Int = R.layout.fr_device_details_list

    /**
     * Built on first access, which happens in onActivityCreated, when the fragment's context is
     * available.
     */
    private val baseRecyclerAdapter: BaseRecyclerAdapter by lazy {
        BaseRecyclerAdapter(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            setHasFixedSize(true)
            adapter = baseRecyclerAdapter
        }

        viewModel.apply {
            isLoading.observe(this@BaseDetailsFragment) { state ->
                onProgressState(state)
            }

            itemsData.observe(this@BaseDetailsFragment) { list ->
                replaceItems(list)
            }

            updateData(deviceId())
        }
    }


    /** Loads the device again, as on opening. */
    fun updateData() = viewModel.updateData(deviceId())

    private fun replaceItems(items: List<BaseListItem>) {
        baseRecyclerAdapter.replaceElementsWithDiffUtil(items, false)
    }

    private fun onProgressState(state: Boolean) {
        if (state) {
            requireView().findViewById<ProgressBar>(R.id.progress_bat).show()
        } else {
            requireView().findViewById<ProgressBar>(R.id.progress_bat).hide()
        }
    }

    /**
     * Gives 0 both when the arguments are null and when they hold no "deviceId" key, since getInt
     * defaults to 0.
     */
    private fun deviceId() = arguments?.getInt("deviceId") ?: 0
}
