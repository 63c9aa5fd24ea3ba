/*
 * Carries an integer error code with the message and cause of a failure, with companion defaults
 * and a check that accepts only five fixed HTTP status codes.
 */
package com.jalraren.android.data.api.exception

import java.net.HttpURLConnection

data class SCNException(
        val errorCode: Int = CODE_UNKNOWN,
        override val message: String? = EMPTY_ERROR_MESSAGE,
        override val cause: Throwable? = null
) : Exception(message, cause) {

    companion object {
        const val CODE_UNKNOWN = -9999
        const val CODE_TIME_OUT = 666

        const val EMPTY_ERROR_MESSAGE = "empty error message"

        /**
         * Returns false for CODE_UNKNOWN and CODE_TIME_OUT, since neither is among the five listed
         * statuses.
         */
        fun isKnownCode(code: Int) =
                code == HttpURLConnection.HTTP_OK ||                        // 200
                        code == HttpURLConnection.HTTP_FORBIDDEN ||         // 403
                        code == HttpURLConnection.HTTP_INTERNAL_ERROR ||    // 500
                        code == HttpURLConnection.HTTP_BAD_REQUEST ||       // 400
                        code == HttpURLConnection.HTTP_UNAUTHORIZED         // 401

    }
}
