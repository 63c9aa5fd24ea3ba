/*
 * Dagger component for BarcodeReaderFragment with FragmentModule only. It has no use-case or
 * view-model modules, so other dependencies must be provided by AppComponent.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.BarcodeReaderFragment

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [FragmentModule::class])
interface BarcodeReaderComponent: FragmentComponent {
    fun inject(fragment: BarcodeReaderFragment)
}
