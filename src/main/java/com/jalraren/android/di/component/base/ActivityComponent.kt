/*
 * Declares the activity-scoped Dagger graph, joining activity and use-case bindings with whatever
 * AppComponent exposes to dependent components.
 */
package com.jalraren.android.di.component.base

import com.jalraren.android.di.component.AppComponent
import com.jalraren.android.di.module.ActivityModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.scope.ActivityScope

import dagger.Component

@ActivityScope
@Component(modules = [ActivityModule::class, UseCaseModule::class], dependencies = [AppComponent::class])
interface ActivityComponent
