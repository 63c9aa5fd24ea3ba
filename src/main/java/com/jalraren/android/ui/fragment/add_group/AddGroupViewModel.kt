/*
 * Declares the view model contract that AddGroupFragment observes: a stream of groups for its
 * spinner, a Boolean result event for addGroup, and a ViewModelProvider factory type.
 */
package com.jalraren.android.ui.fragment.add_group

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.domain.entity.Group
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseViewModel

interface AddGroupViewModel : BaseViewModel {

  fun getGroups(): LiveData<List<Group>>

  val addGroupEvent: SingleLiveEvent<Boolean>

  fun addGroup(group: Group)

  interface Factory : ViewModelProvider.Factory
}
