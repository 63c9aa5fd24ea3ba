/*
 * Defines the LiveData an edit screen observes: the groups to offer, Int toast messages, and an
 * Intent delivered when the screen should close with a result.
 */
package com.jalraren.android.ui.activity.edit.base

import android.content.Intent
import androidx.lifecycle.LiveData
import com.jalraren.android.domain.entity.Group
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseViewModel

interface BaseEditViewModel : BaseViewModel {
    val groupsData: LiveData<List<Group>>

    val toastEvent: SingleLiveEvent<Int>

    val closeActivityEvent: SingleLiveEvent<Intent>
}
