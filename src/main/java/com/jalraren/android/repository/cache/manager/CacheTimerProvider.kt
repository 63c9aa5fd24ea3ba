package com.jalraren.android.repository.cache.manager

import com.jalraren.android.util.CacheTimer

/**
 * Provides a [CacheTimer] that calls [CacheManagerImpl.updateData] when it fires.
 */
internal class CacheTimerProvider(
    private val impl: CacheManagerImpl
) : () -> CacheTimer {
    /**
     * Each call builds a new timer, and every one calls updateData when it fires.
     */
    override fun invoke(): CacheTimer {
        return CacheTimer { impl.updateData() }
    }
}
