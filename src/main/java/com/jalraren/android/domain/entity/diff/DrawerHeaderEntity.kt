/*
 * Drawer header holding a person's first name, last name and email. It is identified by first
 * name, and last name and email are its contents.
 */
package com.jalraren.android.domain.entity.diff

import com.jalraren.android.ui.adapter.base.BaseItem

data class DrawerHeaderEntity(
    val firstName: String,
    val lastName: String,
    val email: String): BaseItem {
    override fun isItemTheSame(newItem: BaseItem): Boolean {
        if (newItem !is DrawerHeaderEntity) {
            return false
        }
        return firstName == newItem.firstName
    }

    override fun isContentsTheSame(newItem: BaseItem): Boolean {
        // A non-DrawerHeaderEntity casts to null, and null never equals the non-null lastName, so
        // the result is false.
        return with(newItem as? DrawerHeaderEntity) {
            this?.lastName == this@DrawerHeaderEntity.lastName &&
                    this?.email == this@DrawerHeaderEntity.email
        }
    }
}
