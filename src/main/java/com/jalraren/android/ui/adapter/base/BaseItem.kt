package com.jalraren.android.ui.adapter.base

/**
 * Identity and content are checked separately, so a matching item may still need redrawing.
 */
interface BaseItem {
    fun isItemTheSame(other: BaseItem): Boolean

    /**
     * By default the contents are the same when the items are equal (entities are data classes).
     */
    fun isContentsTheSame(other: BaseItem): Boolean = this == other
}
