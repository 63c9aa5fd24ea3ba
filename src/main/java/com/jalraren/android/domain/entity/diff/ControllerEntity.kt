/*
 * List item identified by its integer id; two ControllerEntity items match only when their ids are
 * equal.
 */
package com.jalraren.android.domain.entity.diff

import com.jalraren.android.ui.adapter.base.BaseItem

data class ControllerEntity(val id: Int): BaseItem {
    override fun isItemTheSame(newItem: BaseItem): Boolean {
        if (newItem !is ControllerEntity) {
            return false
        }
        return id == newItem.id
    }
}
