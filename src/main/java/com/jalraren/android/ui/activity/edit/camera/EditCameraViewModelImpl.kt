/*
 * Validates a camera edit form and, once every field passes and the network is available, sends
 * the update to the server, saves the camera the server returns to the local database, and closes
 * the screen with the result. The checks run in a fixed order, and only the first failing field
 * produces a toast message. Inside the coroutine, isLoading is on for the whole request. The
 * toast, error, loading and close events are inherited members that the screen observes.
 */
package com.jalraren.android.ui.activity.edit.camera

import android.content.Intent
import com.jalraren.android.R
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.edit_camera.EditCameraUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.activity.edit.base.BaseEditViewModelImpl
import com.jalraren.android.util.AuthorizationUtils
import com.jalraren.android.util.C
import com.jalraren.android.util.StringUtils
import kotlinx.coroutines.launch

/**
 * Only editCameraUseCase is used directly here; the other dependencies are passed to the base
 * class.
 */
class EditCameraViewModelImpl(
    networkReceiver: NetworkReceiver, eventReceiver: EventReceiver,
    dbDeviceUseCase: DBDeviceUseCase, dbGroupsUseCase: DBGroupsUseCase,
    private val editCameraUseCase: EditCameraUseCase
) : BaseEditViewModelImpl(networkReceiver, eventReceiver, dbDeviceUseCase, dbGroupsUseCase),
    EditCameraViewModel {

    override fun updateDevice(
        id: Int, group: Int, deviceName: String, model: String,
        port: String, ipAddress: String, userName: String, password: String
    ) {
        // Only the first matching branch runs, so an empty name with a bad IP shows just the
        // empty-name toast. Network availability is checked only after every field is valid.
        when {
            deviceName.isEmpty() -> toastEvent.value = R.string.empty_device_name

            !isIpAddressValid(ipAddress) -> toastEvent.value = R.string.ac_edc_warning_ip_address

            !isPortValid(port) -> toastEvent.value = R.string.ac_edc_invalid_port

            userName.isEmpty() -> toastEvent.value = R.string.ac_edc_empty_user_name

            password.isEmpty() -> toastEvent.value = R.string.ac_edc_empty_password

            networkReceiver.isAvailable() -> launch {
                isLoading.value = true
                try {
                    resetCacheTimer()

                    // Credentials are joined as "user:password" before encoding, so "admin" and
                    // "1234" become "admin:1234".
                    val deviceAuth =
                        AuthorizationUtils.encodeBase64("$userName:$password")
                    val url = "$ipAddress:$port"

                    editCameraUseCase
                        .updateCamera(
                            id,
                            group,
                            0,
                            deviceName,
                            deviceAuth,
                            "company",
                            model,
                            url
                        )
                        .await()
                        .also {
                            // The IP address, port and credentials for the result come from the
                            // server's response, not from the form input.
                            val (cameraIpAddress, cameraPort) = StringUtils.splitUrl(it.url)
                            val (name, pass) = StringUtils.splitDeviceAuth(it.deviceAuth)

                            // Stores the server's returned values so the local copy matches what
                            // the server accepted.
                            dbDeviceUseCase.editDeviceCamera(
                                it.id, it.groupId, it.name, it.url,
                                it.model, it.deviceAuth
                            )

                            toastEvent.value = R.string.success_edit_device

                            // Close activity event
                            closeActivityEvent.value = Intent().apply {
                                putExtra("deviceName", it.name)
                                // The model comes from the form input, not from the response.
                                putExtra("cameraModel", model)
                                putExtra("groupId", it.groupId)
                                putExtra("cameraIpAddress", cameraIpAddress)
                                putExtra("cameraPort", cameraPort)
                                putExtra("userName", name)
                                putExtra("PASSWORD", pass)
                            }

                            // Notify listeners that the data was updated
                            eventReceiver.onUpdateDataEvent(false)
                        }
                } catch (ex: SCNException) {
                    // Only SCNException is caught here; any other exception thrown by the request
                    // is not handled in this block.
                    errorMessage.value = ex.message
                    toastEvent.value = R.string.error_edit_device
                } finally {
                    // Runs after success or a failure, so the loading state is always cleared.
                    isLoading.value = false
                }
            }

            else -> toastEvent.value = R.string.connect_to_internet
        }
    }

    /**
     * matches() requires the whole string to fit the pattern; a valid address with extra text
     * around it fails.
     */
    private fun isIpAddressValid(ipAddress: String): Boolean {
        return C.Pattern.IP_ADDRESS_PATTERN
            .matcher(ipAddress)
            .matches()
    }

    private fun isPortValid(port: String): Boolean {
        // Only plain ASCII digits forming a number from 1 to 65535 pass, so "80" and "8080" pass
        // and "abcd" does not.
        return port.isNotEmpty() && port.all { it in '0'..'9' } && port.toIntOrNull() in 1..65535
    }

    // Factory providing this view model
    class FactoryImpl constructor(viewModel: EditCameraViewModelImpl) :
        ViewModelProviderFactory<EditCameraViewModel>(viewModel), EditCameraViewModel.Factory
}
