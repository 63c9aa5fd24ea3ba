/*
 * Checks that signing out from the drawer undoes what signing in set up: the push endpoint in the
 * SNS client, the stored email and the group rows in the content provider. The helpers read that
 * state directly, the endpoints through reflection into private fields. So the order matters: sign
 * in, wait for the endpoint and rows to exist, click, wait for the next screen, then compare.
 */
package com.jalraren.android.account

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.services.sns.AmazonSNSClient
import com.jalraren.android.R
import com.jalraren.android.data.db.entity.DBGroupEntity
import com.jalraren.android.ui.activity.LoginActivity
import com.jalraren.android.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Sign out from the drawer. */
class SignOutTest : AccountTest() {

    /** The endpoints the SNS stand-in the app talks to holds (token -> ARN). */
    private fun snsEndpoints(): Map<*, *> {
        val repository = app.appComponent.cloudRepository()
        // Reads the repository's private amazonSNSClient field and then that client's mEndpoints
        // map. If either field is renamed, getDeclaredField throws NoSuchFieldException.
        val client = repository.javaClass.getDeclaredField("amazonSNSClient").apply { isAccessible = true }.get(repository)
        return AmazonSNSClient::class.java.getDeclaredField("mEndpoints").apply { isAccessible = true }.get(client) as Map<*, *>
    }

    /**
     * use closes the cursor after counting. The !! fails the test if the query returns null.
     */
    private fun groupRows() = app.contentResolver.query(DBGroupEntity.URI, null, null, null, null)!!.use { it.count }

    @Test
    fun signOutDeletesTheEndpointClearsPreferencesAndTablesAndOpensLogIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
        val preference = app.appComponent.preferenceRepository()
        val arn = preference.getEndpointArn()
        assertTrue(snsEndpoints().containsValue(arn))
        // Group rows come from a background refresh after sign-in. Waiting for them here means the
        // later zero shows a clear, not a refresh that never ran.
        idleUntil { groupRows() > 0 }

        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
        // then fails the test.
        main.findViewById<RecyclerView>(R.id.ac_drawer_recycler).findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        var started: Intent? = null
        // The assignment sits inside the condition, so the intent caught while polling is kept for
        // the assertions.
        idleUntil { started = shadowOf(main).nextStartedActivity; started != null }

        assertEquals(LoginActivity::class.java.name, started!!.component!!.className)
        assertFalse(snsEndpoints().containsValue(arn))
        // An empty stored email is how this test sees the preferences cleared.
        assertEquals("", preference.getEmail())
        assertEquals(0, groupRows())
    }
}
