/*
 * Builds both streams lazily; loading is mutable so subclasses can set it, and it starts with no
 * value.
 */
package com.jalraren.android.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalraren.android.receiver.SingleLiveEvent

abstract class BaseViewModelImpl : ViewModel(), BaseViewModel {

    override val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    override val errorMessage: SingleLiveEvent<String?> by lazy { SingleLiveEvent() }

}
