/*
 * Hosts the barcode reader fragment in its own layout and offers an intent factory for launching
 * it. The fragment is added only when there is no saved state, because on recreation the fragment
 * manager restores it.
 */
package com.jalraren.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.jalraren.android.R
import com.jalraren.android.ui.base.ac.BaseActivity
import com.jalraren.android.ui.fragment.BarcodeReaderFragment

class BarcodeReaderActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun getIntent(context: Context) = Intent(context, BarcodeReaderActivity::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.ac_barcode_reader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            attachBarcodeReaderFragment()
        }
    }

    private fun attachBarcodeReaderFragment() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.ac_container, BarcodeReaderFragment.build())
            .commitAllowingStateLoss()
    }
}
