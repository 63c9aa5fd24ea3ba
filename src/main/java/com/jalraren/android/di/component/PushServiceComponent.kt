/*
 * Injects PushService at service scope from AppComponent plus the service and use-case modules.
 */
package com.jalraren.android.di.component

import com.jalraren.android.di.component.base.ServiceComponent
import com.jalraren.android.di.module.ServiceModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.di.scope.ServiceScope
import com.jalraren.android.service.PushService

import dagger.Component

/**
 * Without ViewModelModule or DBUseCaseModule, types that only those modules bind cannot be
 * injected here.
 */
@ServiceScope
@Component(dependencies = [AppComponent::class], modules = [
    ServiceModule::class,
    UseCaseModule::class
])
interface PushServiceComponent : ServiceComponent {

    fun inject(pushService: PushService)
}
