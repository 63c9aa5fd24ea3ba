/*
 * Opens a screen that shows one controller group, given a title resource, a Uri and a type in the
 * launch intent. start packs those extras. onCreate sets the title and, on a first start, clears
 * the stored controller and adds CtlGroupDetailsFragment built from the Uri and type. The Dagger
 * component injects eventReceiver, which the refresh menu item uses to post an update event.
 */
package com.jalraren.android.ui.activity.ctl_group_details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import com.jalraren.android.R
import com.jalraren.android.di.component.CtlGroupDetailsActivityComponent
import com.jalraren.android.di.component.DaggerCtlGroupDetailsActivityComponent
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.base.ac.BaseDaggerActivity
import com.jalraren.android.ui.fragment.ctl_group_details.CtlGroupDetailsFragment
import javax.inject.Inject

class CtlGroupDetailsActivity : BaseDaggerActivity<CtlGroupDetailsActivityComponent>() {

    @Inject
    lateinit var eventReceiver: EventReceiver

    companion object {

        @JvmStatic
        fun start(context: Context, title: Int, uri: Uri, type: Int) {
            val starter = Intent(context, CtlGroupDetailsActivity::class.java)
                .putExtra("title", title)
                .putExtra("uri", uri)
                .putExtra("type", type)
            context.startActivity(starter)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.ac_common
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setTitle(getTitleRes())
        initToolbarUpButton()

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            preference.clearController()

            attachCtlGroupDetailsFragment()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.refresh_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.refresh -> {
                // Posts an update with true; returning true consumes the item, so the base class
                // never sees it.
                eventReceiver.onUpdateDataEvent(true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun initDaggerComponent(): CtlGroupDetailsActivityComponent {
        return DaggerCtlGroupDetailsActivityComponent.builder()
            .appComponent(appComponent)
            .build()
    }

    override fun onDaggerComponentReady(daggerComponent: CtlGroupDetailsActivityComponent) {
        // Fills eventReceiver; touching that lateinit field before this runs throws.
        daggerComponent.inject(this)
    }

    /**
     * Add fragment to container
     */
    private fun attachCtlGroupDetailsFragment() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, CtlGroupDetailsFragment.build(getUri(), getType()))
            .commitAllowingStateLoss()
    }

    private fun getTitleRes(): Int {
        return intent.getIntExtra("title", 0)
    }

    private fun getUri(): Uri {
        // Expects the Uri that start put under the same key.
        return intent.getParcelableExtra<Parcelable>("uri") as Uri
    }

    private fun getType(): Int {
        return intent.getIntExtra("type", 0)
    }
}
