/*
 * Injects NewSnapGraphFragment at fragment scope from the types AppComponent exports and the four
 * listed modules.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.FragmentComponent
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.FragmentModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.FragmentScope
import com.jalraren.android.ui.fragment.graph.sky_snap.NewSnapGraphFragment

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [
  FragmentModule::class,
  UseCaseModule::class,
  ViewModelModule::class,
  DBUseCaseModule::class
])
interface NewSnapGraphComponent : FragmentComponent {

  fun inject(fragment: NewSnapGraphFragment)
}
