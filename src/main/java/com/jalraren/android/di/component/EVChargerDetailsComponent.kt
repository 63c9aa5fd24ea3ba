/*
 * Dagger component that injects EVChargerDetailsFragment. It builds from an AppComponent instance
 * plus fragment, use-case, view-model and database use-case modules.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.details.ev_charger.EVChargerDetailsFragment

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [FragmentModule::class, UseCaseModule::class, ViewModelModule::class, DBUseCaseModule::class])
interface EVChargerDetailsComponent: FragmentComponent {
    fun inject(fragment: EVChargerDetailsFragment)
}
