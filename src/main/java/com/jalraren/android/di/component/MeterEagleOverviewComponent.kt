/*
 * Merges AppComponent's exported bindings with the fragment, use-case, database use-case and
 * view-model modules to inject MeterEagleOverviewFragment.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.overview.meter.MeterEagleOverviewFragment

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [
    FragmentModule::class,
    UseCaseModule::class,
    DBUseCaseModule::class,
    ViewModelModule::class
])
interface MeterEagleOverviewComponent : FragmentComponent {

    fun inject(fragment: MeterEagleOverviewFragment)
}
