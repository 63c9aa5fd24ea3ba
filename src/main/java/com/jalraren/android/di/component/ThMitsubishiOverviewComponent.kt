/*
 * Dagger component that provides ThMitsubishiOverviewFragment's dependencies within fragment
 * scope. They come from a required AppComponent and from the fragment, use-case, database use-case
 * and view-model modules.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.overview.thermostat.mitsubishi.ThMitsubishiOverviewFragment

import dagger.Component

/**
 * Scoped bindings are shared within one component instance, not across separate component
 * instances.
 */
@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [
    FragmentModule::class,
    UseCaseModule::class,
    DBUseCaseModule::class,
    ViewModelModule::class
])
interface ThMitsubishiOverviewComponent : FragmentComponent {

    fun inject(fragment: ThMitsubishiOverviewFragment)
}
