/*
 * Compares two BaseListItem snapshots for RecyclerView's DiffUtil, which reads both sizes and then
 * asks, by position pair, whether two entries are the same item and, for those that are, whether
 * their contents match. Both checks unwrap each entry with getItem() and delegate to the old
 * item's own comparison methods.
 */
package com.jalraren.android.util;

import androidx.recyclerview.widget.DiffUtil;

import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.adapter.base.BaseListItem;

import java.util.List;

public class DiffUtilCallback extends DiffUtil.Callback {

    private final List<BaseListItem> mOldList;
    private final List<BaseListItem> mNewList;

    public DiffUtilCallback(List<BaseListItem> oldList, List<BaseListItem> newList) {
        this.mOldList = oldList;
        this.mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        BaseItem itemOld = mOldList.get(oldItemPosition).getItem();
        BaseItem itemNew = mNewList.get(newItemPosition).getItem();
        // Equal references, including both null, count as the same item; a null old item paired
        // with a non-null new one does not.
        if (itemOld == itemNew) {
            return true;
        } else if (itemOld != null) {
            return itemOld.isItemTheSame(itemNew);
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        BaseItem itemOld = mOldList.get(oldItemPosition).getItem();
        BaseItem itemNew = mNewList.get(newItemPosition).getItem();
        // A null old item always reports changed contents, even when both are null and
        // areItemsTheSame returned true, so DiffUtil treats such a row as changed.
        return itemOld != null ? itemOld.isContentsTheSame(itemNew) : false;
    }

}
