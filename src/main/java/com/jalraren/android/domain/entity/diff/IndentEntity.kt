/*
 * Spacing item identified by its indent value; two IndentEntity items match only when their
 * indents are equal.
 */
package com.jalraren.android.domain.entity.diff

import com.jalraren.android.ui.adapter.base.BaseItem

data class IndentEntity(val indent: Int): BaseItem {
    override fun isItemTheSame(newItem: BaseItem): Boolean {
        if (newItem !is IndentEntity) {
            return false
        }

        return indent == newItem.indent
    }
}
