/*
 * Injects SignUpFragment at fragment scope from AppComponent and the fragment, use-case and
 * view-model modules.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.sign_up.SignUpFragment

import dagger.Component

/**
 * Omits DBUseCaseModule and matches LoginComponent's dependency and module set, so both fragments
 * can draw on the same bindings.
 */
@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [
  FragmentModule::class,
  UseCaseModule::class,
  ViewModelModule::class]
)
interface SignUpComponent : FragmentComponent {

  fun inject(fragment: SignUpFragment)
}
