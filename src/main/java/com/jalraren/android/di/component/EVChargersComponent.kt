/*
 * Dagger component that injects EVChargersFragment. It reaches AppComponent's exposed singletons
 * and adds fragment, use-case, database use-case and view-model bindings.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.device.ev_chargers.EVChargersFragment

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [FragmentModule::class, UseCaseModule::class, DBUseCaseModule::class, ViewModelModule::class])
interface EVChargersComponent: FragmentComponent {
    /**
     * Members are set only when this is called, so the fragment has to call it before reading
     * them.
     */
    fun inject(fragment: EVChargersFragment)
}
