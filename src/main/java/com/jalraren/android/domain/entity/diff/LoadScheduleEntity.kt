/*
 * Selectable schedule row: scheduleName gives its diff identity, and only the mutable isSelected
 * flag is compared as content.
 */
package com.jalraren.android.domain.entity.diff

import com.jalraren.android.ui.adapter.base.BaseItem

data class LoadScheduleEntity(val scheduleName: String, var isSelected: Boolean) : BaseItem {
    override fun isItemTheSame(item: BaseItem): Boolean {
        if (item !is LoadScheduleEntity) {
            return false
        }
        return scheduleName == item.scheduleName
    }

    override fun isContentsTheSame(item: BaseItem): Boolean {
        return (item as? LoadScheduleEntity)?.let {
            isSelected == it.isSelected
        } ?: false
    }
}
