/*
 * Backs the add-camera screen with coroutines. getGroups loads groups through the database use
 * case once and caches them in LiveData. addCamera sends the camera through the API use case, then
 * stores a local copy when the response yields a non-zero id. Both methods set isLoading for the
 * duration and turn an SCNException into errorMessage instead of letting it escape the coroutine.
 * The view learns addCamera's outcome from addCameraEvent: true after any completed request, false
 * after an SCNException.
 */
package com.jalraren.android.ui.fragment.add_camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.Group
import com.jalraren.android.domain.entity.device.Camera
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.domain.interactor.api.add_device_camera.AddCameraUseCase
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseCoViewModel
import com.jalraren.android.util.AuthorizationUtils
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.launch

class AddCameraViewModelImpl(
    private val dbGroupsUseCase: DBGroupsUseCase,
    private val dbCameraUseCase: DBCameraUseCase,
    private val addCameraUseCase: AddCameraUseCase
) : BaseCoViewModel(), AddCameraViewModel {

  //region fields
  override val addCameraEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

  private val groupsData: MutableLiveData<List<Group>> by lazy { MutableLiveData<List<Group>>() }
  //endregion

  //region get groups
  override fun getGroups(): LiveData<List<Group>> {
    // Loads only while nothing is cached; a failed load leaves the value null, so the next call
    // tries again.
    if (groupsData.value == null) {
      launch {
        isLoading.value = true
        try {
          val groups = dbGroupsUseCase.getGroups().await()
          groupsData.value = groups
        } catch (e: SCNException) {
          errorMessage.value = e.message
        } finally {
          isLoading.value = false
        }
      }
    }
    // Returned at once; observers receive the list when the coroutine sets it.
    return groupsData
  }
  //endregion

  //region add camera
  override fun addCamera(
      group: Int,
      name: String,
      model: String,
      port: String,
      ipAddress: String,
      userName: String,
      password: String
  ) {
    launch {
      isLoading.value = true
      try {
        addCameraUseCase.addCamera(
                group,
                name,
                AuthorizationUtils.encodeBase64("$userName:$password"),
                "company",
                model,
                "$ipAddress:$port"
            ).await().also {response ->
              val cameraId = IdsUtils.getCameraIdFromResponse(response)

              // With an id of 0 nothing is saved locally, yet the event below still reports true.
              if(cameraId != 0) {
                val camera = prepareCamera(
                    cameraId,
                    group = group,
                    name = name,
                    model = model,
                    port = port,
                    ipAddress = ipAddress,
                    userName = userName,
                    password = password
                )

                // Saved only after the remote add has completed, so the local copy carries the id
                // parsed from the response.
                dbCameraUseCase.saveCamera(camera)
              }
              addCameraEvent.value = true
            }
      } catch (e: SCNException) {
        addCameraEvent.value = false
        errorMessage.value = e.message
      } finally {
        // Runs on success and on failure, so the loading indicator is cleared either way.
        isLoading.value = false
      }
    }
  }

  //endregion

  //region prepare camera
  private fun prepareCamera(
      id: Int,
      @DeviceType type: Int = 0,
      group: Int,
      name: String,
      model: String,
      port: String,
      ipAddress: String,
      userName: String,
      password: String
  ): Camera {
    // type keeps its default of 0 because addCamera never passes one.
    val camera = Camera(id, type, group)
    camera.name = name
    camera.model = model
    camera.port = port
    camera.ipAddress = ipAddress
    camera.username = userName
    camera.userPassword = password
    // saveCamera stores url and deviceAuth, the fields the camera is read back from.
    camera.url = "$ipAddress:$port"
    camera.deviceAuth = AuthorizationUtils.encodeBase64("$userName:$password")
    return camera
  }
  //endregion

  class FactoryImpl(viewModel: AddCameraViewModelImpl) :
      ViewModelProviderFactory<AddCameraViewModel>(viewModel), AddCameraViewModel.Factory
}
