/*
 * Pairs a BaseViewModel with the component-backed activity; subclasses supply the instance.
 */
package com.jalraren.android.ui.base.ac

import com.jalraren.android.di.component.base.ActivityComponent
import com.jalraren.android.ui.base.BaseViewModel

abstract class BaseVMActivity<AC : ActivityComponent, VM : BaseViewModel> : BaseDaggerActivity<AC>() {

    protected abstract val viewModel: VM

}
