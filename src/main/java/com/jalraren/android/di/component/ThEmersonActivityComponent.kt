/*
 * Declares the Dagger component for ThermostatEmersonActivity, taking repositories from
 * AppComponent and bindings from the activity, use case, database use case and view model modules.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.ActivityComponent
import com.jalraren.android.di.module.ActivityModule
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.ActivityScope
import com.jalraren.android.ui.activity.details_activities.thermostat.emerson.ThermostatEmersonActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [
    ActivityModule::class,
    UseCaseModule::class,
    DBUseCaseModule::class,
    ViewModelModule::class
])
interface ThEmersonActivityComponent : ActivityComponent {

    fun inject(activity: ThermostatEmersonActivity)
}
