/*
 * Base list item for graph entities: after the parent renders the view, it fills an optional
 * last-seen label, and it hands the wrapped entity back to the adapter.
 */
package com.jalraren.android.ui.items.graph.base

import android.view.View
import android.widget.TextView

import com.jalraren.android.R
import com.jalraren.android.domain.entity.diff.GraphEntity
import com.jalraren.android.ui.adapter.base.BaseItem
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem

abstract class BaseGraphItem constructor(private val graphEntity: GraphEntity) : ButterKnifeListItem() {

    override fun renderView(view: View, positionInAdapter: Int) {
        super.renderView(view, positionInAdapter)
        // Layouts lacking tv_last_seen skip the label; otherwise it reads as the localized
        // last-update text, a space, then lastSeen.
        view.findViewById<TextView>(R.id.tv_last_seen)?.let { textView ->
            textView.text = String.format(
                "%s %s",
                mContext.getString(R.string.last_update),
                graphEntity.lastSeen
            )
        }
    }

    override fun getItem(): BaseItem {
        return graphEntity
    }
}
