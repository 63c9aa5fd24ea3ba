/*
 * Small list and array helpers: a compact string form of an array, a one-item list, a lookup of a
 * device id across info groups, and ordered equality checks for two entity lists.
 * toStringWithoutSpaces reuses one static StringBuilder, clearing it at the start of each call.
 */
package com.jalraren.android.util;

import com.jalraren.android.domain.entity.device.sky_snap.NewCt;
import com.jalraren.android.domain.entity.device.sky_snap.Sensor;

import java.util.ArrayList;
import java.util.List;

public class ArrayUtils {
  private static StringBuilder mStringBuilder = new StringBuilder();

  private ArrayUtils() {}

  public static <T> String toStringWithoutSpaces(T[] array) {
    // The early return also skips the trailing-comma replacement below, which on an empty array
    // would turn "[" into "]".
    if (array.length == 0) {
      return "[]";
    }

    mStringBuilder.delete(0, mStringBuilder.length());
    mStringBuilder.append('[');
    for (T item : array) {
      // Items go through StringBuilder.append(Object), so a null element prints as null; {1,2,3}
      // becomes "[1,2,3]".
      mStringBuilder.append(item).append(',');
    }
    // Replace the trailing comma with the closing bracket
    mStringBuilder.replace(mStringBuilder.length() - 1, mStringBuilder.length(), "]");

    return mStringBuilder.toString();
  }

  public static <T> List<T> toList(T item) {
    // Returns a fresh mutable ArrayList, so callers may add more items.
    List<T> list = new ArrayList<>();
    list.add(item);
    return list;
  }

  public static boolean containsDeviceId(List<IdsUtils.BaseInfo> infos, int deviceId) {
    // Returns true on the first group whose ids contain deviceId; an empty list gives false.
    for (IdsUtils.BaseInfo info : infos) {
      if (info.getIds().contains(deviceId)) {
        return true;
      }
    }
    return false;
  }

  public static boolean comparisonCts(List<NewCt> oldList, List<NewCt> newList) {
    // Lists match only at equal size with equal elements in the same order, so [a,b] against [b,a]
    // is false; two empty lists are equal, and an empty list against a non-empty one is not.
    if (oldList.isEmpty() && newList.isEmpty()) {
      return true;
    } else if (!oldList.isEmpty() && newList.isEmpty()) {
      return false;
    } else if (oldList.isEmpty()) {
      return false;
    } else if (oldList.size() == newList.size()) {
      for (int i = 0; i < oldList.size(); i++) {
        if (!oldList.get(i).equals(newList.get(i))) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  public static boolean comparisonSensors(List<Sensor> oldList, List<Sensor> newList) {
    // Same rules as comparisonCts, with Sensor.equals deciding each pair.
    if (oldList.isEmpty() && newList.isEmpty()) {
      return true;
    } else if (!oldList.isEmpty() && newList.isEmpty()) {
      return false;
    } else if (oldList.isEmpty()) {
      return false;
    } else if (oldList.size() == newList.size()) {
      for (int i = 0; i < oldList.size(); i++) {
        if (!oldList.get(i).equals(newList.get(i))) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

}
