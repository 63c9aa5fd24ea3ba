/*
 * Hosts the password recovery screen. start puts an email into the launching intent, and onCreate
 * sets the title and close icon. On a fresh launch only, onCreate adds a RecoveryFragment built
 * with that email, and the keyboard is hidden whenever the screen pauses.
 */
package com.jalraren.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.jalraren.android.R
import com.jalraren.android.extension.hideKeyboard
import com.jalraren.android.ui.base.ac.BaseActivity
import com.jalraren.android.ui.fragment.recovery.RecoveryFragment

class RecoveryActivity : BaseActivity() {
    override fun getLayoutRes(): Int = R.layout.ac_common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.run {
            setTitle(R.string.ac_recovery_title)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }

        initToolbarUpButton()

        // After recreation the fragment manager restores the fragment already added, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            attachRecoveryFragment()
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun attachRecoveryFragment() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, RecoveryFragment.build(email))
            .commitAllowingStateLoss()
    }

    private val email: String
        get() {
            // Yields an empty string when the intent has no extras or no EMAIL entry.
            val extras = intent.extras
            return extras?.getString(EMAIL, "") ?: ""
        }

    companion object {

        private const val EMAIL = "EMAIL"

        @JvmStatic
        fun start(context: Context, email: String) {
            val intent = Intent(context, RecoveryActivity::class.java)
            intent.putExtra(EMAIL, email)
            context.startActivity(intent)
        }
    }
}
