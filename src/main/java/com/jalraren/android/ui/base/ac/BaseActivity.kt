/*
 * Shared activity setup: onCreate injects dependencies from the application component, sets the
 * layout, colors the navigation bar on API 26 and up, and installs the main_toolbar view as the
 * action bar when it exists. Subclasses supply the layout resource. They may call
 * initToolbarUpButton to show an up arrow, and a tap on it is sent to back handling.
 */
package com.jalraren.android.ui.base.ac

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.di.component.AppComponent
import com.jalraren.android.repository.preference.PreferenceRepository
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {

    @Inject
    protected lateinit var preference: PreferenceRepository

    var baseToolbar: Toolbar? = null

    abstract fun getLayoutRes(): Int

    protected val appComponent: AppComponent
        get() = SCNApplication.app.appComponent

//------------------------------------- OVERRIDE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs first, so preference is set before any subclass code that follows
        // super.onCreate.
        appComponent.inject(this)

        // -1 means no layout, so initToolbar then finds no toolbar and leaves the action bar
        // unset.
        if (getLayoutRes() != -1) setContentView(getLayoutRes())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        }

        initToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

//------------------------------------- PRIVATE
    protected fun initToolbarUpButton(): ActionBar? {
        // Returns the action bar after enabling up navigation, or null when no support action bar
        // is set.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            return this
        }

        return null
    }

    private fun initToolbar() {
        baseToolbar = findViewById(R.id.main_toolbar)

        baseToolbar?.let {
            setSupportActionBar(it)
        }
    }

}
