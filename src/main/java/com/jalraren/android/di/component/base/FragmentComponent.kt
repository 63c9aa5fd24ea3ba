/*
 * Declares the fragment-scoped Dagger graph, joining fragment and use-case bindings with whatever
 * AppComponent exposes to dependent components.
 */
package com.jalraren.android.di.component.base

import com.jalraren.android.di.component.AppComponent
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.scope.FragmentScope

import dagger.Component

@FragmentScope
@Component(modules = [FragmentModule::class, UseCaseModule::class], dependencies = [AppComponent::class])
interface FragmentComponent
