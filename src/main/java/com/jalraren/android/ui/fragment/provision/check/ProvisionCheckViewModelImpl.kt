/*
 * Runs the provisioning check against the connected device. When a device connection is available,
 * sendCode starts a coroutine that submits the code, saves the returned token, requests the
 * firmware version, fetches the network config to save the MAC and code, and loads the visible
 * networks into the provision repository. The steps run strictly in sequence, and the token is
 * stored before any later request. isLoading brackets the whole run; completion fires
 * firmwareSuccessEvent, and an SCNException's message goes to errorMessage.
 */
package com.jalraren.android.ui.fragment.provision.check

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.config_network.ConfigNetworkUseCase
import com.jalraren.android.domain.interactor.api.firmware_version.FirmwareVersionUseCase
import com.jalraren.android.domain.interactor.api.send_code.SendCodeUseCase
import com.jalraren.android.domain.interactor.api.visible_networks.VisibleNetworksUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.repository.preference.PreferenceRepository
import com.jalraren.android.repository.provision.ProvisionRepository
import com.jalraren.android.ui.fragment.provision.base.BaseProvisionViewModelImpl
import kotlinx.coroutines.launch

class ProvisionCheckViewModelImpl(
    provRepository: ProvisionRepository,
    pref: PreferenceRepository,
    netReceiver: NetworkReceiver,
    private val sendCodeUseCase: SendCodeUseCase,
    private val firmwareVersionUseCase: FirmwareVersionUseCase,
    private val configNetworkUseCase: ConfigNetworkUseCase,
    private val visibleNetworksUseCase: VisibleNetworksUseCase
) : BaseProvisionViewModelImpl(provRepository, pref, netReceiver), ProvisionCheckViewModel {
    override val firmwareSuccessEvent by lazy { SingleLiveEvent<Boolean>() }

    class FactoryImpl(viewModel: ProvisionCheckViewModelImpl) :
        ViewModelProviderFactory<ProvisionCheckViewModel>(viewModel),
        ProvisionCheckViewModel.Factory

    /**
     * Returns true once the coroutine is launched and false, starting nothing, when there is no
     * device connection; the true result says nothing about whether the steps succeed.
     */
    override fun sendCode(code: String): Boolean {
        return if (networkReceiver.isDeviceConnectionAvailable()) {
            launch {
                isLoading.value = true
                try {

                    val sendCodeResp = sendCodeUseCase.sendCode(code).await()

                    preference.putAccessToken(sendCodeResp.token)

                    // The firmware result is discarded, but awaiting it means a failure here stops
                    // every later step.
                    firmwareVersionUseCase.firmwareVersion().await()

                    val configNetworkResp = configNetworkUseCase.configNetwork().await()
                    preference.putMac(configNetworkResp.macAddr)
                    preference.putCode(code)
                    val visibleNetworkResp = visibleNetworksUseCase.visibleNetworks().await()
                    // A null networksList is passed on as null rather than as an empty list.
                    provisionRepository.setNetworksList(visibleNetworkResp.networksList?.toMutableList())
                    firmwareSuccessEvent.value = true
                } catch (e: SCNException) {
                    errorMessage.value = e.message
                } finally {
                    // Clears the loading flag on success, on a caught error and on any other
                    // exception.
                    isLoading.value = false
                }
            }
            true
        } else false
    }
}
