/*
 * Marks the view model contract for the provision info step; it adds only a factory type.
 */
package com.jalraren.android.ui.fragment.provision.info

import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.ui.fragment.provision.base.BaseProvisionViewModel

interface ProvisionInfoViewModel : BaseProvisionViewModel{

    interface Factory : ViewModelProvider.Factory
}
