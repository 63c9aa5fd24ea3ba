package com.jalraren.android.extension

import android.view.View
import com.jalraren.android.util.UiUtils

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE by default; hide(true) makes the view INVISIBLE, so it keeps its space in the layout.
 */
fun View.hide(keepSpace: Boolean = false) {
    visibility = if (keepSpace) View.INVISIBLE else View.GONE
}

/**
 * Read both as a property and as a call.
 */
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

@JvmName("isVisibleNow")
fun View.isVisible(): Boolean = isVisible

fun View.hideKeyboard() = UiUtils.hideKeyboard(this)
