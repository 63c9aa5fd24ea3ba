/*
 * Lists meters by calling the cloud repository inside withContext on the IO dispatcher, then
 * passes its Deferred back for the caller to await.
 */
package com.jalraren.android.domain.interactor.api.meters_info

import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MetersInfoUseCaseImpl
@Inject constructor(
    private val cloudRepository: CloudRepository
) : MetersInfoUseCase
{
    override suspend fun metersInfo() = withContext(Dispatchers.IO) {
        cloudRepository.metersInfo()
    }
}
