/*
 * Shows the settings list screen: a recycler whose contents, single-row updates, progress
 * indicator and toasts are all driven by the view model's LiveData streams. The lazy viewModel
 * reads the lateinit vmFactory on first access, so Dagger injection through onDaggerComponentReady
 * must have run before onActivityCreated touches it. Row clicks come back from the view model as
 * positions and are routed to other activities or a dialog. The toolbar is handed to the host
 * activity only when that activity implements ToolbarProvider.
 */
package com.jalraren.android.ui.fragment.settings

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerSettingsComponent
import com.jalraren.android.di.component.SettingsComponent
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.extension.toastShort
import com.jalraren.android.ui.activity.TextSettingsActivity
import com.jalraren.android.ui.activity.TourActivity
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.adapter.base.BaseRecyclerAdapter
import com.jalraren.android.ui.base.fr.BaseVMFragment
import com.jalraren.android.ui.listener.ToolbarProvider
import kotlinx.android.synthetic.main.fr_settings.*
import javax.inject.Inject

class SettingsFragment : BaseVMFragment<SettingsComponent, SettingsViewModel>() {

    companion object {

        const val TAG = "SettingsFragment"

        fun build() = SettingsFragment()
    }

    private var toolbarProvider: ToolbarProvider? = null

    @Inject
    lateinit var vmFactory: SettingsViewModel.Factory
    /**
     * Reading this before injection would throw UninitializedPropertyAccessException from the
     * lateinit vmFactory; the factory is asked for the concrete SettingsViewModelImpl class.
     */
    override val viewModel: SettingsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(SettingsViewModelImpl::class.java)
    }

    /**
     * Created on first use in onActivityCreated, when the fragment is attached and context is
     * available.
     */
    private val baseRecyclerAdapter: BaseRecyclerAdapter by lazy {
        BaseRecyclerAdapter(context)
    }

    override fun getLayoutRes() = R.layout.fr_settings

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // For a host that is not a ToolbarProvider the field stays null, and setToolbar is then
        // skipped by the safe call.
        if (context is ToolbarProvider) toolbarProvider = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        toolbar.title = getString(R.string.dr_settings)
        toolbarProvider?.setToolbar(toolbar)

        with(fr_settings_recycler) {
            // Tells the recycler that its size does not depend on the adapter contents, so content
            // changes do not force a relayout of the recycler itself.
            setHasFixedSize(true)
            adapter = baseRecyclerAdapter
        }

        // Observers are registered only after the adapter is attached, so the first itemsData
        // emission fills an adapter the recycler already shows.
        bindVM(viewModel)
    }

    override fun initDaggerComponent() = DaggerSettingsComponent
        .builder()
        .appComponent(appComponent)
        .build()

    override fun onDaggerComponentReady(daggerComponent: SettingsComponent) {
        daggerComponent.inject(this)
    }

    private fun bindVM(vm: SettingsViewModel) {
        with(vm) {
            toastEvent.observe(this@SettingsFragment, Observer<Int> {
                activity?.toastShort(it)
            })
            isLoading.observe(this@SettingsFragment, Observer<Boolean> {
                changeStateView(it)
            })
            clickItemsEvent.observe(this@SettingsFragment, Observer<Int> { onClickByPosition(it) })
            itemByPositionEvent.observe(this@SettingsFragment, Observer<Pair<BaseListItem, Int>> {
                replaceItemByPosition(it)
            })
            itemsData.observe(this@SettingsFragment, Observer<List<BaseListItem>> {
                replaceItems(it)
            })
        }
    }

    // Opens the screen that belongs to the clicked settings row
    private fun onClickByPosition(clickPosition: Int) {
        // A click that arrives after the fragment is detached has no activity and is dropped.
        val fragmentActivity = activity ?: return
        // Positions not listed, such as 5 or 7, do nothing here; for 1 to 3 the same number is
        // passed on to TextSettingsActivity.start.
        when (clickPosition) {
            1 -> TextSettingsActivity.start(fragmentActivity, 1)
            2 -> TextSettingsActivity.start(fragmentActivity, 2)
            3 -> TextSettingsActivity.start(fragmentActivity, 3)
            8 -> viewModel.showEmersonSettingsDialog(fragmentActivity.supportFragmentManager)
            10 -> TourActivity.start(fragmentActivity, false)
        }
    }

    private fun replaceItemByPosition(posAndItem: Pair<BaseListItem, Int>) {
        // The pair carries the new item first and its target position second; for example, (item,
        // 6) is ignored, while (item, 7) replaces row 7.
        val pos = posAndItem.second

        // Only these rows are updated in place
        if (pos == 5 || pos == 7 || pos == 8) {
            baseRecyclerAdapter.replaceElementByPos(posAndItem.first, posAndItem.second)
        }
    }

    private fun replaceItems(items: List<BaseListItem>) {
        baseRecyclerAdapter.replaceElements(items)
        // The whole list is redrawn, since replacing the elements alone does not notify the
        // recycler.
        baseRecyclerAdapter.notifyDataSetChanged()
    }

    private fun changeStateView(state: Boolean) {
        // isLoading true disables the recycler and shows the progress view; false re-enables it
        // and hides the progress view.
        val enableState = !state
        fr_settings_recycler.isEnabled = enableState

        if (enableState) fr_settings_progress.hide() else fr_settings_progress.show()
    }
}
