/*
 * Adds a view model of a chosen type that each subclass must provide.
 */
package com.jalraren.android.ui.base.fr

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.ui.base.BaseViewModel

abstract class BaseVMFragment<FC : FragmentComponent, VM : BaseViewModel> : BaseDaggerFragment<FC>() {

    protected abstract val viewModel: VM

}
