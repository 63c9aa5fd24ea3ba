/*
 * Backs the settings screen. It builds one fixed list of rows, publishes it once through
 * itemsData, and later swaps single rows by index, emitting each (item, index) pair on
 * itemByPositionEvent so the view redraws only that row. Three listener objects route row clicks:
 * plain rows go to clickItemsEvent, the push switch registers or unregisters an endpoint in a
 * coroutine, and the single-device switch writes a preference. The stored preferences are the
 * shared state, and the getters re-read them on every access.
 */
package com.jalraren.android.ui.fragment.settings

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData

import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.diff.HeaderEntity
import com.jalraren.android.domain.entity.diff.IndentEntity
import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCase
import com.jalraren.android.domain.interactor.api.amazon_sns.unregister.UnregisterEndpointSnsUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.repository.preference.PreferenceRepository
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem
import com.jalraren.android.ui.base.BaseCoViewModel
import com.jalraren.android.ui.dialog.EmersonDefaultSettingsDialog
import com.jalraren.android.ui.items.HeaderItem
import com.jalraren.android.ui.items.IndentItem
import com.jalraren.android.ui.items.settings.EmersonSettingsItem
import com.jalraren.android.ui.items.settings.PushSettingsItem
import com.jalraren.android.ui.items.settings.SettingsItem
import com.jalraren.android.ui.items.settings.SingleDeviceSettingsItem
import com.jalraren.android.ui.items.settings.VersionInfoItem
import com.jalraren.android.ui.listener.base.OnEntityClickListener
import com.jalraren.android.util.UiUtils

import kotlinx.coroutines.launch

class SettingsViewModelImpl(private val network: NetworkReceiver,
                            private val preference: PreferenceRepository,
                            private val regEndpointSnsUseCase: RegisterEndpointSnsUseCase,
                            private val unregisterEndpointSnsUseCase: UnregisterEndpointSnsUseCase
) : BaseCoViewModel(), SettingsViewModel, EmersonDefaultSettingsDialog.OnEmersonSettingsListener {

    /**
     * Set only once, in init. Later changes mutate the same list in place and are announced
     * through itemByPositionEvent instead of reposting the list.
     */
    override val itemsData: MutableLiveData<List<BaseListItem>> by lazy { MutableLiveData<List<BaseListItem>>() }
    override val itemByPositionEvent: SingleLiveEvent<Pair<BaseListItem, Int>> by lazy { SingleLiveEvent<Pair<BaseListItem, Int>>() }
    override val toastEvent: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }
    override val clickItemsEvent: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }

    /**
     * The plain SettingsItem rows and the EmersonSettingsItem row share this listener, which
     * forwards the Int it receives unchanged.
     */
    private val onSettingsClickListener = object : OnEntityClickListener<Int> {
        override fun onClick(value: Int) {
            clickItemsEvent.value = value
        }
    }

    private val onPushSettingsClickListener = object : OnEntityClickListener<Boolean> {
        override fun onClick(checked: Boolean) {
            onClickSwitchPush(checked)
        }
    }

    private val onSingleDeviceClickListener = object : OnEntityClickListener<Boolean> {
        override fun onClick(checked: Boolean) {
            onClickSwitchSingleDevice(checked)
        }
    }

    /**
     * True whenever any non-empty endpoint ARN is stored. Because these are getters, each item
     * built from them shows the values stored at that moment.
     */
    private val pushState: Boolean get() = preference.getEndpointArn().isNotEmpty()
    private val singleDeviceState: Boolean get() = preference.isOneDevice
    private val emersonSettingsType: Int get() = preference.emersonDefaultSettings

    // Item updates below refer to entries of this list by their index
    private val settingsItems by lazy {
        // The indices used below are 5 for the push switch, 7 for the single-device switch and 8
        // for EmersonSettingsItem. Adding or removing an entry before them shifts those positions.
        mutableListOf<ButterKnifeListItem>(
                HeaderItem(HeaderEntity(R.string.about)),
                SettingsItem(R.string.privacy_policy, onSettingsClickListener),
                SettingsItem(R.string.terms_of_use, onSettingsClickListener),
                SettingsItem(R.string.open_source_libs, onSettingsClickListener),
                HeaderItem(HeaderEntity(R.string.push_notification_settings)),
                PushSettingsItem(pushState, onPushSettingsClickListener),
                HeaderItem(HeaderEntity(R.string.devices)),
                SingleDeviceSettingsItem(singleDeviceState, onSingleDeviceClickListener),
                EmersonSettingsItem(emersonSettingsType, onSettingsClickListener),
                IndentItem(IndentEntity(UiUtils.dpToPx(16))),
                SettingsItem(R.string.show_tour, onSettingsClickListener),
                VersionInfoItem(SCNApplication.appVersion))
    }

    /**
     * This first access builds the lazy list, so the switch states come from the preferences as
     * they are when the ViewModel is constructed.
     */
    init {
        itemsData.value = settingsItems
    }

    /**
     * The value is stored before the row is replaced, so a later showEmersonSettingsDialog opens
     * with the new type.
     */
    override fun onEmersonSettingsType(value: Int) {
        val item = EmersonSettingsItem(value, onSettingsClickListener)
        preference.putEmersonDefaultSettings(value)
        settingsItems[8] = item
        itemByPositionEvent.value = Pair(item, 8)
    }

    /**
     * The ViewModel passes itself as the listener, so a choice in the dialog comes back through
     * onEmersonSettingsType.
     */
    override fun showEmersonSettingsDialog(fragmentManager: FragmentManager) =
            EmersonDefaultSettingsDialog.show(fragmentManager, emersonSettingsType, this)

    /**
     * The state argument is the switch's value before the tap, and it is inverted. With no
     * network, the code only shows a toast and leaves the row and the stored endpoint untouched.
     */
    private fun onClickSwitchPush(state: Boolean) {
        if (network.isAvailable()) {
            val newSwitchState = !state
            val item = PushSettingsItem(newSwitchState, onPushSettingsClickListener)
            // Index 5 is the PushSettingsItem in settingsItems. The switch is redrawn before the
            // request finishes, and is redrawn from the stored endpoint once it has.
            itemByPositionEvent.value = Pair(item, 5)
            // launch is called with no receiver, so it runs in this ViewModel's own
            // CoroutineScope.
            launch {
                isLoading.value = true
                try {
                    // True registers an endpoint and false unregisters it. Each call's await
                    // suspends the coroutine until that request completes.
                    if (newSwitchState) regEndpointSnsUseCase.execute().await()
                    else unregisterEndpointSnsUseCase.unregisterEndpointArn().await()
                } catch (e: SCNException) {
                    // Only SCNException is turned into an error message. The finally block still
                    // runs for any other exception.
                    errorMessage.value = e.message
                } finally {
                    // This runs on success and failure alike, so the loading indicator is always
                    // cleared and the switch shows whether an endpoint is stored.
                    isLoading.value = false
                    // If a request failed and no ARN is stored, pushState is false. For example,
                    // tapping an off switch shows it on at first, and it snaps back to off here.
                    val shown = PushSettingsItem(pushState, onPushSettingsClickListener)
                    settingsItems[5] = shown
                    itemByPositionEvent.value = Pair(shown, 5)
                }
            }
        } else {
            toastEvent.value = R.string.connect_to_internet
        }
    }

    /**
     * No network check applies here, because only a local preference changes. A tap on a true
     * switch stores false and redraws row 7 as off.
     */
    private fun onClickSwitchSingleDevice(state: Boolean) {
        val newSwitchState = !state
        val item = SingleDeviceSettingsItem(newSwitchState, onSingleDeviceClickListener)
        preference.putIsOneDevice(newSwitchState)
        settingsItems[7] = item
        itemByPositionEvent.value = Pair(item, 7)
    }

    /**
     * Receives an instance that is already built and passes it to ViewModelProviderFactory.
     */
    class FactoryImpl(viewModel: SettingsViewModelImpl) : ViewModelProviderFactory<SettingsViewModel>(viewModel), SettingsViewModel.Factory
}
