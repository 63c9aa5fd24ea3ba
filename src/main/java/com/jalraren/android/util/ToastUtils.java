/*
 * Shows toasts while reusing one Toast per integer id, so a new message under the same id replaces
 * the text of the toast already showing instead of queueing another. Every public overload
 * resolves its message, then calls show with a duration, using id 1001 when none is given. The
 * cache is static and shared by all callers.
 */
package com.jalraren.android.util;

import android.content.Context;
import android.util.SparseArray;
import android.widget.Toast;

import java.lang.ref.SoftReference;

/**
 * Toast shower.
 */
public class ToastUtils {

    /**
     * The toasts are held through soft references, so the system may reclaim them under memory
     * pressure, and show then builds a new one.
     */
    private static SparseArray<SoftReference<Toast>> sToasts = new SparseArray<>();

    private ToastUtils() { }

    public static void shortShow(Context context, String message) {
        // Every overload without an id uses 1001, so short and long messages sent this way share
        // one toast.
        show(context, message, 1001, Toast.LENGTH_SHORT);
    }

    public static void shortShow(Context context, int messageId) {
        String message = context.getResources().getString(messageId);
        show(context, message, 1001, Toast.LENGTH_SHORT);
    }

    public static void shortShow(Context context, int messageId, int id) {
        String message = context.getResources().getString(messageId);
        show(context, message, id, Toast.LENGTH_SHORT);
    }

    public static void shortShow(Context context, CharSequence text, int id) {
        show(context, text, id, Toast.LENGTH_SHORT);
    }

    public static void longShow(Context context, String message) {
        show(context, message, 1001, Toast.LENGTH_LONG);
    }

    public static void longShow(Context context, int messageId) {
        String message = context.getResources().getString(messageId);
        show(context, message, 1001, Toast.LENGTH_LONG);
    }

    public static void longShow(Context context, int messageId, int id) {
        String message = context.getResources().getString(messageId);
        show(context, message, id, Toast.LENGTH_LONG);
    }

    public static void longShow(Context context, CharSequence text, int id) {
        show(context, text, id, Toast.LENGTH_LONG);
    }

    private static void show(Context context, CharSequence text, int id, int duration) {
        // A null context does nothing; there is no way to build or show a toast without it.
        if (context == null) {
            return;
        }
        SoftReference<Toast> sToastRef = sToasts.get(id);
        Toast toast = sToastRef == null ? null : sToastRef.get();
        // This branch runs both for an id seen for the first time and for an id whose toast has
        // been reclaimed.
        if (toast == null) {
            // Duration is applied when the Toast is created. Later calls with the same id
            // reuse it and set their own duration on it.
            toast = Toast.makeText(context, text, duration);
            sToastRef = new SoftReference<>(toast);
            sToasts.put(id, sToastRef);
        }
        toast.setDuration(duration);
        // Setting the text every time makes a reused toast show the latest message and not the one
        // it was first created with.
        toast.setText(text);
        toast.show();
    }
}
