/*
 * Backs the add-device screen: it loads groups from the local database, asks the server to
 * validate a MAC address, and registers a new device or meter on the server before caching it
 * locally. Each action runs in a coroutine launched from the base view model, sets isLoading while
 * it runs and clears it in finally. Results reach the UI through one-shot SingleLiveEvent values
 * and errorMessage. Only SCNException failures are caught and turned into these signals.
 */
package com.jalraren.android.ui.fragment.add_device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.Group
import com.jalraren.android.domain.entity.device.EagleMeter
import com.jalraren.android.domain.interactor.api.add_device_meter.AddMeterUseCase
import com.jalraren.android.domain.interactor.api.add_device_jalraren.AddDeviceUseCase
import com.jalraren.android.domain.interactor.api.check_mac.CheckMacUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseCoViewModel
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.launch

class AddDeviceViewModelImpl(
    private val dbGroupsUseCase: DBGroupsUseCase,
    private val dbDeviceUseCase: DBDeviceUseCase,
    private val dbMeterUseCase: DBMeterUseCase,
    private val checkMacUseCase: CheckMacUseCase,
    private val addDeviceUseCase: AddDeviceUseCase,
    private val addMeterUseCase: AddMeterUseCase
) : BaseCoViewModel(), AddDeviceViewModel {

    override val checkMacEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    override val addDeviceEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    /**
     * A null value means the groups have not been loaded yet, so a loaded empty list counts as
     * loaded and is not fetched again.
     */
    private val groupsData: MutableLiveData<List<Group>> by lazy { MutableLiveData<List<Group>>() }

    /**
     * Returns the same LiveData at once; the groups appear in it later, when the launched load
     * finishes.
     */
    override fun getGroups(): LiveData<List<Group>> {
        if (groupsData.value == null) {
            launch {
                try {
                    isLoading.value = true

                    val groups = dbGroupsUseCase.getGroups().await()
                    groupsData.value = groups
                } catch (exception: SCNException) {
                    errorMessage.value = exception.message
                } finally {
                    isLoading.value = false
                }
            }
        }
        return groupsData
    }

    override fun checkMAC(mac: String) {
        launch {
            try {
                isLoading.value = true

                // The returned value is ignored: the MAC is valid exactly when checkMac completes
                // without SCNException, and a rejection sets the event to false without setting
                // any error message.
                checkMacUseCase.checkMac(mac).await()
                checkMacEvent.value = true
            } catch (exception: SCNException) {
                checkMacEvent.value = false
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun addDevice(group: Int, type: Int, mac: String, name: String) {
        launch {
            try {
                isLoading.value = true

                // Type 350 is the Eagle utility meter, which is registered through the meter API
                val res = if (type == 350) {
                    addMeterUseCase.addMeter(
                        group,
                        type,
                        mac = mac,
                        name = name,
                        mdl = "RFA-Z109 EAGLE",
                        mfg = "Rainforest Automation, Inc.",
                        url = ""
                    ).await()
                } else {
                    addDeviceUseCase.addDevice(group, type, mac, name).await()
                }

                // The local copy is written only after the server call succeeds, so a server
                // failure jumps to the catch and nothing is saved. An ID of 0 parsed from the
                // response skips the save, but addDeviceEvent still reports true.
                if (type == 350) {
                    val meterId = IdsUtils.getMeterIdFromResponse(res)
                    if (meterId != 0)
                        dbMeterUseCase.saveMeter(
                            EagleMeter(
                                id = meterId,
                                deviceType = type,
                                parent = group
                            ).apply {
                                // These values repeat the ones sent to the server, so the cached
                                // meter matches what was registered.
                                this.mac = mac
                                this.name = name
                                this.mdl = "RFA-Z109 EAGLE"
                                this.mfg = "Rainforest Automation, Inc."
                                this.url = ""
                            }
                        )
                } else {
                    // For any type other than 350, such as 1, only the id, type, group and name
                    // are cached; the MAC is not stored.
                    val deviceId = IdsUtils.getDeviceIdFromResponse(res)
                    if (deviceId != 0)
                        dbDeviceUseCase.saveDevice(deviceId, type, group, name)
                }

                addDeviceEvent.value = true
            } catch (exception: SCNException) {
                addDeviceEvent.value = false
                errorMessage.value = exception.message
            } finally {
                isLoading.value = false
            }
        }

    }

    /**
     * Hands out this already built view model instead of constructing a new one.
     */
    class FactoryImpl(viewModel: AddDeviceViewModelImpl) :
        ViewModelProviderFactory<AddDeviceViewModel>(viewModel), AddDeviceViewModel.Factory

}
