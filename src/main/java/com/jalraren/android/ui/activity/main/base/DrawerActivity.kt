/*
 * Base for activities whose layout holds a DrawerLayout with id drawer_layout and a start-side
 * drawer. The drawer is looked up by id on each use instead of being kept in a field, so every
 * method expects the content view to be set already. prepareDrawerToggle must be called before
 * toolbar taps can reach the toggle. Visibility callbacks lock or unlock the drawer.
 */
package com.jalraren.android.ui.activity.main.base

import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.jalraren.android.R
import com.jalraren.android.di.component.base.ActivityComponent
import com.jalraren.android.ui.base.BaseViewModel
import com.jalraren.android.ui.base.ac.BaseVMActivity
import com.jalraren.android.ui.listener.OnChangeVisibilityListener

abstract class DrawerActivity<AC : ActivityComponent, VM : BaseViewModel>
    : BaseVMActivity<AC, VM>(), OnChangeVisibilityListener {

    private var drawerToggle: ActionBarDrawerToggle? = null

//------------------------------------- OVERRIDE
    override fun onBackPressed() {
        // Back first closes an open start drawer. Normal back handling runs only when the drawer
        // is already closed.
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Does not call BaseActivity's handler, so the home item no longer triggers back. Returns
     * false when no toggle exists.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean
            = drawerToggle?.onOptionsItemSelected(item) ?: false

    /**
     * true locks the drawer closed; false unlocks it.
     */
    override fun onChangeVisibility(state: Boolean) {
        findViewById<DrawerLayout>(R.id.drawer_layout)
            .setDrawerLockMode(if (state) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
    }

//------------------------------------- PROTECTED
    protected fun prepareDrawerToggle() {
        drawerToggle = ActionBarDrawerToggle(this,
            findViewById<DrawerLayout>(R.id.drawer_layout),
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        drawerToggle?.let {
            it.isDrawerSlideAnimationEnabled = false
            // syncState matches the indicator to the drawer's current state, and the listener then
            // keeps it in step.
            it.syncState()
            findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(it)
        }
    }

}
