/*
 * Connects provisioning view models to the network receiver. At construction it observes the
 * receiver's SSID subject forever and turns each emitted value into a true receiveSSIDEvent. When
 * the view model is cleared it removes that observer. getSSID and isDeviceConnectionAvailable
 * delegate straight to the receiver.
 */
package com.jalraren.android.ui.fragment.provision.base

import androidx.lifecycle.Observer
import com.jalraren.android.domain.entity.NetworkData
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.repository.preference.PreferenceRepository
import com.jalraren.android.repository.provision.ProvisionRepository
import com.jalraren.android.ui.base.BaseCoViewModel

abstract class BaseProvisionViewModelImpl
constructor(
   protected val provisionRepository: ProvisionRepository,
   protected val preference: PreferenceRepository,
   protected val networkReceiver: NetworkReceiver
): BaseCoViewModel(), BaseProvisionViewModel {

   // One lazily created instance, so the same reference goes to observeForever and to
   // removeObserver.
   private val observerNetwork: Observer<NetworkData> by lazy {
      Observer<NetworkData> {
         receiveSSIDEvent.value = true
      }
   }

   override val receiveSSIDEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

   init {
      networkReceiver.ssidSubject.observeForever(observerNetwork)
   }

   override fun onCleared() {
      super.onCleared()
      // The subject keeps the observer until it is removed, so skipping this would keep feeding a
      // cleared view model.
      networkReceiver.ssidSubject.removeObserver(observerNetwork)
   }

   override fun getSSID(): String? = networkReceiver.ssid

   override fun isDeviceConnectionAvailable(): Boolean =
      networkReceiver.isDeviceConnectionAvailable()
}
