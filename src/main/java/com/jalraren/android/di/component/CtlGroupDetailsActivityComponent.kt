/*
 * Dagger component for CtlGroupDetailsActivity that adds only ActivityModule. It relies on
 * AppComponent's provision methods for everything else the activity needs.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.ActivityComponent
import com.jalraren.android.di.module.ActivityModule
import com.jalraren.android.di.scope.ActivityScope
import com.jalraren.android.ui.activity.ctl_group_details.CtlGroupDetailsActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ActivityModule::class])
interface CtlGroupDetailsActivityComponent: ActivityComponent {
    fun inject(ctrlGroupDetailsActivity: CtlGroupDetailsActivity)
}
