/*
 * Injects ProvisionInfoFragment at fragment scope from AppComponent and the fragment, use-case and
 * view-model modules.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.provision.info.ProvisionInfoFragment

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [
    FragmentModule::class,
    UseCaseModule::class,
    ViewModelModule::class
])
interface ProvisionInfoComponent : FragmentComponent {

    fun inject(fragment: ProvisionInfoFragment)
}
