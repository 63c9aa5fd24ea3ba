/*
 * Hands the three arrays and the state straight to the injected CloudRepository, making that call
 * on the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.load_shed

import com.jalraren.android.repository.cloud.CloudRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class LoadShedUseCaseImpl @Inject constructor(private val cloudRepository: CloudRepository)
    : LoadShedUseCase {

    override suspend fun loadShed(emails: Array<String>, passwords: Array<String>, ids: IntArray, state: Int)
            = withContext(Dispatchers.IO) {
        // Does no checks on array lengths or contents, and callers must await the returned
        // Deferred.
        cloudRepository.loadShed(emails, passwords, ids, state)
    }
}
