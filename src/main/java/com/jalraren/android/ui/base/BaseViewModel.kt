/*
 * Contract for a loading flag and error messages that screens observe.
 */
package com.jalraren.android.ui.base

import androidx.lifecycle.LiveData
import com.jalraren.android.receiver.SingleLiveEvent

interface BaseViewModel {

    val isLoading: LiveData<Boolean>
    val errorMessage: SingleLiveEvent<String?>

}
