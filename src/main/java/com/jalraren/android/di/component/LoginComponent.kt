/*
 * Builds the Dagger graph for LoginFragment on top of AppComponent, using only the fragment,
 * use-case and view-model modules.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.login.LoginFragment

import dagger.Component

/**
 * DBUseCaseModule is absent, so any type that only it binds cannot be injected into LoginFragment
 * without a compile error.
 */
@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [
  FragmentModule::class,
  UseCaseModule::class,
  ViewModelModule::class]
)
interface LoginComponent : FragmentComponent {

  fun inject(fragment: LoginFragment)
}
