/*
 * Wraps one row view and passes it, together with the holder's current adapter position, to the
 * list item that draws it.
 */
package com.jalraren.android.ui.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class BaseViewHolder extends RecyclerView.ViewHolder {

    BaseViewHolder(View itemView) {
        super(itemView);
    }

    void renderItem(BaseListItem item) {
        item.renderView(itemView, getAdapterPosition());
    }
}
