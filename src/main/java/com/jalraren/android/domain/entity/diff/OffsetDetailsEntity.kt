/*
 * Adjustable offset row that steps offset by one through increment and decrement; its diff
 * identity follows the current offset, and content always counts as unchanged.
 */
package com.jalraren.android.domain.entity.diff

import com.jalraren.android.ui.adapter.base.BaseItem

data class OffsetDetailsEntity(
    var offset: Float,
    val maxOffset: Float,
    val minOffset: Float
) : BaseItem {
    override fun isItemTheSame(item: BaseItem): Boolean {
        if (item !is OffsetDetailsEntity) {
            return false
        }
        return offset == item.offset
    }

    override fun isContentsTheSame(item: BaseItem): Boolean = true

    fun increment() {
        offset += 1f
    }

    fun decrement() {
        offset -= 1f
    }
}
