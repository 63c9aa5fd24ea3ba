/*
 * Dagger component that injects EditMeterActivity. It combines AppComponent's exposed singletons
 * with activity, use-case, view-model and database use-case bindings.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.ActivityComponent
import com.jalraren.android.di.module.ActivityModule
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.ActivityScope
import com.jalraren.android.ui.activity.edit.meter.EditMeterActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ActivityModule::class, UseCaseModule::class, ViewModelModule::class, DBUseCaseModule::class])
interface EditMeterComponent : ActivityComponent {
    fun inject(activity: EditMeterActivity)
}
