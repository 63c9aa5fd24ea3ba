package com.jalraren.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Hands the view model it was built with to ViewModelProviders instead of constructing one, so a
 * view model provided by Dagger is the one kept in the ViewModelStore. The held instance must be
 * a ViewModel of the class that is requested.
 */
open class ViewModelProviderFactory<VM>(private val viewModel: VM) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
}
