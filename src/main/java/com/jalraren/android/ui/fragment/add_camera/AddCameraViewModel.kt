/*
 * Declares what the add-camera screen relies on: a group list to observe, a call that registers a
 * camera, and an event reporting how that call ended.
 */
package com.jalraren.android.ui.fragment.add_camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.domain.entity.Group
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseViewModel

interface AddCameraViewModel : BaseViewModel {
  fun getGroups(): LiveData<List<Group>>
  fun addCamera(
      group: Int,
      name: String,
      model: String,
      port: String,
      ipAddress: String,
      userName: String,
      password: String
  )

  /**
   * addCamera returns nothing, so its outcome is reported through this event instead.
   */
  val addCameraEvent: SingleLiveEvent<Boolean>

  interface Factory : ViewModelProvider.Factory
}
