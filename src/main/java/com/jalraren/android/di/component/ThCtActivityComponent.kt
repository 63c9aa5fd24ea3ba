/*
 * Injects ThermostatCtActivity at activity scope, using AppComponent's exports plus the activity,
 * use-case, database use-case and view-model modules.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.ActivityComponent
import com.jalraren.android.di.module.ActivityModule
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.ActivityScope
import com.jalraren.android.ui.activity.details_activities.thermostat.ct.ThermostatCtActivity

import dagger.Component

/**
 * The component's name differs from the injected class, and Dagger names the generated
 * implementation after this interface, DaggerThCtActivityComponent, not after the activity.
 */
@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [
    ActivityModule::class,
    UseCaseModule::class,
    DBUseCaseModule::class,
    ViewModelModule::class
])
interface ThCtActivityComponent : ActivityComponent {

    fun inject(activity: ThermostatCtActivity)
}
