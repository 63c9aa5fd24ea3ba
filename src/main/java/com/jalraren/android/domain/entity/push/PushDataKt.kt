/*
 * Data-payload keys read by PushData, plus its log tag.
 */
package com.jalraren.android.domain.entity.push

internal const val PUSH_TITLE = "title"

internal const val PUSH_MESSAGE = "message"

internal const val TAG = "PushData"
