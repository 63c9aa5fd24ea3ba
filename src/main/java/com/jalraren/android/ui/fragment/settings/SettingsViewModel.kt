/*
 * Declares the view model contract the settings fragment observes: list data as LiveData,
 * SingleLiveEvent streams for toasts, row clicks and single-row replacements, and a dialog action.
 */
package com.jalraren.android.ui.fragment.settings

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseViewModel

interface SettingsViewModel : BaseViewModel {

    val toastEvent: SingleLiveEvent<Int>
    val itemsData: LiveData<List<BaseListItem>>

    val clickItemsEvent: SingleLiveEvent<Int>
    val itemByPositionEvent: SingleLiveEvent<Pair<BaseListItem, Int>>

    fun showEmersonSettingsDialog(fragmentManager: FragmentManager)

    /**
     * Lets ViewModelProviders construct the implementation with its dependencies.
     */
    interface Factory : ViewModelProvider.Factory
}
