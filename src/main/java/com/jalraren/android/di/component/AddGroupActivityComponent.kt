/*
 * Dagger component for AddGroupActivity that wires in ActivityModule and reaches singletons only
 * through the provision methods AppComponent declares.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.ActivityComponent
import com.jalraren.android.di.module.ActivityModule
import com.jalraren.android.di.scope.ActivityScope
import com.jalraren.android.ui.activity.AddGroupActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ActivityModule::class])
interface AddGroupActivityComponent: ActivityComponent {
    fun inject(addGroupActivity: AddGroupActivity)
}
