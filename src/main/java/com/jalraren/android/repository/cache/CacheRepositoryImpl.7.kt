package com.jalraren.android.repository.cache

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import com.jalraren.android.data.api.entity.device.base.ApiDeviceCommodityEntity
import com.jalraren.android.data.db.entity.DBGroupEntity
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.util.DevicesUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl(private val contentResolver: ContentResolver) : CacheRepository {

    /**
     * Builds the path of the parent groups of a node followed by the node's own group name.
     *
     * @param groupId - the node's id
     * @return the Deferred object of the parent groups path followed by the current group name
     */
    suspend fun getDevicePath(groupId: Int): Deferred<String> {
        var path = ""
        // If the query returns no cursor, the path stays empty and only the group name is
        // returned.
        contentResolver.query(DBGroupEntity.URI, null, null, null, null)?.apply {
            // The parent id is awaited before the path is built, and the cursor is closed only
            // after getPath has used it.
            path = DevicesUtils.getPath(getGroupParentId(groupId).await(), this)
            close()
        }
        // Without a path only the group name is returned
        return if (path.isEmpty()) getGroupName(groupId)
        else CompletableDeferred(path + getGroupName(groupId).await())
    }

    /**
     * The four thermostat lists are awaited one after another and joined in this fixed order. The
     * result is returned as an already completed Deferred.
     */
    override suspend fun getThermostatDevices(): Deferred<out List<Device>> {
        return ArrayList<Device>().apply {
            addAll(getThCtDevices().await())
            addAll(getThPtacDevices().await())
            addAll(getThMitsubishiDevices().await())
            addAll(getThEmersonDevices().await())
        }.let { CompletableDeferred(it) }
    }

    /**
     * The lists are joined in the same order as in getThermostatDevices, filtered by parentId.
     */
    override suspend fun getThermostatDevicesByParentId(parentId: Int): Deferred<out List<Device>> {
        return ArrayList<Device>().apply {
            addAll(getThCtDevicesByParentId(parentId).await())
            addAll(getThPtacDevicesByParentId(parentId).await())
            addAll(getThMitsubishiDevicesByParentId(parentId).await())
            addAll(getThEmersonDevicesByParentId(parentId).await())
        }.let { CompletableDeferred(it) }
    }

    private fun editDeviceJalraRenUtil(uri: Uri, keyId: String, id: Int, keyName: String, name: String, keyGroupId: String, groupId: Int) {
        ContentValues().apply {
            put(keyName, name)
            put(keyGroupId, groupId)
        }.let {
            // The id is bound as a string argument. Only the name and group columns of matching
            // rows change.
            contentResolver.update(uri, it, "$keyId = ?", arrayOf(id.toString()))
        }
    }

    private fun prepareDevice(id: String, type: Int, parent: Int, name: String): ContentValues {
        return ContentValues().apply {
            writeValueOrNull(this, "id", id)
            writeValueOrNull(this, "parent", parent)
            writeValueOrNull(this, "type", type)
            writeValueOrNull(this, "name", name)
        }
    }

    /**
     * id and type are put directly, while the entity fields go through writeValueOrNull.
     */
    private fun prepareCommodity(id: Int, type: Int, entity: ApiDeviceCommodityEntity): ContentValues {
        return ContentValues().apply {
            put("id", id)
            put("type", type)
            writeValueOrNull(this, "code", entity.code)
            writeValueOrNull(this, "name", entity.name)
            writeValueOrNull(this, "units", entity.units)
            writeValueOrNull(this, "estimated", entity.estimated)
            writeValueOrNull(this, "instantaneous", entity.instantaneous)
            writeValueOrNull(this, "cumulative", entity.cumulative)
        }
    }
}
