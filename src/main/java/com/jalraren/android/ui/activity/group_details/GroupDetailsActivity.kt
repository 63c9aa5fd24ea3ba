/*
 * Hosts one GroupDetailsFragment in a container and connects the toolbar's search and refresh
 * actions to it. start passes the group id and path as intent extras, and they are read back only
 * when the fragment is first attached. Search text is trimmed and sent to the hosted fragment only
 * when it implements SearchableListFragment, while refresh goes to the injected EventReceiver.
 * Whether search was expanded, and its query, are saved with the instance state and replayed the
 * next time onCreateOptionsMenu runs.
 */
package com.jalraren.android.ui.activity.group_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerGroupDetailsActivityComponent
import com.jalraren.android.di.component.GroupDetailsActivityComponent
import com.jalraren.android.extension.hideKeyboard
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.base.ac.BaseDaggerActivity
import com.jalraren.android.ui.fragment.group_details.GroupDetailsFragment
import com.jalraren.android.ui.listener.SearchableListFragment
import com.jalraren.android.ui.listener.ToolbarProvider
import javax.inject.Inject

class GroupDetailsActivity : BaseDaggerActivity<GroupDetailsActivityComponent>(), ToolbarProvider, SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    /**
     * Null until setToolbar is called, so getActivityToolbar can return null.
     */
    private var groupDetailsToolbar: Toolbar? = null

    @Inject
    lateinit var eventReceiver: EventReceiver

    private var searchView: SearchView? = null
    private var searchItem: MenuItem? = null
    /**
     * Restored state that onCreateOptionsMenu uses to re-expand search and refill its query.
     */
    private var hasSearchViewFocus = false
    private var searchRequest: CharSequence = ""
    private var fragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            attachGroupDetailsFragment()
        } else {
            // After recreation the fragment manager has already restored the fragment, so only the
            // reference is looked up here. Attaching again would add a second copy.
            fragment = supportFragmentManager.findFragmentById(R.id.container)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context,
                  groupId: Int,
                  groupPath: String) {
            Intent(context, GroupDetailsActivity::class.java).apply {
                putExtra("groupId", groupId)
                putExtra("groupPath", groupPath)
            }.also { intent ->
                context.startActivity(intent)
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            hasSearchViewFocus = savedInstanceState.getBoolean("hasFocus")
            searchRequest = savedInstanceState.getCharSequence("searchRequest") ?: ""
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Despite the key name, this records whether the search item is expanded, not keyboard
        // focus. It is false if the menu was never created.
        val hasFocus = searchView != null && searchItem?.isActionViewExpanded ?: false
        outState.putBoolean("hasFocus", hasFocus)
        outState.putCharSequence("searchRequest", searchView?.query ?: "")
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        closeSearchViewKeyboard()
        super.onPause()
    }

    override fun getLayoutRes(): Int {
        return R.layout.part_container
    }

    override fun initDaggerComponent(): GroupDetailsActivityComponent {
        return DaggerGroupDetailsActivityComponent.builder()
            .appComponent(appComponent)
            .build()
    }

    override fun onDaggerComponentReady(daggerComponent: GroupDetailsActivityComponent) {
        daggerComponent.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_refresh_menu, menu)

        searchItem = menu.findItem(R.id.search)
        searchItem?.setOnActionExpandListener(this)
        searchView = searchItem?.actionView as SearchView
        searchView?.setOnSearchClickListener {
            // Widens the expanded search field to the toolbar's full width.
            it.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        searchView?.setOnQueryTextListener(this)
        searchView?.queryHint = getString(R.string.sm_search_hint)

        // Replays the saved search without submitting it. The keyboard is hidden so a rotation
        // does not pop it open.
        if (hasSearchViewFocus) {
            searchItem?.expandActionView()
            searchView?.setQuery(searchRequest, false)
            closeSearchViewKeyboard()
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up button behaves like Back.
            android.R.id.home -> onBackPressed()
            R.id.refresh -> eventReceiver.onUpdateDataEvent(true)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun getActivityToolbar(): Toolbar? = groupDetailsToolbar

    override fun setToolbar(toolbar: Toolbar) {
        groupDetailsToolbar = toolbar
        setSupportActionBar(toolbar)
        initToolbarUpButton()
    }

    /**
     * Clearing focus ends editing, and returning false leaves the default submit handling to
     * SearchView.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        searchView?.clearFocus()
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        fragment.let {
            if (it is SearchableListFragment) {
                // For example, the text "  abc\n" is sent as "abc". Results arrive on each change,
                // not on submit.
                with(newText) {
                    // Strips spaces and control characters from both ends
                    val trimmed: CharSequence = this.trim { char -> char <= ' ' }
                    it.search(trimmed.toString())
                }
            }
        }
        return false
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        // Returning true always lets the search item collapse.
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        fragment.let {
            if (it is SearchableListFragment) {
                // Jumps the list to its start before results change, then returning true lets the
                // item expand.
                it.scrollToTop()
            }
        }
        return true
    }

    private fun attachGroupDetailsFragment() {
        // The reference is kept so that later search and scroll calls reach the same instance.
        GroupDetailsFragment.build(groupId, groupPath).also {
            fragment = it
        }?.let {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, it)
                .commitAllowingStateLoss()
        }
    }

    private fun closeSearchViewKeyboard() {
        searchView?.let {
            if (it.hasFocus()) {
                // The keyboard is hidden before focus is cleared, and only when the field holds
                // focus.
                it.hideKeyboard()
                it.clearFocus()
            }
        }
    }

    private val groupId: Int
        get() = intent.getIntExtra("groupId", 0)
    private val groupPath: String
        get() = intent.getStringExtra("groupPath")
}
