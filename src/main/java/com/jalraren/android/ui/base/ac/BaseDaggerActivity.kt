/*
 * Adds a per-activity component. After the base onCreate, the subclass builds it, and it is stored
 * in daggerComponent before onDaggerComponentReady receives it, so the field can be used inside
 * that callback.
 */
package com.jalraren.android.ui.base.ac

import android.os.Bundle
import com.jalraren.android.di.component.base.ActivityComponent

abstract class BaseDaggerActivity<AC : ActivityComponent> : BaseActivity() {

    protected lateinit var daggerComponent: AC

    protected abstract fun onDaggerComponentReady(daggerComponent: AC)
    protected abstract fun initDaggerComponent(): AC

//------------------------------------- OVERRIDE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onDaggerComponentReady(initDaggerComponent().also { daggerComponent = it })
    }

}
