/*
 * Dagger component for GroupDetailsActivity that adds only ActivityModule and gets every other
 * dependency from AppComponent's provision methods.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.ActivityComponent
import com.jalraren.android.di.module.ActivityModule
import com.jalraren.android.di.scope.ActivityScope
import com.jalraren.android.ui.activity.group_details.GroupDetailsActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ActivityModule::class])
interface GroupDetailsActivityComponent: ActivityComponent {
    fun inject(groupDetailsActivity: GroupDetailsActivity)
}
