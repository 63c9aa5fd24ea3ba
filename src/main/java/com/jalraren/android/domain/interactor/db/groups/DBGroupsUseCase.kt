/*
 * Declares suspend operations for reading and storing groups. Reads return a Deferred that callers
 * must await to get the value. Writes accept either a domain Group or a list of ApiGroupEntity.
 */
package com.jalraren.android.domain.interactor.db.groups

import android.net.Uri

import com.jalraren.android.data.api.entity.login.ApiGroupEntity
import com.jalraren.android.domain.entity.CtlGroupsAuxiliaryData
import com.jalraren.android.domain.entity.Group

import kotlinx.coroutines.Deferred

interface DBGroupsUseCase {

    /**
     * Returning from this suspend call yields a pending result, not the name; call await on it.
     */
    suspend fun getGroupName(groupId: Int): Deferred<String>

    suspend fun getGroupParentId(groupId: Int): Deferred<Int>

    suspend fun getGroups(): Deferred<List<Group>>

    suspend fun getGroupsByParentId(parentId: Int): Deferred<List<Group>>

    suspend fun getCtlGroupsAuxiliaryData(uri: Uri, type: Int): Deferred<CtlGroupsAuxiliaryData>

    suspend fun saveGroup(group: Group)

    suspend fun saveGroups(list: List<ApiGroupEntity>)

    suspend fun rewriteGroups(list: List<ApiGroupEntity>)
}
