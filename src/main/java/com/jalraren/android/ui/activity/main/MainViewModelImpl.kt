/*
 * Main-screen view model that ties the cache manager's lifetime to its own, allows device-type
 * refreshes and sign-out only when the network is available, and reports outcomes through live
 * data and one-shot events. The cache manager is started at construction and released when the
 * view model is cleared. Sign-out shows a loading dialog and then, in a coroutine, unregisters the
 * push endpoint, clears preferences and the local cache, and only then asks the view to open
 * login.
 */
package com.jalraren.android.ui.activity.main

import androidx.lifecycle.MutableLiveData
import com.jalraren.android.R
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.enums.BackgroundType
import com.jalraren.android.domain.enums.device.DevicesType
import com.jalraren.android.domain.interactor.api.amazon_sns.unregister.UnregisterEndpointSnsUseCase
import com.jalraren.android.domain.interactor.db.DBCacheUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.repository.cache.manager.CacheManager
import com.jalraren.android.repository.preference.PreferenceRepository
import com.jalraren.android.ui.base.BaseCoViewModel
import kotlinx.coroutines.launch

class MainViewModelImpl(
    private val cacheManager: CacheManager,
    private val networkReceiver: NetworkReceiver,
    private val preference: PreferenceRepository,
    private val unregisterEndpointSnsUseCase: UnregisterEndpointSnsUseCase,
    private val dbCacheUseCase: DBCacheUseCase
) : BaseCoViewModel(), MainViewModel {

    /**
     * The triple holds whether the dialog is visible, its message string resource and its
     * background style; hiding it sends (false, null, null).
     */
    override val loadingDialogData by lazy { MutableLiveData<Triple<Boolean, Int?, BackgroundType?>>() }
    override val openLoginEvent by lazy { SingleLiveEvent<Boolean>() }
    override val toastEvent by lazy { SingleLiveEvent<Int>() }

    init {
        cacheManager.init()
    }

    override fun onCleared() {
        cacheManager.onCleared()
        super.onCleared()
    }

    override fun updateByDeviceType(devicesType: DevicesType) {
        // When offline, no refresh is attempted and only the connect-to-internet toast is emitted.
        if (networkReceiver.isAvailable()) {
            cacheManager.updateByDeviceType(devicesType)
        } else {
            toastEvent.value = R.string.connect_to_internet
        }
    }

    override fun performSignOut() {
        if (networkReceiver.isAvailable()) {
            loadingDialogData.value = Triple(true, R.string.logging_out, BackgroundType.SEMITRANSPARENT)
            launch {
                try {
                    // Preferences and the cache are cleared only after unregistering succeeds, so
                    // an SCNException leaves both intact and login is not opened.
                    unregisterEndpointSnsUseCase.unregisterEndpointArn().await()
                    preference.clearPreference()
                    dbCacheUseCase.clearCache()
                    openLoginEvent.value = true
                } catch (e: SCNException) {
                    toastEvent.value = R.string.error_unregister_endpoint
                    errorMessage.value = e.message
                } finally {
                    // This runs on success and on any exception, including ones not caught above,
                    // so the dialog is always hidden.
                    loadingDialogData.value = Triple(false, null, null)
                }
            }
        } else {
            toastEvent.value = R.string.connect_to_internet
        }
    }

    class FactoryImpl(viewModel: MainViewModelImpl)
        : ViewModelProviderFactory<MainViewModel>(viewModel), MainViewModel.Factory
}
