package com.jalraren.android.domain.interactor.db

import com.jalraren.android.repository.cache.CacheRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Provides implementation of methods of interaction with application database.
 * @see DBCacheUseCase
 */
class DBCacheUseCaseImpl @Inject constructor(
    private val cacheRepository: CacheRepository
) : DBCacheUseCase {

    /**
     * The repository cleanup runs on the IO dispatcher, and this suspends until that call returns.
     */
    override suspend fun clearCache() = withContext(Dispatchers.IO) {
        cacheRepository.clearCache()
    }
}
