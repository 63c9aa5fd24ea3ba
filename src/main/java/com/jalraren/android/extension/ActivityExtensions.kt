package com.jalraren.android.extension

import android.Manifest
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import com.jalraren.android.util.ContextUtils
import com.jalraren.android.util.ToastUtils
import com.jalraren.android.util.UiUtils

/**
 * Logging helpers; Java code calls them as ActivityExtensionsKt.logD / logE.
 */
fun logD(tag: String, message: String) {
    Log.d(tag, message)
}

/**
 * The same with the tag as receiver: TAG.logD(message).
 */
@JvmName("logDTag")
fun String.logD(message: String) = logD(this, message)

fun logE(tag: String, message: String, throwable: Throwable?) {
    Log.e(tag, message, throwable)
}

/**
 * Toasts go through ToastUtils, so a new message replaces the one on screen.
 */
fun Context.toastShort(@StringRes resId: Int) = ToastUtils.shortShow(this, resId)

fun Context.toastShort(message: String?) = ToastUtils.shortShow(this, message)

fun Context.toastLong(@StringRes resId: Int) = ToastUtils.longShow(this, resId)

@JvmName("toastLongIn")
fun toastLong(context: Context, @StringRes resId: Int) = context.toastLong(resId)

/**
 * Hides the soft keyboard of the focused view; with no focused view there is nothing to hide.
 */
fun Activity.hideKeyboard() {
    currentFocus?.let { UiUtils.hideKeyboard(it) }
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun hideKeyboard(view: View) = UiUtils.hideKeyboard(view)

fun showKeyboard(view: View) = UiUtils.showKeyboard(view)

/**
 * The current Configuration orientation (ORIENTATION_PORTRAIT = 1, ORIENTATION_LANDSCAPE = 2).
 */
fun Context.orientation(): Int = resources.configuration.orientation

@JvmName("orientationOf")
fun orientation(context: Context): Int = context.orientation()

val Context.isCameraPermissionGranted: Boolean
    get() = ContextUtils.isCameraPermissionGranted(this)

val Activity.isCameraShouldShowRequestPermissionRationale: Boolean
    get() = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)

fun Context.isLocationPermissionGranted(): Boolean = ContextUtils.isLocationPermissionGranted(this)

fun Activity.isLocationShouldShowRequestPermissionRationale(): Boolean =
    ContextUtils.isLocationShouldShowRequestPermissionRationale(this)
