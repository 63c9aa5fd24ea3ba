// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which no registry here serves.
// Own plain code: the push token is made once per install (random) and kept in the app's
// SharedPreferences, so later calls and later runs return the same token.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFS = "com.google.firebase.iid.stand_in";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId sInstance;

    private String mToken;

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) sInstance = new FirebaseInstanceId();
        return sInstance;
    }

    /** This install's token. */
    public synchronized String getToken() {
        if (mToken != null) return mToken;
        SharedPreferences prefs = prefs();
        mToken = prefs == null ? null : prefs.getString(KEY_TOKEN, null);
        if (mToken == null) {
            mToken = UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID().toString().replace("-", "");
            if (prefs != null) prefs.edit().putString(KEY_TOKEN, mToken).apply();
        }
        return mToken;
    }

    /** The running application's preferences (null outside an app, where the token lives in memory). */
    private static SharedPreferences prefs() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
