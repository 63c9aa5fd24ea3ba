/*
 * Drawer row with icon, name and selection flag, identified by name and counted as changed when
 * its icon or selection differs.
 */
package com.jalraren.android.domain.entity.diff

import com.jalraren.android.ui.adapter.base.BaseItem

data class DrawerEntity(val ico: Int, val name: Int, val isSelected: Boolean = false) : BaseItem {
    override fun isItemTheSame(newItem: BaseItem): Boolean {
        if (newItem !is DrawerEntity) {
            return false
        }

        return name == newItem.name
    }

    override fun isContentsTheSame(newItem: BaseItem): Boolean {
        // A non-DrawerEntity becomes null, so the first comparison is false and the && stops
        // there.
        return with(newItem as? DrawerEntity) {
            this?.ico == this@DrawerEntity.ico && this.isSelected == this@DrawerEntity.isSelected
        }
    }
}
