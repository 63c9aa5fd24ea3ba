/*
 * Implements the group use case by passing each call to the injected CacheRepository after
 * switching to Dispatchers.IO. Read methods hand back the repository's Deferred unchanged, so the
 * IO switch covers only the call that produces it. Write methods suspend until the repository call
 * finishes.
 */
package com.jalraren.android.domain.interactor.db.groups

import android.net.Uri

import com.jalraren.android.data.api.entity.login.ApiGroupEntity
import com.jalraren.android.domain.entity.CtlGroupsAuxiliaryData
import com.jalraren.android.domain.entity.Group
import com.jalraren.android.repository.cache.CacheRepository

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The repository is the only state, shared by every method and supplied through constructor
 * injection.
 */
class DBGroupsUseCaseImpl @Inject constructor(private val cacheRepository: CacheRepository) : DBGroupsUseCase {

    /**
     * withContext returns the value of its block, here the Deferred, and then resumes the caller
     * on its original dispatcher.
     */
    override suspend fun getGroupName(groupId: Int): Deferred<String> = withContext(Dispatchers.IO) {
        cacheRepository.getGroupName(groupId)
    }

    override suspend fun getGroupParentId(groupId: Int): Deferred<Int> = withContext(Dispatchers.IO) {
        cacheRepository.getGroupParentId(groupId)
    }

    override suspend fun getGroups(): Deferred<List<Group>> = withContext(Dispatchers.IO) {
        cacheRepository.getGroups()
    }

    override suspend fun getGroupsByParentId(parentId: Int): Deferred<List<Group>> = withContext(Dispatchers.IO) {
        cacheRepository.getGroupsByParentId(parentId)
    }

    override suspend fun getCtlGroupsAuxiliaryData(uri: Uri, type: Int): Deferred<CtlGroupsAuxiliaryData> =
        withContext(Dispatchers.IO) {
            cacheRepository.getCtlGroupsAuxiliaryData(uri, type)
        }

    /**
     * The block sits in a braced body, so its result is discarded and the method returns Unit
     * whatever the repository returns.
     */
    override suspend fun saveGroup(group: Group) {
        withContext(Dispatchers.IO) {
            cacheRepository.saveGroup(group)
        }
    }

    override suspend fun saveGroups(list: List<ApiGroupEntity>) {
        withContext(Dispatchers.IO) {
            cacheRepository.saveGroups(list)
        }
    }

    override suspend fun rewriteGroups(list: List<ApiGroupEntity>) {
        withContext(Dispatchers.IO) {
            cacheRepository.rewriteGroups(list)
        }
    }
}
