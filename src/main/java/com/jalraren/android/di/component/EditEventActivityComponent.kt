/*
 * Dagger component for EditEventActivity with ActivityModule alone. Use-case and view-model
 * bindings are available only if AppComponent exposes them.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.ActivityComponent
import com.jalraren.android.di.module.ActivityModule
import com.jalraren.android.di.scope.ActivityScope
import com.jalraren.android.ui.activity.EditEventActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ActivityModule::class])
interface EditEventActivityComponent: ActivityComponent {
    fun inject(editEventActivity: EditEventActivity)
}
