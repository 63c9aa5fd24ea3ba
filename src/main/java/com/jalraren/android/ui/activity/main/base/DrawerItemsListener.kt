/*
 * Callback for a tap on a drawer item, identified by its DrawerItemType.
 */
package com.jalraren.android.ui.activity.main.base

import com.jalraren.android.domain.enums.DrawerItemType

interface DrawerItemsListener {
    fun clickDrawerItem(type: DrawerItemType)
}
