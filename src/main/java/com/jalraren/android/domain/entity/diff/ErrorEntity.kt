/*
 * Error item keyed by a resource id; two ErrorEntity items match only when errorRes is equal.
 */
package com.jalraren.android.domain.entity.diff

import com.jalraren.android.ui.adapter.base.BaseItem

data class ErrorEntity(val errorRes: Int): BaseItem {
    override fun isItemTheSame(newItem: BaseItem): Boolean {
        if (newItem !is ErrorEntity) {
            return false
        }

        return errorRes == newItem.errorRes
    }

}
