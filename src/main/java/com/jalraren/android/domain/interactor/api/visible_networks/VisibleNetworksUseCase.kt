/*
 * Declares a no-argument suspend contract that gives a Deferred of the visible networks.
 */
package com.jalraren.android.domain.interactor.api.visible_networks

import com.jalraren.android.data.api.entity.provison.ApiVisibleNetworks
import kotlinx.coroutines.Deferred

interface VisibleNetworksUseCase {

    suspend fun visibleNetworks(): Deferred<ApiVisibleNetworks>
}
