/*
 * Dagger component for AddDeviceActivity that adds only ActivityModule. Anything else the activity
 * injects must come from the provision methods that AppComponent exposes.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.ActivityComponent
import com.jalraren.android.di.module.ActivityModule
import com.jalraren.android.di.scope.ActivityScope
import com.jalraren.android.ui.activity.AddDeviceActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ActivityModule::class])
interface AddDeviceActivityComponent: ActivityComponent {
    fun inject(addDeviceActivity: AddDeviceActivity)
}
