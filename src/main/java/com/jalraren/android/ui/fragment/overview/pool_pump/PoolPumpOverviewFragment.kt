/*
 * Shows one pool pump's readings and controls, and sends the user's changes to the view model.
 * Dagger builds a component from the app component and injects the view model factory, which the
 * lazy viewModel then uses. After the activity is created, the spinner and two switches get
 * listeners that call powerLevel, loadShed and updateUserOverride. initDevice fills every widget
 * from a PoolPump. While it sets the switches, the isSettingFromDevice flag is raised so those
 * changes are not sent back. Scroll changes and data freshness go to the hosting activity when it
 * implements OnOverviewListener.
 */
package com.jalraren.android.ui.fragment.overview.pool_pump

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerPoolPumpOverviewComponent
import com.jalraren.android.di.component.PoolPumpOverviewComponent
import com.jalraren.android.domain.entity.device.PoolPump
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.ui.SCNSpinner
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewFragment
import com.jalraren.android.ui.listener.OnOverviewListener
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.util.StringArrayUtils
import com.jalraren.android.util.TimeUtils
import kotlinx.android.synthetic.main.fr_pool_pump_overview.*
import javax.inject.Inject

class PoolPumpOverviewFragment
  : BaseOverviewFragment<PoolPumpOverviewComponent, PoolPumpOverviewViewModel>(),
    NestedScrollView.OnScrollChangeListener {

  override fun getLayoutRes(): Int = R.layout.fr_pool_pump_overview

  override fun initDaggerComponent(): PoolPumpOverviewComponent {
    return DaggerPoolPumpOverviewComponent.builder()
        .appComponent(appComponent)
        .build()
  }

  override fun onDaggerComponentReady(daggerComponent: PoolPumpOverviewComponent) {
    daggerComponent.inject(this)
  }

  // Set by daggerComponent.inject in onDaggerComponentReady; being lateinit, reading it earlier
  // throws, so viewModel must not be touched before injection.
  @Inject lateinit var vmFactory: PoolPumpOverviewViewModel.Factory
  // Built on first access; ViewModelProviders returns the same instance for this fragment across
  // configuration changes.
  override val viewModel: PoolPumpOverviewViewModel by lazy {
    ViewModelProviders.of(this, vmFactory).get(PoolPumpOverviewViewModelImpl::class.java)
  }

  // True while switches are being set from device data, so their listeners send nothing.
  private var isSettingFromDevice = false

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    fr_nested_scroll_view.setOnScrollChangeListener(this)

    // The spinner is set up only when the fragment has a context. Its position goes as is to
    // powerLevel, so the order of power_level_list_2 decides what each index means.
    context?.let {
      ArrayAdapter.createFromResource(
          it,
          R.array.power_level_list_2,
          R.layout.item_spinner_3
      ).apply {
        power_level_spinner.adapter = this
      }
      power_level_spinner.addOnSelectSpinnerListener(object : SCNSpinner.OnSelectSpinnerListener {
        override fun onItemSelectByUser(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
          viewModel.powerLevel(position)
        }

        override fun onOpenSelectMenu() {
        }
      })
    }

    // Both switch listeners stay silent while isSettingFromDevice is true, so only user taps reach
    // the view model.
    switch_on_off.setOnCheckedChangeListener { _, isChecked ->
      if (!isSettingFromDevice) viewModel.loadShed(isChecked)
    }
    switch_user_override.setOnCheckedChangeListener { _, isChecked ->
      if (!isSettingFromDevice) viewModel.updateUserOverride(isChecked)
    }
  }

  override fun initDevice(device: Device) {
    // A device that is not a PoolPump is ignored and leaves every view unchanged.
    val data = device as? PoolPump ?: return

    setPower(data.power)
    setLastUpdate(data.lastUpdate)
    setOperationalState(data.operationalState)
    setSwitchOnOrOff(data.on)
    setUserOverrideSwitch(data.userOverride)
    setPowerLevel(data.powerLevel)
  }

  // Passes the scroll offsets on unchanged; nothing happens when the activity does not implement
  // OnOverviewListener.
  override fun onScrollChange(
      nestedScrollView: NestedScrollView, l: Int, t: Int, oldL: Int, oldT: Int) {
    (activity as? OnOverviewListener)?.onScrollChange(l, t, oldL, oldT)
  }

  private fun setPower(power: Float) {
    tv_power.text = DevicesUtils.floatToUS(power, 0)
  }

  private fun setLastUpdate(lastUpdate: Long) {
    // A value of zero is shown as never updated.
    if (lastUpdate == 0L) {
      tv_last_update.setText(R.string.last_update_never)
    } else {
      tv_last_update.text = getString(R.string.last_update)
      tv_last_update.append(" ")
      tv_last_update.append(TimeUtils.getDateFromUTC(lastUpdate))
    }

    // Data older than ten minutes counts as out of date
    val isOutOfDate = System.currentTimeMillis() - lastUpdate >= 600000L
    // With lastUpdate 0 the difference is the whole current time, so a never-updated device shows
    // in red; an update 540000 ms ago stays white.
    context?.let {
      tv_last_update.setTextColor(ContextCompat.getColor(it,
          if (isOutOfDate) R.color.transparent_red else R.color.white))
    }

    (activity as? OnOverviewListener)?.onRippleAnimationState(!isOutOfDate)
  }

  private fun setOperationalState(operationalState: Int) {
    context?.let {
      tv_operational_state.text = StringArrayUtils.getOperationalState(it, operationalState)
      iv_operational_state.setColorFilter(StringArrayUtils.getOperationalStateColor(it, operationalState))

      // The value 13 hides the icon, while the state text is still shown.
      if (operationalState == 13) {
        iv_operational_state.hide()
      } else {
        iv_operational_state.show()
      }
    }
  }

  private fun setPowerLevel(powerLevel: Int) {
    // Does nothing when the synthetic view lookup returns null.
    power_level_spinner?.setSelection(powerLevel)
  }

  private fun setSwitchOnOrOff(state: Int) {
    val isCheckedMode = switch_on_off.isChecked
    // Assigning isChecked fires the change listener set in onActivityCreated whenever the value
    // changes; isSettingFromDevice keeps it from reaching loadShed.
    isSettingFromDevice = true
    switch_on_off.isChecked = (1 == state)
    isSettingFromDevice = false

    // When the old and new states differ, the switch jumps to its new position instead of
    // animating. For example, previously checked (1) and state 0 jumps. Any state other than 1
    // leaves it unchecked.
    if ((if (isCheckedMode) 1 else 0) != state) {
      switch_on_off.jumpDrawablesToCurrentState()
    }
  }

  private fun setUserOverrideSwitch(state: Int) {
    val isCheckedMode = switch_user_override.isChecked
    // Same guard as in setSwitchOnOrOff, here keeping updateUserOverride from firing.
    isSettingFromDevice = true
    switch_user_override.isChecked = (1 == state)
    isSettingFromDevice = false

    if ((if (isCheckedMode) 1 else 0) != state) {
      switch_user_override.jumpDrawablesToCurrentState()
    }
  }

  companion object {
    /**
     * The id goes into the arguments bundle under the key deviceId, which the framework restores
     * when it recreates the fragment.
     */
    fun build(poolPumpId: Int): PoolPumpOverviewFragment {
      return PoolPumpOverviewFragment().apply {
        val data = Bundle().apply {
          putInt("deviceId", poolPumpId)
        }
        arguments = data
      }
    }
  }
}
