/*
 * Dagger component that injects EditCameraActivity. It pairs activity, use-case, view-model and
 * database use-case modules with AppComponent, which has to be passed to the builder.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.ActivityComponent
import com.jalraren.android.di.module.ActivityModule
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.module.ViewModelModule
import com.jalraren.android.di.scope.ActivityScope
import com.jalraren.android.ui.activity.edit.camera.EditCameraActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ActivityModule::class, UseCaseModule::class, ViewModelModule::class, DBUseCaseModule::class])
interface EditCameraComponent: ActivityComponent {
    /**
     * Injection is by the concrete EditCameraActivity type, so members declared on it and on its
     * supertypes are filled.
     */
    fun inject(activity: EditCameraActivity)
}
