/*
 * Declares the service-scoped Dagger graph, joining service and use-case bindings with whatever
 * AppComponent exposes to dependent components.
 */
package com.jalraren.android.di.component.base

import com.jalraren.android.di.component.AppComponent
import com.jalraren.android.di.module.ServiceModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.scope.ServiceScope

import dagger.Component

@ServiceScope
@Component(modules = [ServiceModule::class, UseCaseModule::class], dependencies = [AppComponent::class])
interface ServiceComponent
