/*
 * Shows one of three bundled text assets chosen by an int type passed through start. onCreate
 * reads the type from the intent, sets the matching title through prepareTitle and fills the text
 * view with what getAssetsText reads.
 */
package com.jalraren.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView

import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.domain.enums.TextSettingsActivityType
import com.jalraren.android.ui.base.ac.BaseActivity

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class TextSettingsActivity : BaseActivity() {

    override fun getLayoutRes(): Int = R.layout.ac_text_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbarUpButton()
        val type = textSettingsType
        supportActionBar?.setTitle(prepareTitle(type))
        findViewById<TextView>(R.id.text_settings).text = getAssetsText(type)
    }

    /**
     * Reads the whole asset at once on the calling thread; a read error is logged and whatever was
     * read before it is returned.
     */
    private fun getAssetsText(@TextSettingsActivityType type: Int): String {
        val stringBuilder = StringBuilder("")
        var fileName = ""
        // 1: privacy policy, 2: terms of service, 3: open source components
        when (type) {
            TextSettingsActivityType.POLICY -> fileName = FILE_NAME_PRIVACY_POLICY
            TextSettingsActivityType.TERMS -> fileName = FILE_NAME_TERMS_OF_SERVICE
            TextSettingsActivityType.LIBRARIES -> fileName = FILE_NAME_OPEN_SOURCE_COMPONENTS
        }

        val assetsManager = SCNApplication.app.assets
        val reader = BufferedReader(InputStreamReader(assetsManager.open(fileName)))

        try {
            while (true) {
                val line = reader.readLine() ?: break
                // Each line gets a newline before it, so lines "a" and "b" produce "\na\nb": a
                // leading break and no trailing one.
                stringBuilder.append("\n").append(line)
            }
        } catch (e: IOException) {
            Log.e(TAG, "Error Reading File", e)
        } finally {
            // Closing is attempted whatever happened while reading, and a close failure is only
            // logged so the text is still returned.
            try {
                reader.close()
            } catch (e: IOException) {
                Log.e(TAG, "Error Closing File", e)
            }
        }

        return stringBuilder.toString()
    }

    /**
     * Falls back to POLICY when the intent carries no TEXT_TYPE extra; it is read anew on each
     * access, and onCreate reads it once into a local.
     */
    @TextSettingsActivityType
    private val textSettingsType: Int
        get() = intent.getIntExtra(TEXT_TYPE, TextSettingsActivityType.POLICY)

    private fun prepareTitle(@TextSettingsActivityType type: Int): Int {
        when (type) {
            TextSettingsActivityType.POLICY -> return R.string.privacy_policy
            TextSettingsActivityType.TERMS -> return R.string.terms_of_use
            TextSettingsActivityType.LIBRARIES -> return R.string.open_source_libs
            else -> return -1
        }
    }

    companion object {
        private const val TAG = "TextSettingsActivity"
        private const val TEXT_TYPE = "TEXT_TYPE"
        private const val FILE_NAME_PRIVACY_POLICY = "PrivacyPolicy.txt"
        private const val FILE_NAME_TERMS_OF_SERVICE = "TermsOfService.txt"
        private const val FILE_NAME_OPEN_SOURCE_COMPONENTS = "OpenSourceComponents.txt"

        /**
         * Callers pass one of the TextSettingsActivityType values; it is stored under TEXT_TYPE
         * and read back by textSettingsType.
         */
        @JvmStatic
        fun start(context: Context, @TextSettingsActivityType type: Int) {
            val intent = Intent(context, TextSettingsActivity::class.java)
            intent.putExtra(TEXT_TYPE, type)
            context.startActivity(intent)
        }
    }
}
