/*
 * Dagger component that injects an AddGroupFragment. Scoped bindings from its modules live as long
 * as one instance of this component, which is separate from AppComponent's lifetime.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.add_group.AddGroupFragment

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [FragmentModule::class, UseCaseModule::class, DBUseCaseModule::class, ViewModelModule::class])
interface AddGroupComponent: FragmentComponent{
    /**
     * Injection follows the declared parameter type. A subclass of AddGroupFragment passed here
     * gets only the members declared on AddGroupFragment and its supertypes.
     */
    fun inject(fragment: AddGroupFragment)
}
