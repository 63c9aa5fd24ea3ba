/*
 * Routes the launch and then always closes itself. As task root, it opens LoginActivity if both
 * the stored email and password log are empty, or MainActivity if either is set. Otherwise it only
 * finishes.
 */
package com.jalraren.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.jalraren.android.ui.activity.main.MainActivity
import com.jalraren.android.ui.base.ac.BaseActivity

class SplashActivity : BaseActivity() {

    override fun getLayoutRes(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isTaskRoot) {
            val email = preference.getEmail()
            val passwordLog = preference.getPasswordLog()
            startActivity(if (TextUtils.isEmpty(email) && TextUtils.isEmpty(passwordLog)) {
                Intent(this, LoginActivity::class.java)
            } else {
                Intent(this, MainActivity::class.java)
            })

        }
        finish()
    }

}
