/*
 * Implements the info step's view model by passing the provisioning repository, preferences and
 * network receiver straight to the shared provisioning base class, with no logic of its own.
 */
package com.jalraren.android.ui.fragment.provision.info

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.repository.preference.PreferenceRepository
import com.jalraren.android.repository.provision.ProvisionRepository
import com.jalraren.android.ui.fragment.provision.base.BaseProvisionViewModelImpl

class ProvisionInfoViewModelImpl(
        provRepository: ProvisionRepository,
        pref: PreferenceRepository,
        netReceiver: NetworkReceiver
) :  BaseProvisionViewModelImpl(
        provRepository,
        pref,
        netReceiver
), ProvisionInfoViewModel {

    /**
     * Wraps an instance that is already constructed instead of building a new one.
     */
    class FactoryImpl(viewModel: ProvisionInfoViewModelImpl) :
            ViewModelProviderFactory<ProvisionInfoViewModel>(viewModel), ProvisionInfoViewModel.Factory

}
