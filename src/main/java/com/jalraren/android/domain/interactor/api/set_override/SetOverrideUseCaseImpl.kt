/*
 * Forwards the device ids and override value unchanged to CloudRepository.setUserOverride and
 * returns its Deferred.
 */
package com.jalraren.android.domain.interactor.api.set_override

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class SetOverrideUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : SetOverrideUseCase {

    /**
     * This method is not suspend and does no dispatcher switch, so the repository call runs on
     * whichever thread calls it.
     */
    override fun setUserOverride(deviceIds: IntArray, userOverride : Int) : Deferred<ApiEmptyResponseEntity> {
        return cloudRepository.setUserOverride(deviceIds,userOverride)
    }
}
