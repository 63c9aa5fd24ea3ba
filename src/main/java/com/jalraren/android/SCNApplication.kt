package com.jalraren.android

import android.app.Application
import com.jalraren.android.di.component.AppComponent
import com.jalraren.android.di.component.DaggerAppComponent
import com.jalraren.android.di.module.ApiModule
import com.jalraren.android.di.module.AppModule
import com.jalraren.android.di.module.DBUseCaseModule
import com.jalraren.android.di.module.UseCaseModule

/**
 * The application named in the manifest: it builds the singleton Dagger graph that every
 * screen, service and the content provider take their dependencies from.
 */
class SCNApplication : Application() {

    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        app = this
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .apiModule(ApiModule(this))
            .useCaseModule(UseCaseModule())
            .dBUseCaseModule(DBUseCaseModule())
            .build()
        appComponent.inject(this)
    }

    companion object {
        @JvmStatic
        lateinit var app: SCNApplication
            private set

        /** The versionName of the installed package, shown in Settings. */
        val appVersion: String
            get() = app.packageManager.getPackageInfo(app.packageName, 0).versionName
    }
}
