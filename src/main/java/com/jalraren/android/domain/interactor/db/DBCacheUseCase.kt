package com.jalraren.android.domain.interactor.db

/**
 * Expose methods of interaction with application database.
 */
interface DBCacheUseCase {
    /**
     * Provides task of cleaning application database tables.
     */
    suspend fun clearCache()
}
