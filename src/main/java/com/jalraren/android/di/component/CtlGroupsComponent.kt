/*
 * Dagger component that injects CtlGroupsFragment. It follows the same module set as the other
 * list fragments, so the same use-case and view-model bindings are available.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.ctl_group.CtlGroupsFragment

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [FragmentModule::class, UseCaseModule::class, DBUseCaseModule::class, ViewModelModule::class])
interface CtlGroupsComponent: FragmentComponent {
    fun inject(fragment: CtlGroupsFragment)
}
