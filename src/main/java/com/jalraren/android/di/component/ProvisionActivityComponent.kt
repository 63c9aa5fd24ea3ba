/*
 * Injects ProvisionActivity at activity scope using only ActivityModule and the types AppComponent
 * exports.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.ActivityComponent
import com.jalraren.android.di.module.ActivityModule
import com.jalraren.android.di.scope.ActivityScope
import com.jalraren.android.ui.activity.ProvisionActivity

import dagger.Component

/**
 * With no use-case or view-model modules listed, bindings that only those modules provide are
 * unavailable to this activity.
 */
@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ActivityModule::class])
interface ProvisionActivityComponent : ActivityComponent {

  fun inject(activity: ProvisionActivity)
}
