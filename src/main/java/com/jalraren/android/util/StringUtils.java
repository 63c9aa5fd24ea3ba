/*
 * Holds shared string constants and two splitters for colon-separated text. splitUrl splits plain
 * text, while splitDeviceAuth first Base64-decodes its input as UTF-8 and then splits it, falling
 * back to a pair of empty strings when the input is empty.
 */
package com.jalraren.android.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * String utilities.
 */
public class StringUtils {
    private StringUtils() { }


    public static final String EMPTY = "";
    public static final String SLASH = "/";
    public static final String SPACE = " ";
    public static final String POSTF = " = ?";
    public static final String EQUAL_SIGN = "=";
    public static final String SHARP = "#";
    public static final String COMMA = ",";
    public static final String DASH = "-";
    /**
     * letter d.
     * */
    public static final String D = "d";
    public static final String QUESTION_SIGN = "?";
    public static final String COLON = ":";
    public static final String DOUBLE_QUOTE = "\"";
    public static final String TAB = "   ";
    public static final String LF = "\n";
    public static final String LEFT_PARENTHESIS = "(";
    public static final String RIGHT_PARENTHESIS = ")";

    /**
     * Splits on every colon, so "host:8080" gives {"host", "8080"}; trailing empty pieces are
     * dropped, and a null argument throws.
     */
    public static String[] splitUrl(String urlString) {
        return urlString.split(":");
    }

    public static String[] splitDeviceAuth(String deviceAuth) {
        // Default result, returned unchanged when the input is null or empty, so callers still see
        // two elements in that case.
        String[] splitResult = {"", ""};
        try {
            if (TextUtils.isEmpty(deviceAuth)) {
                throw new IllegalStateException("deviceAuth is Empty");
            }
            String stringAuth = new String(Base64.decode(deviceAuth, Base64.DEFAULT), StandardCharsets.UTF_8);
            // The array length follows the decoded text: "user:pass" gives two elements, but text
            // with no colon gives one and "a:b:c" gives three.
            splitResult = stringAuth.split(":");
        } catch (IllegalStateException e) {
            // keep the empty pair
        }
        return splitResult;
    }
}
