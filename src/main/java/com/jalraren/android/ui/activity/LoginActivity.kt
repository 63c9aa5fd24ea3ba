/*
 * Shows the login screen: start() launches it as the root of a fresh task, and onCreate places a
 * LoginFragment in the container on first creation only.
 */
package com.jalraren.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jalraren.android.R
import com.jalraren.android.ui.base.ac.BaseActivity
import com.jalraren.android.ui.fragment.login.LoginFragment

class LoginActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // CLEAR_TASK takes effect only together with NEW_TASK; combined, they clear the target
            // task's existing activities, so this screen becomes its only one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun getLayoutRes() = R.layout.ac_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On restore the FragmentManager already holds the LoginFragment, so it is not added a
        // second time.
        if (savedInstanceState == null) {
            attachLoginFragment()
        }
    }

    private fun attachLoginFragment() {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val fragment = LoginFragment.build()
        transaction.add(R.id.container, fragment).commitAllowingStateLoss()
    }
}
