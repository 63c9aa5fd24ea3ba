/*
 * Shows the power reading and last-update time of an EagleMeter device on a scrolling overview
 * screen, and passes scroll and freshness state to the hosting activity. Dagger builds the
 * component from appComponent and injects vmFactory, which the lazily created viewModel then uses.
 * When initDevice receives an EagleMeter, it fills the power and last-update views. The
 * last-update logic colours the timestamp and switches the host's ripple animation off once the
 * data is ten minutes old.
 */
package com.jalraren.android.ui.fragment.overview.meter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerMeterEagleOverviewComponent
import com.jalraren.android.di.component.MeterEagleOverviewComponent
import com.jalraren.android.domain.entity.device.EagleMeter
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewFragment
import com.jalraren.android.ui.listener.OnOverviewListener
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.util.TimeUtils
import javax.inject.Inject

class MeterEagleOverviewFragment : BaseOverviewFragment<MeterEagleOverviewComponent, MeterEagleOverviewViewModel>(),
    NestedScrollView.OnScrollChangeListener
{
    companion object
    {
        // setLastUpdate compares elapsed milliseconds against this, so an age of exactly 600 000
        // already counts as stale.
        private const val TEN_MINUTES: Long = 600_000 //1 min -> 60 000 | 10 min -> 600 000

        // Stores the meter id under the "deviceId" argument key, so the code that reads the id
        // must use this same key string.
        fun build(meterId: Int): MeterEagleOverviewFragment
        {
            val fragment: MeterEagleOverviewFragment = MeterEagleOverviewFragment()
            val arguments: Bundle = Bundle()
            arguments.putInt("deviceId", meterId)
            fragment.arguments = arguments
            return fragment
        }
    }

    @Inject
    lateinit var vmFactory: MeterEagleOverviewViewModel.Factory

    // It is lazy so that vmFactory is first read after injection in onDaggerComponentReady;
    // reading it earlier would throw because the property is lateinit.
    override val viewModel: MeterEagleOverviewViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)[MeterEagleOverviewViewModelImpl::class.java]
    }

    override fun getLayoutRes(): Int = R.layout.fr_meter_eagle_overview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the inflated view exists; requireView would throw before then.
        requireView().findViewById<NestedScrollView>(R.id.fr_nested_scroll_view)
            .setOnScrollChangeListener(this)
    }

    override fun initDaggerComponent(): MeterEagleOverviewComponent
    {
        return DaggerMeterEagleOverviewComponent.builder()
            .appComponent(appComponent)
            .build()
    }

    override fun onDaggerComponentReady(daggerComponent: MeterEagleOverviewComponent)
    {
        daggerComponent.inject(this)
    }

    override fun initDevice(device: Device)
    {
        // Any other Device type is ignored and leaves the views as they were.
        if(device is EagleMeter)
        {
            setPower(device.power)
            setLastUpdate(device.lastUpdate)
        }
    }

    override fun onScrollChange(nestedScrollView: NestedScrollView, l: Int, t: Int, oldL: Int, oldT: Int)
    {
        val parent: FragmentActivity? = activity
        // If the host does not implement OnOverviewListener, scroll events are dropped silently.
        if (parent is OnOverviewListener) {
            parent.onScrollChange(l, t, oldL, oldT)
        }
    }

    private fun setPower(current: Float)
    {
        val tvPower: AppCompatTextView = requireView().findViewById<AppCompatTextView>(R.id.tv_power)
        // The raw float goes through DevicesUtils.floatToUS with 3 as its second argument.
        tvPower.setText(
            DevicesUtils.floatToUS(current, 3)
        )
    }

    private fun setLastUpdate(lastUpdate: Long)
    {
        val tvLastUpdate: TextView = requireView().findViewById<TextView>(R.id.tv_last_update)

        // A timestamp of 0 means no update was ever recorded.
        if (lastUpdate == 0L) tvLastUpdate.setText(R.string.last_update_never)
        else
        {
            tvLastUpdate.setText(getString(R.string.last_update))
            // The text is built in steps: the label first, then a space, then the formatted UTC
            // date.
            requireView().findViewById<TextView>(R.id.tv_last_update).append(" ")
            requireView().findViewById<TextView>(R.id.tv_last_update).append(
                TimeUtils.getDateFromUTC(lastUpdate)
            )
        }

        // Example: with lastUpdate 0, the elapsed time equals the current epoch time, far above
        // 600 000, so a meter that was never updated shows red and its ripple is off.
        val isMoreThanTenMinutes: Boolean = System.currentTimeMillis() - lastUpdate >= TEN_MINUTES

        // The colour is only applied while the fragment is attached to an activity, which supplies
        // the context for getColor.
        activity?.let {
            requireView().findViewById<TextView>(R.id.tv_last_update).setTextColor(
                ContextCompat.getColor(
                    it,
                    if (isMoreThanTenMinutes) R.color.transparent_red
                    else R.color.white
                )
            )
        }

        val parent: FragmentActivity? = activity
        if (parent is OnOverviewListener) {
            // The ripple runs only while the data is fresher than ten minutes.
            parent.onRippleAnimationState(!isMoreThanTenMinutes)
        }
    }
}
