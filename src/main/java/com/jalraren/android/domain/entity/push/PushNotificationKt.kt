/*
 * Vibration durations in milliseconds, and the id and name of the one notification channel.
 */
package com.jalraren.android.domain.entity.push

internal const val VIBRATE_350 = 350.toLong()

internal const val VIBRATE_500 = 500.toLong()

internal const val VIBRATE_400 = 400.toLong()

internal const val ANDROID_O_CHANNEL_ID = "ANDROID_O_CHANNEL_ID"

internal const val ANDROID_O_CHANNEL_NAME = "ANDROID_O_CHANNEL_NAME"
