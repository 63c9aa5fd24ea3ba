/*
 * Builds the Dagger object graph for GroupDetailsFragment, combining bindings exported by
 * AppComponent with four modules, and fills the fragment's injected members.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.group_details.GroupDetailsFragment

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [
    FragmentModule::class,
    UseCaseModule::class,
    DBUseCaseModule::class,
    ViewModelModule::class
])
interface GroupDetailsComponent : FragmentComponent {

    fun inject(fragment: GroupDetailsFragment)
}
