/*
 * Header item titled by a resource id or a string, with an optional icon and icon color, where -1
 * marks an unset resource id. Identity comes from the title, and contents come from the icon pair.
 */
package com.jalraren.android.domain.entity.diff

import com.jalraren.android.ui.adapter.base.BaseItem

data class HeaderEntity(val titleRes: Int = -1, val title: String? = null,
                        val iconRes: Int = -1, val iconColorRes: Int = -1) : BaseItem {

    /**
     * Each secondary constructor fills its named fields and leaves the rest at the primary
     * defaults.
     */
    constructor(titleRes: Int): this(titleRes = titleRes, iconRes = -1)
    constructor(title: String): this(title = title, iconRes = -1)
    constructor(titleRes: Int, iconRes: Int): this(titleRes = titleRes, title = null,
        iconRes = iconRes)
    constructor(titleRes: Int, iconRes: Int, iconColorRes: Int): this(titleRes = titleRes, title = null,
        iconRes = iconRes, iconColorRes = iconColorRes)

    override fun isItemTheSame(newItem: BaseItem): Boolean {
        if (newItem !is HeaderEntity) {
            return false
        }
        if (titleRes != newItem.titleRes) {
            return false
        }
        // Titles are compared only when both are set, so HeaderEntity("A") and HeaderEntity("B")
        // differ; if either is null, equal titleRes alone decides.
        if (title != null && newItem.title != null) {
            return title == newItem.title
        }

        return true
    }

    override fun isContentsTheSame(newItem: BaseItem): Boolean {
        // A non-HeaderEntity casts to null, and null never equals an Int, so the result is false.
        return with(newItem as? HeaderEntity) {
            this?.iconRes == this@HeaderEntity.iconRes &&
                    this?.iconColorRes == this@HeaderEntity.iconColorRes
        }
    }
}
