/*
 * Dagger component that injects EVChargerOverviewFragment. It draws on fragment, use-case,
 * database use-case and view-model modules plus AppComponent's exposed types.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.overview.ev_charger.EVChargerOverviewFragment

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [FragmentModule::class, UseCaseModule::class, DBUseCaseModule::class, ViewModelModule::class])
interface EVChargerOverviewComponent: FragmentComponent {
    /**
     * Any binding the fragment requests but no module or AppComponent provision method supplies is
     * reported as an error when the graph is generated.
     */
    fun inject(fragment: EVChargerOverviewFragment)
}
