/*
 * Settings row keyed by its title Int for diffing; contents always count as the same.
 */
package com.jalraren.android.domain.entity.diff

import com.jalraren.android.ui.adapter.base.BaseItem

data class SettingsEntity(val title: Int) : BaseItem {
    override fun isItemTheSame(item: BaseItem): Boolean {
        if (item !is SettingsEntity) {
            return false
        }
        return title == item.title
    }

    override fun isContentsTheSame(item: BaseItem): Boolean = true
}
