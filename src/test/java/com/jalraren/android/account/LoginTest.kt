/*
 * Drives LoginActivity through its views against the server that the base class starts, checking
 * three paths. With the right credentials, the user's id, organization, email, token and names are
 * stored and the main screen opens. A wrong password shows a dialog whose positive button opens
 * recovery with the typed email. An empty or malformed email is refused by a toast, and no dialog
 * or new screen follows.
 */
package com.jalraren.android.account

import android.app.AlertDialog as FrameworkAlertDialog
import androidx.appcompat.app.AlertDialog
import com.jalraren.android.R
import com.jalraren.android.ui.activity.LoginActivity
import com.jalraren.android.ui.activity.RecoveryActivity
import com.jalraren.android.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Log in, and the sign-in trouble dialog. */
class LoginTest : AccountTest() {

    @Test
    fun rightCredentialsStoreTheUserAndOpenTheMainScreen() {
        // signIn drains intents queued earlier, so the intent returned here is the one this log-in
        // started.
        val started = signIn("ada@example.com", "Secret#1")
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val preference = app.appComponent.preferenceRepository()
        assertEquals("1", preference.getId())
        assertEquals("1", preference.getOrganization())
        assertEquals("ada@example.com", preference.getEmail())
        // The token and the names checked next come from the seed the server was started with.
        assertEquals("a7Rk2pQw9LmZ3xV8", preference.getAuth())
        assertEquals("Ada" to "Lovelace", preference.firstName to preference.lastName)
    }

    @Test
    fun wrongPasswordShowsTheTroubleDialogWhoseForgotButtonOpensRecoveryWithTheEmail() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.login_login, "ada@example.com")
        login.type(R.id.login_pass, "wrong")
        login.click(R.id.login_sing_in)
        // The dialog shows only after the server answers, so the main looper is run until it
        // appears.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A failed log-in leaves the stored email empty.
        assertEquals("", app.appComponent.preferenceRepository().getEmail())
        dialog.getButton(FrameworkAlertDialog.BUTTON_POSITIVE).performClick()
        var recovery: android.content.Intent? = null
        // The recovery screen is started from the dialog's click and may need more looper work, so
        // its intent is polled for.
        idleUntil { recovery = shadowOf(login).nextStartedActivity; recovery != null }
        assertEquals(RecoveryActivity::class.java.name, recovery!!.component!!.className)
        assertEquals("ada@example.com", recovery!!.getStringExtra("EMAIL"))
    }

    @Test
    fun anEmptyOrMalformedEmailIsRefusedBeforeAnyCall() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.login_pass, "Secret#1")
        login.click(R.id.login_sing_in)
        // With the email field empty, the first check refuses the input with its own message.
        assertEquals(login.getString(R.string.please_enter_your_email), ShadowToast.getTextOfLatestToast())
        // This address is not empty, so it reaches the format check and gets the invalid-email
        // message instead.
        login.type(R.id.login_login, "ada@example")
        login.click(R.id.login_sing_in)
        assertEquals(login.getString(R.string.the_email_entered_invalid), ShadowToast.getTextOfLatestToast())
        // Runs pending main-looper work, so that any dialog or screen a request would have caused
        // shows up for the assertions below.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
