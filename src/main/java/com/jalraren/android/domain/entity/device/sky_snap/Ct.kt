package com.jalraren.android.domain.entity.device.sky_snap

/**
 * Electrical readings of one SkySnap current transformer.
 */
abstract class Ct(
    open var voltage: Float,
    open var current: Float,
    open var powerFactor: Float
)
