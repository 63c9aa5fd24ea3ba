/*
 * A view model that is its own coroutine scope on the main dispatcher under a supervisor job, so
 * one failing child leaves its siblings running; clearing cancels them all.
 */
package com.jalraren.android.ui.base

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BaseCoViewModel : BaseViewModelImpl(), CoroutineScope {

    private val job: CompletableJob by lazy { SupervisorJob() }

    override val coroutineContext: CoroutineContext by lazy { Dispatchers.Main + job }

//------------------------------------- OVERRIDE
    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

}
