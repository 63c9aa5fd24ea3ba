/*
 * A schedule screen built on BaseScheduleFragment that uses the base popup menu unchanged. The
 * Dagger component injects vmFactory, and the lazy viewModel must not be read before that. build()
 * fixes the device type and the data type and takes only the device id.
 */
package com.jalraren.android.ui.fragment.schedule.thermostat.mitsubishi

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerThMitsubishiScheduleComponent
import com.jalraren.android.di.component.ThMitsubishiScheduleComponent
import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleFragment
import javax.inject.Inject

class ThMitsubishiScheduleFragment : BaseScheduleFragment<
        ThMitsubishiScheduleComponent,
        ThMitsubishiScheduleViewModel>() {

    @Inject
    lateinit var vmFactory: ThMitsubishiScheduleViewModel.Factory

    /**
     * Resolved once on first access and scoped to this fragment, so vmFactory must already be
     * injected.
     */
    override val viewModel: ThMitsubishiScheduleViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ThMitsubishiScheduleViewModelImpl::class.java)
    }

    override fun initDaggerComponent(): ThMitsubishiScheduleComponent =
        DaggerThMitsubishiScheduleComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: ThMitsubishiScheduleComponent) {
        daggerComponent.inject(this)
    }

    companion object {

        fun build(deviceId: Int): ThMitsubishiScheduleFragment =
            ThMitsubishiScheduleFragment().apply {
                arguments = Bundle().apply {
                    // Device type 9 and data type 1 are fixed here, so callers cannot change them.
                    putInt("deviceType", 9)
                    putInt("dataType", 1)
                    putInt("deviceId", deviceId)
                }
            }
    }
}
