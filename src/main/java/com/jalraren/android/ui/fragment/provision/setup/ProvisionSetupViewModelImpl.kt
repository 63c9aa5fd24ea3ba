/*
 * Backs a provisioning setup screen: it loads visible networks into the shared
 * ProvisionRepository, reads and writes the user's network selections through that repository, and
 * runs a two-request firmware exchange. Loading and error state come from
 * BaseProvisionViewModelImpl, and every request sets isLoading true before it starts and false in
 * a finally block. startFirmware sends the start request first and launches finishFirmware only
 * after that request returns without throwing. One-off results reach the screen through the three
 * SingleLiveEvent fields, while failures go to errorMessage.
 */
package com.jalraren.android.ui.fragment.provision.setup

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareFinishRequestEntity
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareStartRequestEntity
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.firmware_finish.FirmwareFinishUseCase
import com.jalraren.android.domain.interactor.api.firmware_start.FirmwareStartUseCase
import com.jalraren.android.domain.interactor.api.visible_networks.VisibleNetworksUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.repository.preference.PreferenceRepository
import com.jalraren.android.repository.provision.ProvisionRepository
import com.jalraren.android.ui.fragment.provision.base.BaseProvisionViewModelImpl
import kotlinx.coroutines.launch

class ProvisionSetupViewModelImpl(
    provRepository: ProvisionRepository,
    pref: PreferenceRepository,
    netReceiver: NetworkReceiver,
    private val visibleNetworksUseCase: VisibleNetworksUseCase,
    private val firmwareStartUseCase: FirmwareStartUseCase,
    private val firmwareFinishUseCase: FirmwareFinishUseCase
) :
    BaseProvisionViewModelImpl(provRepository, pref, netReceiver), ProvisionSetupViewModel {

    /**
     * Each event is created on first access. availableNetworksEvent is only ever set to true, and
     * only after the network list has been stored.
     */
    override val availableNetworksEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    /**
     * Holds the SCNException message. The same text is also written to errorMessage.
     */
    override val availableNetworksErrorEvent: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }
    override val firmwareFinishEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    override fun updateNetworks() {
        // Runs in the base class's coroutine scope. Only SCNException is caught here, so any other
        // exception escapes the try block once the finally block has run.
        launch {
            isLoading.value = true
            try {
                val networks = visibleNetworksUseCase.visibleNetworks().await()
                // The list is copied into a mutable list. If networksList is null, null is passed
                // on to the repository unchanged.
                provisionRepository.setNetworksList(networks.networksList?.toMutableList())
                availableNetworksEvent.value = true
            } catch (e: SCNException) {
                availableNetworksErrorEvent.value = e.message
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun startFirmware(
        ipType: String,
        ssid: String,
        password: String,
        channel: String,
        security: String,
        verify: Boolean
    ) {
        launch {
            isLoading.value = true
            try {
                // The verify flag is not part of the start request. It is used only to build the
                // later finish request.
                val entity = ApiFirmwareStartRequestEntity.initRequestEntity(
                    ipType, ssid, password, channel, security,
                )
                firmwareStartUseCase.startFirmware(entity).await()
                // This line is reached only when the start request's await returns normally. If
                // the start request throws, the finish request is never sent.
                finishFirmware(verify)
            } catch (e: SCNException) {
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * These getters return whatever the repository currently holds, so the screen can restore
     * earlier choices. The setters below write the user's choices back to the same repository.
     */
    override fun getChannel(): String {
        return provisionRepository.channel
    }

    override fun getSecurity(): String {
        return provisionRepository.security
    }

    override fun getPassword(): String {
        return provisionRepository.password
    }

    override fun getChannelPosition(): Int {
        return provisionRepository.channelPosition
    }

    override fun getSecurityPosition(): Int {
        return provisionRepository.securityPosition
    }

    /**
     * The fixed channel and security lists pair with getChannelPosition and getSecurityPosition,
     * which give an index into them.
     */
    override fun getStaticChannelsList(): List<String> {
        return provisionRepository.staticChannelsList
    }

    override fun getStaticSecurityList(): List<String> {
        return provisionRepository.staticSecurityList
    }

    override fun getSSIDList(): List<String> {
        return provisionRepository.SSIDList
    }

    override fun getSelectedSSID(): String {
        return provisionRepository.SSID
    }

    override fun setSelectedPassword(selectedPassword: String) {
        provisionRepository.setSelectedPassword(selectedPassword)
    }

    override fun setSelectedSSID(selectedSSID: String) {
        provisionRepository.setSelectedSSID(selectedSSID)
    }

    override fun setSelectedChannel(selectedChannel: String) {
        provisionRepository.setSelectedChannel(selectedChannel)
    }

    override fun setSelectedSecurity(selectedSecurity: String) {
        provisionRepository.setSelectedSecurity(selectedSecurity)
    }

    private fun finishFirmware(verify: Boolean) {
        launch {
            isLoading.value = true
            try {
                val entity = ApiFirmwareFinishRequestEntity(
                    if (verify) "client-verify" else "client"
                )
                val response = firmwareFinishUseCase.finishFirmware(entity).await()
                // Only the exact lowercase status "failure" counts as a failure, and the reply's
                // reason is then shown. Any other status, such as "ok", fires firmwareFinishEvent.
                if (FIRMWARE_STATUS_FAILURE == response.status) {
                    errorMessage.value = response.reason
                } else
                    firmwareFinishEvent.value = true

            } catch (e: SCNException) {
                // A reply without the required status field fails to parse; it is treated as success
                if (FIRMWARE_FINISH_MISSED_STATUS == e.cause?.message)
                    firmwareFinishEvent.value = true
                else
                    errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Wraps an instance that has already been built, instead of creating a new one.
     */
    class FactoryImpl(viewModel: ProvisionSetupViewModelImpl) :
        ViewModelProviderFactory<ProvisionSetupViewModel>(viewModel),
        ProvisionSetupViewModel.Factory

    companion object {
        private const val FIRMWARE_STATUS_FAILURE = "failure"
        /**
         * This text is compared character for character with the message of the exception's cause.
         * Any difference in wording, class names or line number makes the missing-status case fall
         * through to errorMessage.
         */
        private const val FIRMWARE_FINISH_MISSED_STATUS =
            "org.simpleframework.xml.core.ValueRequiredException: Unable to satisfy @org.simpleframework.xml.Element(data=false, name=status, required=true, type=void) on field 'status' public java.lang.String com.jalraren.scnsetup.data.api.entity.firmware_process.ApiFirmwareFinishResponseEntity.status for class com.jalraren.scnsetup.data.api.entity.firmware_process.ApiFirmwareFinishResponseEntity at line 1"
    }
}
