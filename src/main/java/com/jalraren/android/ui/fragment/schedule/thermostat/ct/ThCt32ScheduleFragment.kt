/*
 * A schedule screen built on BaseScheduleFragment for one device, whose menu keeps the base items
 * but turns off the copy entry. The Dagger component built in initDaggerComponent is handed to
 * onDaggerComponentReady, which injects vmFactory. Only after that may viewModel be read, because
 * its lazy delegate reads vmFactory on first access. build() is the way to create the screen,
 * since it packs the device id, data type and a fixed device type into the arguments.
 */
package com.jalraren.android.ui.fragment.schedule.thermostat.ct

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerThCt32ScheduleComponent
import com.jalraren.android.di.component.ThCt32ScheduleComponent
import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleFragment
import javax.inject.Inject

class ThCt32ScheduleFragment : BaseScheduleFragment<ThCt32ScheduleComponent, ThCt32ScheduleViewModel>() {

    /**
     * Lateinit, so reading it before onDaggerComponentReady has run the injection throws.
     */
    @Inject
    lateinit var vmFactory: ThCt32ScheduleViewModel.Factory

    /**
     * The lookup runs once, on first access, and ViewModelProviders keeps one instance per
     * fragment. The Impl class is requested, so the injected factory must be able to return that
     * class.
     */
    override val viewModel: ThCt32ScheduleViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ThCt32ScheduleViewModelImpl::class.java)
    }

    override fun createSchedulePopupMenu(hideDeleteItem: Boolean, hideSaveChangesItem: Boolean)
            : PopupMenu {
        // The base menu is built first, so items hidden by the two flags stay hidden, and only
        // then is copy disabled.
        val popup = super.createSchedulePopupMenu(hideDeleteItem, hideSaveChangesItem)
        popup.disablePopupCopyItem()
        return popup
    }

    // Greys out and disables the "copy" entry of the schedule popup menu
    private fun PopupMenu.disablePopupCopyItem() {
        val item = menu.findItem(R.id.schedule_copy)
        val string = SpannableString(getString(R.string.schedule_copy))
        // If the fragment has no context, neither the colour nor the disabling is applied, and the
        // copy item stays active.
        context?.let {
            // The span runs from 0 to the full length, so the whole title takes the colour.
            string.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(it, R.color.checkbox_color_bg)), 0,
                string.length, 0
            )
            item.title = string
            item.isEnabled = false
        }
    }

    companion object {

        fun build(deviceId: Int, dataType: Int): ThCt32ScheduleFragment =
            ThCt32ScheduleFragment().apply {
                arguments = Bundle().apply {
                    // The device type is fixed at 240, while the caller supplies the id and the
                    // data type.
                    putInt("deviceType", 240)
                    putInt("deviceId", deviceId)
                    putInt("dataType", dataType)
                }
            }
    }

    override fun initDaggerComponent(): ThCt32ScheduleComponent =
        DaggerThCt32ScheduleComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: ThCt32ScheduleComponent) {
        // This fills vmFactory, which viewModel needs.
        daggerComponent.inject(this)
    }
}
