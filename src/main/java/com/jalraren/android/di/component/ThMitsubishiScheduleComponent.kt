/*
 * Dagger component that injects ThMitsubishiScheduleFragment from an AppComponent dependency plus
 * the fragment, use-case and view-model modules.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.schedule.thermostat.mitsubishi.ThMitsubishiScheduleFragment

import dagger.Component

/**
 * DBUseCaseModule is absent from this list, so its bindings cannot be resolved through this graph.
 */
@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [
    FragmentModule::class,
    UseCaseModule::class,
    ViewModelModule::class
])
interface ThMitsubishiScheduleComponent : FragmentComponent {

    fun inject(fragment: ThMitsubishiScheduleFragment)
}
