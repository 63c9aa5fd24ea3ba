package com.jalraren.android.repository.cache.manager

import com.jalraren.android.domain.interactor.api.camera.presets.CameraPresetsUseCase
import com.jalraren.android.util.IdsUtils

// Camera info is taken from the sixth entry of the full data info list
internal suspend fun fetchCameraPresets(
    cameraPresetsUseCase: CameraPresetsUseCase,
    infoFullData: List<IdsUtils.BaseInfo>
) = run {
    // Index 5 must exist; a shorter list throws IndexOutOfBoundsException before any request is
    // made.
    val urls = infoFullData[5].urls
    val auth = infoFullData[5].deviceAuths
    val model = infoFullData[5].models
    cameraPresetsUseCase.getAllCameraPresets(urls, auth, model).await()
}
