/*
 * List row model whose diff identity is titleRes alone, while content equality compares title and
 * subTitle, so a text change redraws the row in place.
 */
package com.jalraren.android.domain.entity.diff

import com.jalraren.android.ui.adapter.base.BaseItem

data class InfoDetailsEntity(
    val titleRes: Int,
    val title: String?,
    val subTitle: String
) : BaseItem {
    constructor(
        titleRes: Int,
        subTitle: String
    ) : this(titleRes, null, subTitle)

    /**
     * Text-titled rows take titleRes -1, so any two of them count as the same item.
     */
    constructor(
        title: String,
        subTitle: String
    ) : this(-1, title, subTitle)

    override fun isItemTheSame(item: BaseItem): Boolean {
        if (item !is InfoDetailsEntity) return false
        return titleRes == item.titleRes
    }

    override fun isContentsTheSame(item: BaseItem): Boolean {
        return (item as? InfoDetailsEntity)?.let { detailsEntity ->
            title == detailsEntity.title &&
                    subTitle == detailsEntity.subTitle
        } ?: false
    }
}
