/*
 * Three screen kinds: provisioning, adding a device, adding a group.
 */
package com.jalraren.android.domain.enums;

public enum ScreenType {
    AC_PROVISIONING,
    AC_ADD_DEVICE,
    AC_ADD_GROUP
}
