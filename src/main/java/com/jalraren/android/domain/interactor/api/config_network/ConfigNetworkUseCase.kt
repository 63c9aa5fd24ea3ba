/*
 * Declares the contract for network configuration, which takes no input and returns a pending
 * configuration result.
 */
package com.jalraren.android.domain.interactor.api.config_network

import com.jalraren.android.data.api.entity.provison.ApiConfigNetwork

import kotlinx.coroutines.Deferred

interface ConfigNetworkUseCase {
    suspend fun configNetwork(): Deferred<ApiConfigNetwork>
}
