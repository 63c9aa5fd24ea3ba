/*
 * Entries of the navigation drawer, from ALL_DEVICES through SIGN_OUT.
 */
package com.jalraren.android.domain.enums;

public enum DrawerItemType {
    ALL_DEVICES,
    GROUPS,
    CTL_GROUPS,
    SETTINGS,
    SIGN_OUT
}
