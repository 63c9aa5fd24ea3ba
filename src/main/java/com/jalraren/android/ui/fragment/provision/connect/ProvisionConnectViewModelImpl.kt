/*
 * Runs the "connect" step of device provisioning. When it is built, it starts listening for SSID
 * changes and loads the groups from the local database. `checkMac` verifies the stored mac through
 * the API. `addDevice` registers the device or meter remotely and saves it locally once the
 * response yields a non-zero id. Results reach the UI through one-shot events, while `isLoading`
 * and `errorMessage` are shared with the base class. The network observer is added in `init` and
 * must be removed in `onCleared`.
 */
package com.jalraren.android.ui.fragment.provision.connect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.Group
import com.jalraren.android.domain.entity.NetworkData
import com.jalraren.android.domain.entity.device.EagleMeter
import com.jalraren.android.domain.interactor.api.add_device_meter.AddMeterUseCase
import com.jalraren.android.domain.interactor.api.add_device_jalraren.AddDeviceUseCase
import com.jalraren.android.domain.interactor.api.check_mac.CheckMacUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.repository.preference.PreferenceRepository
import com.jalraren.android.repository.provision.ProvisionRepository
import com.jalraren.android.ui.fragment.provision.base.BaseProvisionViewModelImpl
import com.jalraren.android.util.AuthorizationUtils
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.launch

class ProvisionConnectViewModelImpl(
    provisionRepository: ProvisionRepository,
    preference: PreferenceRepository,
    networkReceiver: NetworkReceiver,
    private val dbGroupsUseCase: DBGroupsUseCase,
    private val eventReceiver: EventReceiver,
    private val checkMacUseCase: CheckMacUseCase,
    private val addDeviceUseCase: AddDeviceUseCase,
    private val addMeterUseCase: AddMeterUseCase,
    private val dbMeterUseCase: DBMeterUseCase,
    private val dbDeviceUseCase: DBDeviceUseCase
) : BaseProvisionViewModelImpl(provisionRepository, preference, networkReceiver),
    ProvisionConnectViewModel {

    /**
     * Filled once, by `initGroups` at construction; it stays empty if loading fails.
     */
    override val groupsData by lazy { MutableLiveData<List<Group>>() }

    /**
     * Emits true when the mac check returns without error and false on an `SCNException`.
     */
    override val receiveCheckMacEvent by lazy { SingleLiveEvent<Boolean>() }
    override val receiveDeviceAddingEvent by lazy { SingleLiveEvent<Boolean>() }

    /**
     * The `NetworkData` value is ignored, so any SSID emission just fires `receiveSSIDEvent` with
     * true.
     */
    private val observerNetwork by lazy { Observer<NetworkData> { receiveSSIDEvent.value = true } }

    init {
        // `observeForever` has no lifecycle owner, so the observer stays registered until
        // `onCleared` removes it.
        networkReceiver.ssidSubject.observeForever(observerNetwork)

        initGroups()
    }

    /**
     * Only `SCNException` is caught, and `isLoading` is reset in `finally` whether the check
     * passed or failed.
     */
    override fun checkMac() {
        launch {
            isLoading.value = true
            try {
                // Checks the mac held by the base class, not a passed-in value, without the device's
                // colons, as the serial it is registered under.
                checkMacUseCase.checkMac(AuthorizationUtils.prepareMac(mac)).await()
                receiveCheckMacEvent.value = true
            } catch (e: SCNException) {
                receiveCheckMacEvent.value = false
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Here the `mac` parameter shadows the `mac` property, so the caller's value is what gets
     * registered. The device type picks the path: type 350 goes to the meter API with fixed model
     * and maker strings and an empty url, and every other type goes to the device API.
     */
    override fun addDevice(group: Int, type: Int, mac: String, name: String) {
        launch {
            isLoading.value = true
            try {

                // 350 is the Eagle meter device type
                if (type == 350) {
                    val response =
                        addMeterUseCase.addMeter(
                                group,
                                type,
                                mac,
                                name,
                                "RFA-Z109 EAGLE",
                                "Rainforest Automation, Inc.",
                                ""
                            )
                            .await()
                    val id = IdsUtils.getMeterIdFromResponse(response)

                    // An id of 0 skips the local save, yet the adding event below still reports
                    // true.
                    if (id != 0) {
                        // The local meter gets the same mac, name, model, maker and url that were
                        // sent to the API.
                        val meter = EagleMeter(id, type, group)
                        meter.mac = mac
                        meter.name = name
                        meter.mdl = "RFA-Z109 EAGLE"
                        meter.mfg = "Rainforest Automation, Inc."
                        meter.url = ""
                        dbMeterUseCase.saveMeter(meter)
                    }
                } else {
                    // Non-meter devices are saved locally with only id, type, group and name; the
                    // mac is not stored.
                    val response = addDeviceUseCase.addDevice(group, type, mac, name).await()
                    val id = IdsUtils.getDeviceIdFromResponse(response)
                    if (id != 0) {
                        dbDeviceUseCase.saveDevice(id, type, group, name)
                    }
                }

                // Reached only when no `SCNException` was thrown by the API call or the save.
                receiveDeviceAddingEvent.value = true
            } catch (e: SCNException) {
                receiveDeviceAddingEvent.value = false
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun onUpdateDataEvent(isUpdated: Boolean) {
        // Passes the flag straight to `eventReceiver` without changing it.
        eventReceiver.onUpdateDataEvent(isUpdated)
    }

    override fun isAvailable() = networkReceiver.isAvailable()

    /**
     * Both values are read from preferences on every access and never cached here.
     */
    override val mac: String get() = preference.mac
    override val code: String get() = preference.code

    override fun onCleared() {
        super.onCleared()
        networkReceiver.ssidSubject.removeObserver(observerNetwork)
    }

    /**
     * Runs once from `init`. If an `SCNException` occurs, the error message is set and
     * `groupsData` keeps no value.
     */
    private fun initGroups() {
        launch {
            isLoading.value = true
            try {
                groupsData.value = dbGroupsUseCase.getGroups().await()
            } catch (e: SCNException) {
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Wraps an already built view model, so the provider hands back this same instance and does
     * not construct a new one.
     */
    class FactoryImpl(viewModel: ProvisionConnectViewModelImpl) :
        ViewModelProviderFactory<ProvisionConnectViewModel>(viewModel),
        ProvisionConnectViewModel.Factory
}
