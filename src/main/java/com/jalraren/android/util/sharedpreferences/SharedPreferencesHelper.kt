package com.jalraren.android.util.sharedpreferences

import android.content.SharedPreferences

/**
 * Base of the preference stores: holds the SharedPreferences file they read and write.
 */
open class SharedPreferencesHelper(protected val sharedPreferences: SharedPreferences)
