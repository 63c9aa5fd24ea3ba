/*
 * Graph item identified by its lastSeen string; two GraphEntity items match only when the strings
 * are exactly equal.
 */
package com.jalraren.android.domain.entity.diff

import com.jalraren.android.ui.adapter.base.BaseItem

data class GraphEntity(val lastSeen: String) : BaseItem {
    override fun isItemTheSame(newItem: BaseItem): Boolean {
        if (newItem !is GraphEntity) {
            return false
        }
        return lastSeen == newItem.lastSeen
    }

}
