/*
 * Fetches ApiSkySnapEntity data by calling CloudRepository.skySnapsData on the IO dispatcher with
 * the four lists unchanged, returning its Deferred list. The lists are not checked for matching
 * sizes here.
 */
package com.jalraren.android.domain.interactor.api.sky_snap

import com.jalraren.android.data.api.entity.device.ApiSkySnapEntity
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SkySnapUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : SkySnapUseCase {

    override suspend fun skySnapsData(emails: List<String>, passwords: List<String>,ids:List<Int>,types:List<Int>): Deferred<List<ApiSkySnapEntity>> {
        // Only creating the Deferred runs under Dispatchers.IO; awaiting it happens after
        // withContext has returned.
        return withContext(Dispatchers.IO) {
            cloudRepository.skySnapsData(emails,passwords,ids,types)
        }
    }
}
