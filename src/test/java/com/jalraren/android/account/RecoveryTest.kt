/*
 * Drives password recovery through the screens under Robolectric. The log-in screen hands the
 * typed email to the recovery screen through the intent it starts, and the recovery screen sends
 * it and answers with a toast. The shared helper waits for that toast, and each test then checks
 * its text and, for a known user, the reset count in the cloud state.
 */
package com.jalraren.android.account

import android.widget.EditText
import com.jalraren.android.R
import com.jalraren.android.ui.activity.LoginActivity
import com.jalraren.android.ui.activity.RecoveryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Recover the password from the log-in screen's "forgot password". */
class RecoveryTest : AccountTest() {

    /** Opens recovery from the log-in screen with [email] typed there and sends it. */
    private fun recover(email: String): RecoveryActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.login_login, email)
        login.click(R.id.login_forgot)
        // The recovery screen is built from the intent the log-in screen started, so the prefilled
        // email checked next proves the hand-over.
        val recovery = Robolectric.buildActivity(RecoveryActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        assertEquals(email, recovery.findViewById<EditText>(R.id.recovery_email).text.toString())
        recovery.click(R.id.recovery_button)
        // The request finishes asynchronously. Waiting for the first toast lets callers read the
        // latest toast without racing it.
        idleUntil { ShadowToast.shownToastCount() > 0 }
        return recovery
    }

    @Test
    fun aKnownEmailIsToldTheMailWasSent() {
        val recovery = recover("ada@example.com")
        assertEquals(recovery.getString(R.string.email_send), ShadowToast.getTextOfLatestToast())
        // Exactly one reset is recorded for ada, so one click must reach the server once.
        assertEquals(1, cloud.state().user("ada@example.com").resetRequests)
    }

    @Test
    fun anUnknownEmailShowsTheServersMessage() {
        recover("nobody@example.com")
        // The server's message is shown word for word, with the email inside it.
        assertEquals("No account is registered with nobody@example.com", ShadowToast.getTextOfLatestToast())
    }
}
