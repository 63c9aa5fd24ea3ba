/*
 * Dagger component that injects AllDevicesFragment. It combines AppComponent's exposed singletons
 * with use-case, database use-case, view-model and fragment bindings, all under @FragmentScope.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.device.all_devices.AllDevicesFragment

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [FragmentModule::class, UseCaseModule::class, DBUseCaseModule::class, ViewModelModule::class])
interface AllDevicesComponent: FragmentComponent {
    fun inject(fragment: AllDevicesFragment)
}
