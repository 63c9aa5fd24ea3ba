/*
 * Hosts the sign-up screen. On a fresh launch only, it adds a SignUpFragment seeded with an email
 * from the intent. When the fragment reports success through OnSignUpSuccessListener, the activity
 * returns RESULT_OK to its caller and closes.
 */
package com.jalraren.android.ui.activity

import android.os.Bundle

import com.jalraren.android.R
import com.jalraren.android.extension.hideKeyboard
import com.jalraren.android.ui.base.ac.BaseActivity
import com.jalraren.android.ui.fragment.sign_up.SignUpFragment
import com.jalraren.android.ui.listener.OnSignUpSuccessListener

class SignUpActivity : BaseActivity(), OnSignUpSuccessListener {

    override fun getLayoutRes(): Int = R.layout.ac_common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setTitle(R.string.ac_sign_up_title)

        initToolbarUpButton()

        // Skipped on recreation because the fragment manager restores the fragment already added.
        if (savedInstanceState == null) {
            attachSignUpFragment()
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun attachSignUpFragment() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, SignUpFragment.build(getEmail()))
            .commitAllowingStateLoss()
    }

    override fun onSignUpSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    private fun getEmail(): String {
        val extras = intent.extras
        // Reads the literal key EMAIL and yields an empty string when the extras or the entry are
        // absent.
        return extras?.getString("EMAIL") ?: ""
    }

}
