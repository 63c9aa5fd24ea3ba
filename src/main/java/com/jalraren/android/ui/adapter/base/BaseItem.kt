package com.jalraren.android.ui.adapter.base

/**
 * Identity and content are checked separately, so a matching item may still need redrawing.
 */
interface BaseItem {
    fun isItemTheSame(other: BaseItem): Boolean
    fun isContentsTheSame(other: BaseItem): Boolean
}
