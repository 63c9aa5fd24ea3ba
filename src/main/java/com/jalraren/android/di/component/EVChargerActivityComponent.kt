/*
 * Dagger component that injects EVChargerActivity. It combines AppComponent's exposed singletons
 * with activity, use-case, database use-case and view-model modules.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.ActivityComponent
import com.jalraren.android.di.module.ActivityModule
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.ActivityScope
import com.jalraren.android.ui.activity.details_activities.ev_charger.EVChargerActivity

import dagger.Component

/**
 * Scoped bindings in ActivityModule and the other modules are shared only within one instance of
 * this component.
 */
@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ActivityModule::class, UseCaseModule::class, DBUseCaseModule::class, ViewModelModule::class])
interface EVChargerActivityComponent: ActivityComponent {
    fun inject(activity: EVChargerActivity)
}
