/*
 * Shows the details screen for a device of this kind by pairing the shared details fragment base
 * with its own Dagger component and view model. The component is built from the app component,
 * then injects this fragment, which supplies the factory used to create the view model on first
 * access.
 */
package com.jalraren.android.ui.fragment.details.sky_snap

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerNewSnapDetailsComponent
import com.jalraren.android.di.component.NewSnapDetailsComponent
import com.jalraren.android.ui.fragment.details.base.BaseDetailsFragment
import javax.inject.Inject

/**
 * Details fragment for [NewSkySnap] device
 */
class NewSnapDetailsFragment : BaseDetailsFragment<NewSnapDetailsComponent, NewSnapDetailsViewModel>() {

    companion object {
        /**
         * Creates the fragment with the snap id stored under the "deviceId" argument key, so any
         * reader of that key must use the same name.
         */
        fun build(snapId: Int): NewSnapDetailsFragment {
            val args = Bundle()
            val details = NewSnapDetailsFragment()
            args.apply { putInt("deviceId", snapId) }
            details.arguments = args

            return details
        }
    }

    @Inject
    lateinit var vmFactory: NewSnapDetailsViewModel.Factory
    /**
     * The lazy delegate runs only on first access, which must come after inject, or the lateinit
     * factory throws UninitializedPropertyAccessException.
     */
    override val viewModel: NewSnapDetailsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(NewSnapDetailsViewModelImpl::class.java)
    }

    override fun initDaggerComponent(): NewSnapDetailsComponent =
        DaggerNewSnapDetailsComponent
            .builder()
            .appComponent(appComponent)
            .build()

    /**
     * Fills vmFactory and any other injected fields.
     */
    override fun onDaggerComponentReady(daggerComponent: NewSnapDetailsComponent) {
        daggerComponent.inject(this)
    }
}
