/*
 * Singleton that returns a new list-item LiveData with no value set on every call, so no two
 * callers share one.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import androidx.lifecycle.MutableLiveData
import com.jalraren.android.ui.adapter.base.BaseListItem

internal object ItemsDataFactory : () -> MutableLiveData<List<BaseListItem>> {

    override fun invoke() = MutableLiveData<List<BaseListItem>>()
}
