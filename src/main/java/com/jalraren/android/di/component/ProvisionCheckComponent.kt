/*
 * Builds the Dagger graph for ProvisionCheckFragment on AppComponent, with the fragment, use-case
 * and view-model modules.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.provision.check.ProvisionCheckFragment

import dagger.Component

/**
 * DBUseCaseModule is not listed, so types that only it provides cannot be injected into this
 * fragment.
 */
@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [
  FragmentModule::class,
  UseCaseModule::class,
  ViewModelModule::class
])
interface ProvisionCheckComponent : FragmentComponent {

  fun inject(fragment: ProvisionCheckFragment)
}
