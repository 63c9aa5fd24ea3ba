/*
 * Robolectric tests check that the launch screen finishes itself and opens either log-in or the
 * main screen, depending on whether an email and a password are stored in the app's preference
 * repository.
 */
package com.jalraren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.ui.activity.LoginActivity;
import com.jalraren.android.ui.activity.SplashActivity;
import com.jalraren.android.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher routes to log-in or to the main screen by the stored credentials. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Runs SplashActivity through its lifecycle. It must finish at once, and the intent it starts
     * shows where the app went.
     */
    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutStoredCredentialsTheLauncherOpensLogIn() {
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void withStoredCredentialsTheLauncherOpensTheMainScreen() {
        // The values are stored through the app's own component, so SplashActivity reads the same
        // repository when it is launched afterwards.
        PreferenceRepository preference = SCNApplication.getApp().getAppComponent().preferenceRepository();
        preference.putEmail("owner@example.com");
        preference.putPasswordLog("secret");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
