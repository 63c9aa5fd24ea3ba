/*
 * Injects ProvisionConnectFragment, drawing on AppComponent and the fragment, use-case, database
 * use-case and view-model modules.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.provision.connect.ProvisionConnectFragment

import dagger.Component

/**
 * Unlike the check, info and setup provision components, this one lists DBUseCaseModule, so that
 * module's bindings reach this fragment.
 */
@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [
    FragmentModule::class,
    UseCaseModule::class,
    DBUseCaseModule::class,
    ViewModelModule::class
])
interface ProvisionConnectComponent : FragmentComponent {

    fun inject(fragment: ProvisionConnectFragment)
}
