/*
 * Base list item for settings entities: after the parent renders the view, it sets an optional
 * title from the entity's string resource and returns that entity to the adapter.
 */
package com.jalraren.android.ui.items.settings.base

import android.view.View
import android.widget.TextView

import com.jalraren.android.R
import com.jalraren.android.domain.entity.diff.SettingsEntity
import com.jalraren.android.ui.adapter.base.BaseItem
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem

abstract class BaseSettingsItem constructor(private val settingsEntity: SettingsEntity) :
    ButterKnifeListItem() {

    override fun renderView(view: View, positionInAdapter: Int) {
        super.renderView(view, positionInAdapter)
        // Subclass layouts without tv_title are left untouched.
        view.findViewById<TextView>(R.id.tv_title)?.let { textView ->
            textView.text = mContext.getString(settingsEntity.title)
        }
    }

    override fun getItem(): BaseItem {
        return settingsEntity
    }
}
