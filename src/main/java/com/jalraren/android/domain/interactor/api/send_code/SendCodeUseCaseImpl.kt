/*
 * Implements SendCodeUseCase by passing the code unchanged to FirmwareRepository.sendCode on the
 * IO dispatcher and returning the Deferred that call produces. Callers must await that Deferred to
 * get the ApiSendCodeEntity.
 */
package com.jalraren.android.domain.interactor.api.send_code

import com.jalraren.android.data.api.entity.provison.ApiSendCodeEntity
import com.jalraren.android.repository.firmware.FirmwareRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendCodeUseCaseImpl @Inject constructor(
    private val firmwareRepository: FirmwareRepository
) : SendCodeUseCase {

    override suspend fun sendCode(code : String) : Deferred<ApiSendCodeEntity> {
        // withContext covers only the repository call that returns the Deferred; awaiting the
        // result happens later, outside this IO block.
        return withContext(Dispatchers.IO) {
            firmwareRepository.sendCode(code)
        }

    }
}
