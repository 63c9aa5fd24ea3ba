package com.jalraren.android.ui.fragment.overview.base

import android.os.Bundle
import androidx.lifecycle.Observer
import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.ui.base.fr.BaseVMFragment

abstract class BaseOverviewFragment<FC : FragmentComponent, VM : BaseOverviewViewModel> :
    BaseVMFragment<FC, VM>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Subscribe before requesting data so the first device value reaches initDevice. A row
        // missing while a refresh rewrites its table leaves the page as it is.
        viewModel.deviceData.observe(this, Observer { device ->
            device?.let { initDevice(it) }
        })

        viewModel.updateData(getDeviceId())
    }

    /** Loads the device again, as on opening. */
    fun updateData() = viewModel.updateData(getDeviceId())

    /**
     * Falls back to 0 when there are no arguments. Bundle.getInt also gives 0 when the key is
     * missing.
     */
    private fun getDeviceId(): Int = arguments?.getInt("deviceId") ?: 0

    abstract fun initDevice(device: Device)
}
