/*
 * Wraps a Firebase RemoteMessage and copies its title and message data entries into mutable
 * fields, leaving either as an empty string when absent.
 */
package com.jalraren.android.domain.entity.push

import com.google.firebase.messaging.RemoteMessage
import com.jalraren.android.extension.logD

data class PushData(val notificationId: Int, val remoteMessage: RemoteMessage) {
    var title: String = ""
    var message: String = ""

    init {
        remoteMessage.data.let { data ->
            if (data.isEmpty()) {
                logD(TAG, "PushData is null or empty")
            } else {
                data[PUSH_TITLE]?.let { title = it }
                data[PUSH_MESSAGE]?.let { message = it }
            }
        }
    }
}
