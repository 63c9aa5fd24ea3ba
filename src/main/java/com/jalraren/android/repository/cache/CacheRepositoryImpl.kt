package com.jalraren.android.repository.cache

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import com.google.gson.Gson
import com.jalraren.android.data.api.entity.login.ApiGroupEntity
import com.jalraren.android.data.db.entity.DBGroupEntity
import com.jalraren.android.domain.entity.CtlGroupsAuxiliaryData
import com.jalraren.android.domain.entity.Group
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.enums.device.DeviceType
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl @Inject constructor(
   private val contentResolver: ContentResolver,
   private val gson: Gson
) : CacheRepository {

    /**
     * The query runs right away, and the returned Deferred is already complete. With no matching
     * row the result is an empty string.
     */
    override fun getGroupName(groupId: Int): Deferred<String> {
        var result = ""
        val cursor = contentResolver.query(
            DBGroupEntity.URI, arrayOf("_id", "name"),
            "id = ?",
            arrayOf(groupId.toString()),
            null
        )
        if (cursor.moveToFirst()) {
            val nameIndex = cursor.getColumnIndex("name")
            result = cursor.getString(nameIndex)
        }
        cursor.close()
        return CompletableDeferred(result)
    }

    override fun getGroupParentId(groupId: Int): Deferred<Int> {
        val cursor = contentResolver.query(
            DBGroupEntity.URI,
            arrayOf("_id", "parent"),
            "id = ?",
            arrayOf(groupId.toString()),
            null
        )
        // Stays 0 when the cursor is null or has no row for this id.
        var result = 0
        if (cursor?.moveToFirst() == true) {
            val nameIndex = cursor.getColumnIndex("parent")
            result = cursor.getInt(nameIndex)
        }
        cursor?.close()
        return CompletableDeferred(result)
    }

    override fun getGroups(): Deferred<List<Group>> {
        val groups = ArrayList<Group>()
        // A null cursor yields an empty list.
        val cursor = contentResolver.query(DBGroupEntity.URI, null, null, null, null)
        cursor?.apply {
            // moveToFirst fails on an empty cursor and skips the loop. do-while then reads the
            // first row before advancing.
            if (moveToFirst()) {
                do {
                    groups.add(Group.fromCursor(this))
                } while (moveToNext())
            }
            close()
        }
        return CompletableDeferred(groups)
    }

    override fun getGroupsByParentId(parentId: Int): Deferred<List<Group>> {
        val groups = ArrayList<Group>()
        // Only groups whose parent column equals parentId are returned, bound as a string
        // argument.
        val cursor = contentResolver.query(DBGroupEntity.URI, DBGroupEntity.PROJECTION, "parent = ?", arrayOf(parentId.toString()), null)

        cursor?.apply {
            if (moveToFirst()) {
                do {
                    groups.add(Group.fromCursor(this))
                } while (moveToNext())
            }
            close()
        }

        return CompletableDeferred(groups)
    }

    /**
     * Arrays are sized to the cursor's row count and filled in row order, so index i holds row i.
     * A null cursor yields empty arrays.
     */
    override fun getCtlGroupsAuxiliaryData(uri: Uri, type: Int): Deferred<CtlGroupsAuxiliaryData> {
        val cursor = contentResolver.query(uri, null, TYPE_SELECTION, arrayOf(type.toString()), null)
        val length = cursor?.count ?: 0
        var i = 0
        val ids = IntArray(length)
        // Rows whose cursor lacks the email column keep this placeholder; index 2, for example,
        // stays "it = 2". Passwords follow the same rule.
        val emails = Array(length) { "it = $it" }
        val passwords = Array(length) { "it = $it" }
        val temps = FloatArray(length)
        val setHeatTemps = FloatArray(length)
        val setpointTypes = IntArray(length)

        cursor?.apply {
            if (moveToFirst()) {
                val idIndex = getColumnIndex("id")
                val emailIndex = getColumnIndex("email")
                val passwordIndex = getColumnIndex("password")
                val coolPointIndex = getColumnIndex("coolTemperature")
                val heatPointIndex = getColumnIndex("heatTemperature")
                val setpointTypeIndex = getColumnIndex("setpointType")
                // A column missing from the cursor (index -1) is skipped for every row, leaving 0
                // or 0f, or the placeholder for strings. The id column is read without this check.
                do {
                    ids[i] = getInt(idIndex)
                    if (emailIndex != -1) emails[i] = getString(emailIndex)
                    if (passwordIndex != -1) passwords[i] = getString(passwordIndex)
                    if (coolPointIndex != -1) temps[i] = getFloat(coolPointIndex)
                    if (heatPointIndex != -1) setHeatTemps[i] = getFloat(heatPointIndex)
                    if (setpointTypeIndex != -1) setpointTypes[i] = getInt(setpointTypeIndex)
                    i++
                } while (moveToNext())
            }
            close()
        }
        return CompletableDeferred(CtlGroupsAuxiliaryData(ids, emails, passwords, temps, setHeatTemps, setpointTypes))
    }

    override fun saveGroup(group: Group) {
         // The id is turned into a String so local groups are written the same way as the String
         // ids from the API.
         val cv = prepareGroup(group.id.toString(), group.parent, group.user, group.type, group.name, group.location)
         contentResolver.insert(DBGroupEntity.URI, cv)
    }

    override fun saveGroups(list: List<ApiGroupEntity>) {
        val valuesArray = ArrayList<ContentValues>()
        prepareGroupsList(valuesArray, list)
        val responseSize = valuesArray.size
        var i = 0
        // bulkInsert takes an array, so the list is copied into one of equal size. An empty list
        // gives an empty array.
        val array = arrayOfNulls<ContentValues>(responseSize)
         while (i < responseSize) {
             array[i] = valuesArray[i]
             i++
        }
        contentResolver.bulkInsert(DBGroupEntity.URI, array)
    }

    override fun rewriteGroups(list: List<ApiGroupEntity>) {
        // Deleting every row first leaves the table holding only the rows from the given list.
        contentResolver.delete(DBGroupEntity.URI, null, null)
        saveGroups(list)
    }

    private fun prepareGroupsList(valuesArray: MutableList<ContentValues>, list: List<ApiGroupEntity>) {
        list.forEach {
            valuesArray.add(prepareGroup(it.id, it.p, it.u, it.t, it.name, it.l))
        }
    }

    private fun prepareGroup(id: String?, p: Int?, u: Int?, t: Int?, name: String?, l: String?): ContentValues {
        val contentValues = ContentValues()
        contentValues.writeValueOrNull("id", id)
        contentValues.writeValueOrNull("parent", p)
        contentValues.writeValueOrNull("user", u)
        contentValues.writeValueOrNull("type", t)
        contentValues.writeValueOrNull("name", name)
        contentValues.writeValueOrNull("location", l)
        return contentValues
    }

    // Picks the device lookup that matches the numeric device type
    override suspend fun getDevice(@DeviceType type: Int, deviceId: Int): Deferred<out Device?> {
        // Several type codes share one lookup. Any code not listed gives an already completed
        // Deferred holding null.
        return  when (type) {
            0 -> getCamera(deviceId)
            7 -> getThermostatEmerson(deviceId)
            239,
            240,
            241,
            242,
            243 -> getThermostatCt(deviceId)
            9 -> getThermostatMitsubishi(deviceId)
            105 -> getThermostatPtac(deviceId)
            5,
            106,
            107,
            108,
            109,
            112 -> getWaterHeater(deviceId)
            111,
            114 -> getPoolPump(deviceId)
            8,
            110,
            113 -> getEVCharger(deviceId)
            250 -> getNewSkySnap(deviceId)
            350 -> getEagleMeter(deviceId)
            else -> CompletableDeferred(null)
        }
    }

    companion object {
        private const val OR = " OR "
        private const val TYPE_SELECTION = "type = ?"
    }
}
