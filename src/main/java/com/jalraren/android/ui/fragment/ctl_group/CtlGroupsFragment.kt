/*
 * Shows the ctl groups as a list and opens a details screen when the view model asks for it. The
 * Dagger component built from appComponent injects vmFactory, which the lazy viewModel reads, so
 * injection has to happen before viewModel is first used. In onActivityCreated the fragment sets
 * up the toolbar and adapter, then observes three view model streams: loading state toggles the
 * progress bar, item lists go to the adapter, and detail events start CtlGroupDetailsActivity.
 */
package com.jalraren.android.ui.fragment.ctl_group

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.R
import com.jalraren.android.di.component.CtlGroupsComponent
import com.jalraren.android.di.component.DaggerCtlGroupsComponent
import com.jalraren.android.domain.entity.CtlGroup
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.ui.activity.ctl_group_details.CtlGroupDetailsActivity
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.adapter.base.BaseRecyclerAdapter
import com.jalraren.android.ui.base.fr.BaseVMFragment
import com.jalraren.android.ui.listener.ToolbarProvider
import kotlinx.android.synthetic.main.fr_ctl_groups.*
import javax.inject.Inject

class CtlGroupsFragment : BaseVMFragment<CtlGroupsComponent, CtlGroupsViewModel>() {

    companion object {

        const val TAG = "CtlGroupsFragment"

        @JvmStatic
        fun build(): CtlGroupsFragment {
            return CtlGroupsFragment()
        }
    }

    @Inject
    lateinit var vmFactory: CtlGroupsViewModel.Factory

    /**
     * Built on first access from the injected factory; reading it before injection throws because
     * vmFactory is lateinit. ViewModelProviders keeps one instance per fragment, and that instance
     * survives configuration changes.
     */
    override val viewModel: CtlGroupsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)[CtlGroupsViewModelImpl::class.java]
    }

    /**
     * Lazy, so context is read on first use in onActivityCreated, when the fragment is attached.
     */
    private val baseRecyclerAdapter by lazy { BaseRecyclerAdapter(context) }

    /**
     * Stays null if the host activity does not implement ToolbarProvider; the toolbar is then
     * titled but not handed on.
     */
    private var toolbarProvider: ToolbarProvider? = null

    override fun getLayoutRes(): Int = R.layout.fr_ctl_groups

    override fun initDaggerComponent(): CtlGroupsComponent =
        DaggerCtlGroupsComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: CtlGroupsComponent) {
        daggerComponent.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? ToolbarProvider)?.apply { toolbarProvider = this }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view!! call throws if the fragment has no view. A layout without a toolbar id skips
        // both the title and the provider.
        view!!.findViewById<Toolbar>(R.id.toolbar)?.let{
            it.title = getString(R.string.dr_ctl_groups)
            toolbarProvider?.setToolbar(it)
        }
        recycler_view.adapter = baseRecyclerAdapter
        // With no item animator, diff updates redraw rows without change animations.
        recycler_view.itemAnimator = null
        viewModel.apply {
            isLoading.observe(this@CtlGroupsFragment, Observer { onProgressState(it) })
            getCtlGroups().observe(this@CtlGroupsFragment, Observer { updateRecyclerAdapter(it) })
            displayCtlDetailsEvent.observe(this@CtlGroupsFragment, Observer { displayCtlGroupDetails(it) })
        }
    }

    /**
     * The event is dropped when the fragment is detached and context is null.
     */
    private fun displayCtlGroupDetails(ctlGroup: CtlGroup) {
        context?.let {
            CtlGroupDetailsActivity.start(it, ctlGroup.header, ctlGroup.uri, ctlGroup.deviceType)
        }
    }

    private fun updateRecyclerAdapter(items: List<BaseListItem>) =
        baseRecyclerAdapter.replaceElementsWithDiffUtil(items, false)

    private fun onProgressState(state: Boolean) {
        if (state) progress_bat.show() else progress_bat.hide()
    }
}
