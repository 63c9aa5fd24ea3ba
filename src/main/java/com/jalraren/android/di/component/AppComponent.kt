/*
 * Root singleton Dagger graph built from app, API, use-case and database use-case modules. Its
 * provision methods are the only bindings that components listing it as a dependency can reach.
 * Its inject methods fill @Inject members of the application, a service, the content provider and
 * the base activity.
 */
package com.jalraren.android.di.component

import android.app.Application

import com.jalraren.android.SCNApplication
import com.jalraren.android.data.db.SCNContentProvider
import com.jalraren.android.di.module.ApiModule
import com.jalraren.android.di.module.AppModule
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.UseCaseModule
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.repository.cache.CacheRepository
import com.jalraren.android.repository.cache.manager.CacheManager
import com.jalraren.android.repository.cloud.CloudRepository
import com.jalraren.android.repository.firmware.FirmwareRepository
import com.jalraren.android.repository.preference.PreferenceRepository
import com.jalraren.android.repository.provision.ProvisionRepository
import com.jalraren.android.service.SendScheduleByDaysService
import com.jalraren.android.ui.base.ac.BaseActivity

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
        modules = [AppModule::class, ApiModule::class, UseCaseModule::class, DBUseCaseModule::class]
)
/**
 * Adding a binding to a module is not enough for dependent components. It must also be exposed
 * here as a provision method.
 */
interface AppComponent {

    /**
     * Exposes the Application bound in the modules so dependent components can inject it.
     */
    fun app(): Application

    fun preferenceRepository(): PreferenceRepository

    fun cacheRepository(): CacheRepository

    fun eventReceiver(): EventReceiver

    fun networkReceiver(): NetworkReceiver

    fun cacheManager(): CacheManager

    fun cloudRepository(): CloudRepository

    fun provisionRepository(): ProvisionRepository

    fun firmwareRepository(): FirmwareRepository

    /**
     * Each inject method fills only members declared on the parameter's type and its supertypes.
     */
    fun inject(application: SCNApplication)

    fun inject(service: SendScheduleByDaysService)

	fun inject(provider: SCNContentProvider)

    fun inject(activity: BaseActivity)
}
