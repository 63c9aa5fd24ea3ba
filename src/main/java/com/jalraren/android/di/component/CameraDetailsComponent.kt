/*
 * Dagger component that injects CameraDetailsFragment. It draws on AppComponent plus fragment,
 * use-case, view-model and database use-case modules.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.details.camera.CameraDetailsFragment

import dagger.Component

/**
 * The order of the modules in this list does not affect which bindings Dagger resolves.
 */
@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [FragmentModule::class, UseCaseModule::class, ViewModelModule::class, DBUseCaseModule::class])
interface CameraDetailsComponent: FragmentComponent {
    fun inject(fragment: CameraDetailsFragment)
}
