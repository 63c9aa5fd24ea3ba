/*
 * Base for rows that bind their annotated view fields with ButterKnife on each render and keep the
 * row view's Context in mContext for subclasses.
 */
package com.jalraren.android.ui.adapter.base;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public abstract class ButterKnifeListItem implements BaseListItem {
    protected Context mContext;

    @Override
    public void renderView(View view, int position) {
        ButterKnife.bind(this, view);
        mContext = view.getContext();
    }
}
