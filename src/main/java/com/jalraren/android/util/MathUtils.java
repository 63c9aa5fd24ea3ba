/*
 * Static helpers for float and string arrays, bounded random ints and decimal digit counts; the
 * array helpers change their argument in place.
 */
package com.jalraren.android.util;

import java.util.Random;

public final class MathUtils {

    private MathUtils() {
    }

    public static void divideFloatArray(float[] floatArray, int val) {
        for (int i = 0; i < floatArray.length; i++) {
            floatArray[i] = floatArray[i] / (float) val;
        }
    }

    public static void replaceFloatArray(float[] floatArray, float val) {
        for (int i = 0; i < floatArray.length; i++) {
            floatArray[i] = val;
        }
    }

    public static String[] resetStringArray(String[] strings) {
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "";
        }
        return strings;
    }

    /**
     * Returns a value from min to max inclusive: min 3 and max 5 give nextInt(3) + 3, so 3, 4 or
     * 5. Equal bounds throw as well.
     */
    public static int getRandomIntFromRange(int min, int max) {
        int returnValue;

        if (min < max) {
            Random rand = new Random();
            returnValue = rand.nextInt((max - min) + 1) + min;
        } else {
            throw new IllegalArgumentException("Max must be greater than min");
        }
        return returnValue;
    }

    /**
     * Counts decimal digits by comparing against powers of ten, so 45,000 gives 5; 0 and any
     * negative number give 1.
     */
    public static int intLength(int i) {
        return i < 100000 ?
                i < 100 ?
                        i < 10 ? 1 : 2
                        : i < 1000 ? 3 : i < 10000 ? 4 : 5
                : i < 10000000 ?
                i < 1000000 ? 6 : 7
                : i < 100000000 ? 8 : i < 1000000000 ? 9 : 10;
    }

}
