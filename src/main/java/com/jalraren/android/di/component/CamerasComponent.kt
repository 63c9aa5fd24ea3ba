/*
 * Dagger component that injects CamerasFragment, using AppComponent for singletons and four
 * modules for fragment, use-case, database use-case and view-model bindings.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.device.cameras.CamerasFragment

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [FragmentModule::class, UseCaseModule::class, DBUseCaseModule::class, ViewModelModule::class])
interface CamerasComponent: FragmentComponent {
    /**
     * The parameter is the concrete CamerasFragment type, so members declared on it are filled as
     * well as inherited ones.
     */
    fun inject(fragment: CamerasFragment)
}
