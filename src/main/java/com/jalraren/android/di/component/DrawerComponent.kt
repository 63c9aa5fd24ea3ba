/*
 * Dagger component for DrawerFragment. It lists only the fragment and use-case modules, with no
 * database use-case or view-model modules, so those bindings reach the drawer only if AppComponent
 * exposes them.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.DrawerFragment

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [FragmentModule::class, UseCaseModule::class])
interface DrawerComponent: FragmentComponent {
    fun inject(fragment: DrawerFragment)
}
