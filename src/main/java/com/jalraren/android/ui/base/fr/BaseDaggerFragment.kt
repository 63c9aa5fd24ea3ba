/*
 * Creates the subclass's dependency component in onCreate, after the superclass call, and stores
 * it; it then passes the component to onDaggerComponentReady, where a subclass can inject its
 * fields.
 */
package com.jalraren.android.ui.base.fr

import android.os.Bundle
import com.jalraren.android.SCNApplication
import com.jalraren.android.di.component.AppComponent
import com.jalraren.android.di.component.base.FragmentComponent

abstract class BaseDaggerFragment<FC : FragmentComponent> : BaseFragment() {

    /**
     * Set only in onCreate, so reading it any earlier throws, since it is lateinit.
     */
    protected lateinit var daggerComponent: FC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        daggerComponent = initDaggerComponent()
        onDaggerComponentReady(daggerComponent)
    }

    protected abstract fun initDaggerComponent(): FC

    protected abstract fun onDaggerComponentReady(daggerComponent: FC)

    protected val appComponent: AppComponent get() = SCNApplication.app.appComponent
}
