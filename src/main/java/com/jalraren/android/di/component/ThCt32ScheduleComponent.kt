/*
 * Builds the Dagger graph for ThCt32ScheduleFragment on AppComponent, with the fragment, use-case
 * and view-model modules.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.schedule.thermostat.ct.ThCt32ScheduleFragment

import dagger.Component

/**
 * No DBUseCaseModule is listed, so this fragment gets only bindings from these three modules and
 * AppComponent's provision methods.
 */
@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [
  FragmentModule::class,
  UseCaseModule::class,
  ViewModelModule::class
])
interface ThCt32ScheduleComponent : FragmentComponent {

  fun inject(fragment: ThCt32ScheduleFragment)
}
