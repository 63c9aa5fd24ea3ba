/*
 * Implements the water heater use case by passing the email, password and id lists unchanged to
 * the cloud repository inside an IO dispatcher context.
 */
package com.jalraren.android.domain.interactor.api.water_heater

import com.jalraren.android.repository.cloud.CloudRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Provides implementation of methods of interaction with water heater objects.
 */
class WaterHeaterUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : WaterHeaterUseCase {

    override suspend fun waterHeatersData(
        emails: List<String>,
        passwords: List<String>,
        ids: List<Int>
    ) = withContext(Dispatchers.IO) {
        // The repository's Deferred is returned without awaiting it, so only its creation runs on
        // the IO dispatcher here.
        cloudRepository.waterHeatersData(emails, passwords, ids)
    }
}
