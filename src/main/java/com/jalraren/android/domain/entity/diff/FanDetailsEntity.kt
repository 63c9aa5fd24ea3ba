/*
 * Fan settings item identified by fanMode, with fanState compared as its content.
 */
package com.jalraren.android.domain.entity.diff

import com.jalraren.android.ui.adapter.base.BaseItem

data class FanDetailsEntity(val fanMode: Int, val fanState: Int) : BaseItem {
    override fun isItemTheSame(newItem: BaseItem): Boolean {
        if (newItem !is FanDetailsEntity) {
            return false
        }
        return fanMode == newItem.fanMode
    }

    override fun isContentsTheSame(newItem: BaseItem): Boolean {
        return with(newItem as? FanDetailsEntity) {
            // Same mode with state 1 versus 2 is the same item with changed contents; a
            // non-FanDetailsEntity gives false.
            this?.fanState == this@FanDetailsEntity.fanState
        }
    }
}
