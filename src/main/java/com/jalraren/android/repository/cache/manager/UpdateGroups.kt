/*
 * Builds a flat list of groups from the full API data and replaces the stored groups with it. An
 * SCNException is logged and swallowed.
 */
package com.jalraren.android.repository.cache.manager

import com.jalraren.android.data.api.entity.login.ApiFullData
import com.jalraren.android.data.api.entity.login.ApiGroupEntity
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.extension.logE
import com.jalraren.android.util.IdsUtils

suspend fun CacheManagerImpl.updateGroups(list: List<ApiFullData>?) {
    try {
        val baseList = IdsUtils.getGroupsList(list ?: return)

        val allGroups = arrayListOf<ApiGroupEntity>()

        IdsUtils.makeAllGroupsList(baseList, allGroups)

        // An empty result leaves the stored groups untouched rather than clearing them.
        if(allGroups.isNotEmpty()) {
            dbGroupsUseCase.rewriteGroups(allGroups)
        }

    } catch (scnException: SCNException) {
        logE("CACHE_MANAGER","error update groups", scnException)
    }
}
