/*
 * Covers sign-up started from the log-in screen. openSignUp types an email on log-in, follows the
 * intent it starts into the sign-up screen, and keeps the log-in activity so a test can hand the
 * sign-up result back to it. send fills both password fields and submits. One test creates an
 * account and signs in with it, one hits an existing email, and one is refused before anything
 * reaches the cloud.
 */
package com.jalraren.android.account

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.jalraren.android.R
import com.jalraren.android.ui.activity.LoginActivity
import com.jalraren.android.ui.activity.SignUpActivity
import com.jalraren.android.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Sign up from the log-in screen. */
class SignUpTest : AccountTest() {

    /**
     * Set by every openSignUp call and read later to deliver the sign-up result, so openSignUp
     * must run before it is used.
     */
    private lateinit var login: LoginActivity

    /** Opens sign-up from the log-in screen with [email] typed there, as a user does. */
    private fun openSignUp(email: String): SignUpActivity {
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.login_login, email)
        login.click(R.id.login_signup)
        // nextStartedActivity removes the intent it returns, so each start can be read only once.
        val intent = shadowOf(login).nextStartedActivity
        return Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get()
    }

    private fun SignUpActivity.send(password: String, repeat: String) {
        type(R.id.signup_pass, password)
        type(R.id.signup_pass_repeat, repeat)
        click(R.id.signup_button)
    }

    @Test
    fun aNewEmailCreatesTheAccountAndLogInThenWorks() {
        val signUp = openSignUp("cleo@example.com")
        assertEquals("cleo@example.com", signUp.findViewById<EditText>(R.id.signup_email).text.toString())
        signUp.send("Secret#3", "Secret#3")
        // Success finishes the screen asynchronously. The result code is read only after
        // isFinishing turns true.
        idleUntil { signUp.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).resultCode)
        assertNotNull(cloud.state().user("cleo@example.com"))
        // The result is handed to log-in by hand, with a null data intent. Log-in then shows the
        // confirm-email toast checked next.
        shadowOf(login).receiveResult(Intent(login, SignUpActivity::class.java), Activity.RESULT_OK, null)
        assertEquals(login.getString(R.string.confirm_email), ShadowToast.getTextOfLatestToast())

        // Signing in with the new email and password must reach MainActivity, so the account the
        // cloud created accepts that password.
        assertEquals(MainActivity::class.java.name, signIn("cleo@example.com", "Secret#3").component!!.className)
    }

    @Test
    fun aTakenEmailShowsTheAlreadyExistsDialog() {
        val signUp = openSignUp("ben@example.com")
        signUp.send("Other#1", "Other#1")
        // The already-exists answer comes as a dialog, not a toast, so the test polls for a
        // showing dialog.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals(signUp.getString(R.string.sign_up_already_exist), message.text.toString())
        assertFalse(signUp.isFinishing)
        // The cloud still holds two users, so no account was added, and the screen stays open.
        assertEquals(2, cloud.state().users().size)
    }

    @Test
    fun differingPasswordsAreRefused() {
        val signUp = openSignUp("cleo@example.com")
        signUp.send("Secret#3", "Secret#4")
        // The mismatch toast is checked before the looper is idled, so the click itself must show
        // it.
        assertEquals(signUp.getString(R.string.password_does_not_match), ShadowToast.getTextOfLatestToast())
        // Running all queued main-looper work first makes the missing cleo account mean no request
        // was sent.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, cloud.state().user("cleo@example.com"))
    }
}
