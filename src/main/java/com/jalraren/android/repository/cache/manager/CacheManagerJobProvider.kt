package com.jalraren.android.repository.cache.manager

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/**
 * Provides the [SupervisorJob] used as the job of [CacheManagerImpl].
 */
internal object CacheManagerJobProvider : () -> CompletableJob {
    /**
     * A supervisor job keeps one failed child from cancelling its siblings.
     */
    override fun invoke(): CompletableJob = SupervisorJob()
}
