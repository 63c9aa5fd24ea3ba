/*
 * Displays a list of self-rendering rows in a RecyclerView. Each row's layout id also serves as
 * its view type, so onCreateViewHolder inflates by that id and onBindViewHolder lets the row draw
 * itself. The whole item list can be swapped, with or without a DiffUtil pass, or a single row can
 * be replaced.
 */
package com.jalraren.android.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalraren.android.util.DiffUtilCallback;

import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context mContext;
    private final List<BaseListItem> mItems;

    public BaseRecyclerAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public BaseRecyclerAdapter(Context context, List<BaseListItem> items) {
        mContext = context;
        // Keeps the caller's list itself, so later changes made by either side affect the other.
        mItems = items;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id that getItemViewType returned for this row.
        final View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final BaseListItem item = getItem(position);
        holder.renderItem(item);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewId();
    }

    public BaseListItem getItem(int position) {
        return mItems.get(position);
    }

    public boolean isEmptyList() {
        return mItems.isEmpty();
    }

    /**
     * Makes no notify call, so callers must refresh the view themselves.
     */
    public void clear() {
        mItems.clear();
    }

    public void replaceElementsWithDiffUtil(final List<BaseListItem> newItems, boolean detectMoves) {
        // Create Diff Utils
        DiffUtilCallback callback = new DiffUtilCallback(mItems, newItems);
        // Computed before replaceElements empties mItems, while mItems still holds the old rows.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback, detectMoves);

        // Replace values & Apply updates
        replaceElements(newItems);
        // Dispatched after the swap so that rebinding reads the new rows.
        diffResult.dispatchUpdatesTo(this);
    }

    public void replaceElements(List<BaseListItem> newItems) {
        mItems.clear();
        mItems.addAll(newItems);
    }

    public void replaceElementByPos(BaseListItem item, int index) {
        // An index at or past the end is ignored; a negative index makes remove throw.
        if (index < mItems.size()) {
            mItems.remove(index);
            mItems.add(index, item);
            notifyItemChanged(index);
        }
    }
}
