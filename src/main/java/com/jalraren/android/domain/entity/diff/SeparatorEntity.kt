/*
 * Divider row whose diff identity is its id; isContentsTheSame returns true for any item.
 */
package com.jalraren.android.domain.entity.diff

import com.jalraren.android.ui.adapter.base.BaseItem

data class SeparatorEntity(val id: Int) : BaseItem {
    override fun isItemTheSame(item: BaseItem): Boolean {
        if (item !is SeparatorEntity) {
            return false
        }
        return id == item.id
    }

    override fun isContentsTheSame(item: BaseItem): Boolean = true
}
