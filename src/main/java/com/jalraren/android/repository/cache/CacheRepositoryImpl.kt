/*
 * Keeps a local cache of groups, devices and their child rows in content provider tables, reached
 * only through the injected ContentResolver. Reads turn cursor rows into domain objects, add each
 * device's group path through getDevicePath and, for most kinds, its commodity rows, and return an
 * already completed Deferred. A server refresh runs rewrite, then save, then prepare: rewrite
 * opens the old rows and clears commodity or child tables; save matches each API entity to its old
 * row, collects insert operations and deletes the old table; rewrite then applies the inserts in
 * one batch. The prepare builders choose field by field, through shouldUpdateCache, whether a
 * value changed locally in the last 45 seconds beats the server's value, and they bulk-insert
 * commodity, CT and sensor rows at once instead of through the batch.
 */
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
import com.jalraren.android.data.db.entity.DBCommodityEntity
import com.jalraren.android.domain.entity.Commodity
import android.content.ContentProviderOperation
import android.database.Cursor
import com.jalraren.android.util.IdsUtils
import android.content.OperationApplicationException
import android.os.RemoteException
import com.jalraren.android.data.api.entity.device.base.ApiDeviceVersionEntity
import com.jalraren.android.data.db.entity.DBCameraEntity
import com.jalraren.android.data.db.entity.DBEVChargerEntity
import com.jalraren.android.data.db.entity.DBEagleMeterEntity
import com.jalraren.android.data.db.entity.DBNewCtEntity
import com.jalraren.android.data.db.entity.DBNewSkySnapEntity
import com.jalraren.android.data.db.entity.DBPoolPumpEntity
import com.jalraren.android.data.db.entity.DBSensorEntity
import com.jalraren.android.data.db.entity.DBWaterHeaterEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatCtEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatEmersonEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatMitsubishiEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatPtacEntity
import com.jalraren.android.data.api.entity.device.base.ApiDeviceCommodityEntity
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
import com.jalraren.android.data.api.entity.device.base.ApiThermostatEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThCtEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThEmersonEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThMitsubishiEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThPtacEntity
import com.jalraren.android.util.TimeUtils
import com.jalraren.android.domain.entity.device.WaterHeater
import com.jalraren.android.data.api.entity.device.ApiWaterHeaterEntity
import com.jalraren.android.data.api.entity.device.ApiEVChargerEntity
import com.jalraren.android.domain.entity.device.PoolPump
import com.jalraren.android.data.api.entity.device.ApiPoolPumpEntity
import com.jalraren.android.domain.entity.device.EVCharger
import com.jalraren.android.domain.entity.device.sky_snap.NewSkySnap
import com.jalraren.android.data.api.entity.device.ApiSkySnapEntity
import com.jalraren.android.domain.entity.device.sky_snap.NewCt
import com.jalraren.android.domain.entity.device.sky_snap.Sensor
import com.jalraren.android.data.api.entity.device.ApiSkySnapCtEntity
import com.jalraren.android.domain.entity.device.Camera
import com.jalraren.android.data.api.entity.device.ApiMeterEntity
import com.jalraren.android.domain.entity.device.EagleMeter

/**
 * Holds no state of its own besides the resolver and the Gson instance, which only the camera
 * readers use. Every method works straight against the provider, so two calls touching the same
 * table see each other's writes right away. The rewrite methods are the exception to a free call
 * order: they must open their old-row cursors before the matching save method deletes the table,
 * and clear commodity or child tables before the prepare builders insert fresh ones.
 */
class CacheRepositoryImpl @Inject constructor(
   private val contentResolver: ContentResolver,
   private val gson: Gson
) : CacheRepository {

    /**
     * Matches the group by its server id in the 'id' column, not by the '_id' row key. A null
     * cursor or an unknown id leaves the result as an empty string, and the query runs
     * synchronously before the completed Deferred is built.
     */
    override fun getGroupName(groupId: Int): Deferred<String> {
        var result = ""
        val cursor = contentResolver.query(
            DBGroupEntity.URI, arrayOf("_id", "name"),
            "id = ?",
            arrayOf(groupId.toString()),
            null
        )
        // moveToFirst() == true is false both for an empty cursor and, through the safe call, for
        // a null one, so neither reaches getColumnIndex.
        if (cursor?.moveToFirst() == true) {
            val nameIndex = cursor.getColumnIndex("name")
            result = cursor.getString(nameIndex)
        }
        cursor?.close()
        return CompletableDeferred(result)
    }

    /**
     * A missing group and a null cursor both give 0, so a caller cannot tell a group whose parent
     * is 0 from an id that is not cached. getDevicePath passes this value on to
     * DevicesUtils.getPath.
     */
    override fun getGroupParentId(groupId: Int): Deferred<Int> {
        val cursor = contentResolver.query(
            DBGroupEntity.URI,
            arrayOf("_id", "parent"),
            "id = ?",
            arrayOf(groupId.toString()),
            null
        )
        var result = 0
        if (cursor?.moveToFirst() == true) {
            val parentIndex = cursor.getColumnIndex("parent")
            result = cursor.getInt(parentIndex)
        }
        cursor?.close()
        return CompletableDeferred(result)
    }

    /**
     * Reads every group row with all columns. Group.fromCursor reads the current row, so the
     * cursor is walked once from first to last inside apply and closed there; a null cursor skips
     * the block and returns an empty list.
     */
    override fun getGroups(): Deferred<List<Group>> {
        val groups = ArrayList<Group>()
        val cursor = contentResolver.query(DBGroupEntity.URI, null, null, null, null)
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
     * Returns only the direct children of parentId, read through DBGroupEntity.PROJECTION; that
     * projection decides which columns Group.fromCursor can find, unlike getGroups which asks for
     * all of them.
     */
    override fun getGroupsByParentId(parentId: Int): Deferred<List<Group>> {
        val groups = ArrayList<Group>()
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
     * Packs the rows of the given table whose 'type' equals type into six parallel arrays, so slot
     * k of ids, emails, passwords, temps, setHeatTemps and setpointTypes all describe the same
     * row, in cursor order. The arrays are sized from cursor.count before the walk, which keeps
     * index i inside their bounds.
     */
    override fun getCtlGroupsAuxiliaryData(uri: Uri, type: Int): Deferred<CtlGroupsAuxiliaryData> {
        val cursor = contentResolver.query(uri, null, TYPE_SELECTION, arrayOf(type.toString()), null)
        // A null cursor gives a length of 0, so all six arrays are empty and an empty
        // CtlGroupsAuxiliaryData is still returned.
        val length = cursor?.count ?: 0
        var i = 0
        val ids = IntArray(length)
        // Each email and password slot starts as placeholder text built from its index and keeps
        // it when the table has no such column; with three rows the three slots start as the texts
        // for 0, 1 and 2.
        val emails = Array(length) { "it = $it" }
        val passwords = Array(length) { "it = $it" }
        val temps = FloatArray(length)
        val setHeatTemps = FloatArray(length)
        val setpointTypes = IntArray(length)

        cursor?.apply {
            if (moveToFirst()) {
                // Column indexes are looked up once before the loop. getColumnIndex returns -1 for
                // a column the table lacks, and the checks in the loop then leave that array at
                // its start value: 0, 0f or the placeholder text. Only 'id' is read without such a
                // check.
                val idIndex = getColumnIndex("id")
                val emailIndex = getColumnIndex("email")
                val passwordIndex = getColumnIndex("password")
                val coolPointIndex = getColumnIndex("coolTemperature")
                val heatPointIndex = getColumnIndex("heatTemperature")
                val setpointTypeIndex = getColumnIndex("setpointType")
                do {
                    ids[i] = getInt(idIndex)
                    if (emailIndex != -1) emails[i] = getString(emailIndex)
                    if (passwordIndex != -1) passwords[i] = getString(passwordIndex)
                    // The cool setpoint fills temps and the heat setpoint fills setHeatTemps; that
                    // pairing is the order in which CtlGroupsAuxiliaryData receives them below.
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

    /**
     * Writes one group row with plain insert. prepareGroup turns a null or -1 parent, user or type
     * into NULL, so a Group whose parent is -1 is stored with a NULL parent.
     */
    override fun saveGroup(group: Group) {
         val cv = prepareGroup(group.id.toString(), group.parent, group.user, group.type, group.name, group.location)
         contentResolver.insert(DBGroupEntity.URI, cv)
    }

    /**
     * Converts each API group to ContentValues and hands them to one bulkInsert call, which takes
     * an array, so the list is copied slot by slot first. An empty list produces an empty array
     * and inserts nothing.
     */
    override fun saveGroups(list: List<ApiGroupEntity>) {
        val valuesArray = ArrayList<ContentValues>()
        prepareGroupsList(valuesArray, list)
        val responseSize = valuesArray.size
        var i = 0
        // Every slot of this array is filled by the loop below, because the loop runs exactly
        // responseSize times over a list of that size.
        val array = arrayOfNulls<ContentValues>(responseSize)
         while (i < responseSize) {
             array[i] = valuesArray[i]
             i++
        }
        contentResolver.bulkInsert(DBGroupEntity.URI, array)
    }

    /**
     * Replaces the whole group table: every row is deleted first and the new list inserted
     * afterwards, so groups missing from the list disappear and an empty list leaves the table
     * empty.
     */
    override fun rewriteGroups(list: List<ApiGroupEntity>) {
        contentResolver.delete(DBGroupEntity.URI, null, null)
        saveGroups(list)
    }

    /**
     * Appends to the caller's list instead of returning a new one. The short API fields id, p, u,
     * t, name and l are passed in that order as id, parent, user, type, name and location.
     */
    private fun prepareGroupsList(valuesArray: MutableList<ContentValues>, list: List<ApiGroupEntity>) {
        list.forEach {
            valuesArray.add(prepareGroup(it.id, it.p, it.u, it.t, it.name, it.l))
        }
    }

    /**
     * Every column goes through writeValueOrNull, so a null string, a null Int or an Int of -1
     * becomes NULL. The id is a string here, so saveGroup converts its Int id with toString before
     * calling.
     */
    private fun prepareGroup(id: String?, parent: Int?, user: Int?, type: Int?, name: String?, location: String?): ContentValues {
        val contentValues = ContentValues()
        contentValues.writeValueOrNull("id", id)
        contentValues.writeValueOrNull("parent", parent)
        contentValues.writeValueOrNull("user", user)
        contentValues.writeValueOrNull("type", type)
        contentValues.writeValueOrNull("name", name)
        contentValues.writeValueOrNull("location", location)
        return contentValues
    }

    // Picks the device lookup that matches the numeric device type
    override suspend fun getDevice(@DeviceType type: Int, deviceId: Int): Deferred<out Device?> {
        // Each numeric type routes to exactly one table lookup, and several types share a table:
        // 239 to 243 all read the CT thermostat table, 5, 106 to 109 and 112 the water heater
        // table, 111 and 114 the pool pump table, 8, 110 and 113 the EV charger table. An unknown
        // type returns a completed Deferred holding null without any query.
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


    // region #### [Implementation] ####

    override suspend fun getDevices(): Deferred<MutableList<out Device>> {

        // Builds the list by kind in a fixed order: the four thermostat tables, water heaters,
        // pool pumps, EV chargers, sky snaps, cameras and meters. Each await returns at once
        // because every getter hands back a completed Deferred, so the whole call runs its queries
        // one after another in the caller's coroutine.
        val devices = ArrayList<Device>()

        devices.addAll(getThermostatDevices().await())
        devices.addAll(getWaterHeaterDevices().await())
        devices.addAll(getPoolPumpDevices().await())
        devices.addAll(getEVChargerDevices().await())
        devices.addAll(getNewSkySnapDevices().await())
        devices.addAll(getCameraDevices().await())
        devices.addAll(getMeterEagleDevices().await())

        return CompletableDeferred(devices)
    }

    // Collects the cached devices of the given type; an unknown type yields an empty list.
    override suspend fun getDevicesByType(@DeviceType type: Int): Deferred<List<Device>> {
        // Uses the same type codes as getDevice, but a code selects a whole table: type 241, for
        // example, returns every CT thermostat whatever its own type from 239 to 243, because
        // getThCtDevices reads the table with no type filter.
        val list = mutableListOf<Device>()

        when (type) {
            105 -> list.addAll (getThPtacDevices().await())

            7 -> list.addAll (getThEmersonDevices().await())

            9 -> list.addAll (getThMitsubishiDevices().await())

            239, 240, 241, 242, 243 -> list.addAll (getThCtDevices().await())

            5, 106, 107, 108, 109, 112 -> list.addAll (getWaterHeaterDevices().await())

            111, 114 -> list.addAll (getPoolPumpDevices().await())

            8, 110, 113 -> list.addAll (getEVChargerDevices().await())

            250 -> list.addAll (getNewSkySnapDevices().await())

            0 -> list.addAll (getCameraDevices().await())

            350 -> list.addAll (getMeterEagleDevices().await())
        }

        return CompletableDeferred (list)
    }


    /**
     * Returns only devices whose 'parent' column equals parentId; nothing descends into child
     * groups. The kinds appear in the same order as in getDevices.
     */
    override suspend fun getDevicesByParentId(parentId: Int): Deferred<List<Device>> {
        val result = mutableListOf<Device>()
        with (result) {
            addAll(getThermostatDevicesByParentId(parentId).await())
            addAll(getWaterHeaterDevicesByParentId(parentId).await())
            addAll(getPoolPumpDevicesByParentId(parentId).await())
            addAll(getEVChargerDevicesByParentId(parentId).await())
            addAll(getNewSkySnapDevicesByParentId(parentId).await())
            addAll(getCameraDevicesByParentId(parentId).await())
            addAll(getMeterEagleDevicesByParentId(parentId).await())
        }
        return CompletableDeferred(result)
    }

    /**
     * Commodity rows carry their device's id in the 'id' column, as prepareCommodity writes it, so
     * this returns every commodity of that device whatever its commodity type. No device row is
     * needed; an unknown id gives an empty list.
     */
    override fun getCommodity(deviceId: Int): Deferred<MutableList<Commodity>> {
        val result = mutableListOf<Commodity>()
        contentResolver.query(
            DBCommodityEntity.URI,
            null,
            "id = ?",
            arrayOf(deviceId.toString()),
            null
        )?.apply {
            if (moveToFirst()) {
                do {
                    with (result) {
                        // this@apply names the cursor, because inside with(result) a bare this
                        // refers to the result list.
                        add(Commodity.fromCursor(this@apply))
                    }
                } while (moveToNext())
            }
            close()
        }
        return CompletableDeferred(result)
    }

    /**
     * Gathers the content provider operations for every device group in one pass.
     */
    override suspend fun saveAllDevices(
        oldValues: Array<Cursor?>,
        allBaseInfo: List<IdsUtils.BaseInfo>,
        apiDeviceEntities: List<List<*>>
    ): Deferred<ArrayList<ContentProviderOperation>> {
        // The positional layout is fixed. apiDeviceEntities holds thermostats, water heaters, EV
        // chargers, pool pumps, sky snaps and meters at 0 to 5; allBaseInfo holds the same kinds
        // at 0 to 4, cameras at 5 and meters at 6; oldValues holds the four thermostat cursors at
        // 0 to 3, then water heaters, EV chargers, pool pumps, sky snaps and meters at 4 to 8, the
        // order rewriteAllDevices opens them in.
        val result = ArrayList<ContentProviderOperation>()

        val thermostats = apiDeviceEntities[0]
        val waterHeaters = apiDeviceEntities[1]
        val evChargers = apiDeviceEntities[2]
        val poolPumps = apiDeviceEntities[3]
        val cameraAlerts = apiDeviceEntities[4]
        // Cameras are saved from their base info alone, without API entities
        val cameras = allBaseInfo[5]
        // Meters take their API list from slot 5 of apiDeviceEntities but their base info from
        // slot 6, because slot 5 of allBaseInfo belongs to cameras.
        val meters = apiDeviceEntities[5]

        // A kind with an empty API list is skipped entirely: its save method never runs, so its
        // old table is neither read nor deleted here and its rows stay as they were.
        if (thermostats.isNotEmpty()) result.addAll(
            saveThermostats(
                arrayOf(
                    oldValues[0],
                    oldValues[1],
                    oldValues[2],
                    oldValues[3]
                ), allBaseInfo[0], thermostats
            ).await()
        )
        if (waterHeaters.isNotEmpty()) result.addAll(
            saveWaterHeaters(
                oldValues[4],
                allBaseInfo[1],
                waterHeaters
            ).await()
        )
        if (evChargers.isNotEmpty()) result.addAll(
            saveEVChargers(
                oldValues[5],
                allBaseInfo[2],
                evChargers
            ).await()
        )
        if (poolPumps.isNotEmpty()) result.addAll(
            savePoolPumps(
                oldValues[6],
                allBaseInfo[3],
                poolPumps
            ).await()
        )
        if (cameraAlerts.isNotEmpty()) result.addAll(
            saveSkySnaps(
                oldValues[7],
                allBaseInfo[4],
                cameraAlerts
            ).await()
        )
        // isNotEmpty without parentheses is a property of BaseInfo, not the List function. Cameras
        // need no old cursor, since saveCamerasByShortData builds rows from base info alone and
        // deletes nothing.
        if (cameras.isNotEmpty) result.addAll(saveCamerasByShortData(cameras).await())
        if (meters.isNotEmpty()) result.addAll(saveMeters(oldValues[8], allBaseInfo[6], meters).await())

        // Part of the work is already written when this returns: the prepare builders bulk-insert
        // commodities, CTs and sensors directly, and each save method has deleted its old device
        // table. Only the device row inserts wait in the returned list.
        return CompletableDeferred(result)
    }


    @Suppress("ComplexMethod", "NestedBlockDepth")
    override suspend fun rewriteAllDevices(
        allBaseInfo: List<IdsUtils.BaseInfo>,
        apiDeviceEntities: List<List<*>>,
    ) {
        // All old-row cursors are opened before any save runs, because each save deletes its table
        // once it has read the matching cursor. Their order must match the oldValues layout
        // saveAllDevices reads: CT, PTAC, the two other thermostat tables, water heaters, EV
        // chargers, pool pumps, sky snaps and meters.
        val cursors = arrayOf(
            contentResolver.query(DBThermostatCtEntity.URI,
                DBThermostatCtEntity.PROJECTION, null, null, null),
            contentResolver.query(DBThermostatPtacEntity.URI,
                DBThermostatPtacEntity.PROJECTION, null, null, null),
            contentResolver.query(DBThermostatMitsubishiEntity.URI,
                DBThermostatMitsubishiEntity.PROJECTION, null, null, null),
            contentResolver.query(DBThermostatEmersonEntity.URI,
                DBThermostatEmersonEntity.PROJECTION, null, null, null),
            contentResolver.query(DBWaterHeaterEntity.URI,
                DBWaterHeaterEntity.PROJECTION, null, null, null),
            contentResolver.query(DBEVChargerEntity.URI,
                DBEVChargerEntity.PROJECTION, null, null, null),
            contentResolver.query(DBPoolPumpEntity.URI,
                DBPoolPumpEntity.PROJECTION, null, null, null),
            contentResolver.query(DBNewSkySnapEntity.URI,
                DBNewSkySnapEntity.PROJECTION, null, null, null),
            contentResolver.query(DBEagleMeterEntity.URI,
                DBEagleMeterEntity.PROJECTION, null, null, null),
        )
        // CT, sensor and commodity tables are emptied up front because the prepare builders
        // re-insert those rows while the saves run; the camera table is emptied because
        // saveCamerasByShortData only inserts.
        contentResolver.delete(DBNewCtEntity.URI, null, null)
        contentResolver.delete(DBSensorEntity.URI, null, null)
        contentResolver.delete(DBCameraEntity.URI, null, null)
        contentResolver.delete(DBCommodityEntity.URI, null, null)
        try {
            val operationsAsync = saveAllDevices(cursors, allBaseInfo, apiDeviceEntities)
            val operations = operationsAsync.await()
            // applyBatch is skipped for an empty list, for example when every API list is empty
            // and the camera base info is empty too.
            if (operations.isNotEmpty()) {
                contentResolver.applyBatch("com.jalraren.android.SCNContentProvider", operations)
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        } finally {
            // The cursors are closed in finally whether the batch succeeded or not; a null entry,
            // from a query that returned no cursor, is skipped.
            cursors.forEach { cursor ->
                cursor?.close()
            }
        }
    }

    /**
     * Writes firmware and build time into the table that matches each version's device type,
     * choosing the row by its 'id'. The list is handled in order, and a type with no branch here,
     * such as a pool pump (111), throws IllegalStateException, so versions before it in the list
     * are already written and those after it are not.
     */
    override fun updateDevicesVersions(versions: List<ApiDeviceVersionEntity>) {
        versions.forEach { version ->
            version?.let {
                val contentValues = ContentValues()
                contentValues.put("firmware", version.firmware)
                contentValues.put("buildTime", version.buildTime)
                val uri = when (version.deviceType) {
                    5,
                    106,
                    107,
                    108,
                    109,
                    112,
                    -> DBWaterHeaterEntity.URI
                    9 -> DBThermostatMitsubishiEntity.URI
                    7 -> DBThermostatEmersonEntity.URI
                    105 -> DBThermostatPtacEntity.URI
                    8,
                    110,
                    113,
                    -> DBEVChargerEntity.URI
                    239,
                    240,
                    241,
                    242,
                    243,
                    -> DBThermostatCtEntity.URI
                    else -> throw IllegalStateException("Unsupported device type!")
                }
                // update matches on 'id', so a device not yet in its table is left out rather than
                // inserted.
                contentResolver
                    .update(uri, contentValues, "id = ?", arrayOf(version.deviceId.toString()))
            }
        }
    }

    /**
     * Inserts a bare row holding id, parent, type and name into the table for the type. Types with
     * no table here, such as cameras (0) and meters (350), return before any write.
     */
    override fun saveDevice(deviceId: Int, type: Int, group: Int, name: String) {
        // prepareDevice writes the id as text and turns a parent or type of -1 into NULL.
        val deviceContentValues = prepareDevice(deviceId.toString(), type, group, name)
        val uri = when (type) {
            5,
            106,
            107,
            108,
            109,
            112,
            -> DBWaterHeaterEntity.URI
            9 -> DBThermostatMitsubishiEntity.URI
            7 -> DBThermostatEmersonEntity.URI
            105 -> DBThermostatPtacEntity.URI
            250 -> DBNewSkySnapEntity.URI
            8,
            110,
            113,
            -> DBEVChargerEntity.URI
            239,
            240,
            241,
            242,
            243,
            -> DBThermostatCtEntity.URI
            111,
            114,
            -> DBPoolPumpEntity.URI
            else -> return
        }
        contentResolver.insert(uri, deviceContentValues)
    }

    @Suppress("ComplexMethod", "LongMethod")
    override fun editDeviceJalraRen(
        id: Int,
        @DeviceType type: Int,
        name: String,
        groupId: Int,
    ) {
        // Pairs each type with its table and the key column for the update; every branch uses
        // 'id', so only the table varies. Cameras (0) have no branch and return; editDeviceCamera
        // covers them.
        val pair = when (type) {
            5,
            106,
            107,
            108,
            109,
            112,
            -> DBWaterHeaterEntity.URI to "id"
            250 -> DBNewSkySnapEntity.URI to "id"
            350 -> DBEagleMeterEntity.URI to "id"
            8,
            110,
            113,
            -> DBEVChargerEntity.URI to "id"
            239,
            240,
            241,
            242,
            243,
            -> DBThermostatCtEntity.URI to "id"
            9 -> DBThermostatMitsubishiEntity.URI to
                "id"
            7 -> DBThermostatEmersonEntity.URI to
                "id"
            105 -> DBThermostatPtacEntity.URI to
                "id"
            111,
            114,
            -> DBPoolPumpEntity.URI to "id"
            else -> return
        }
        // Only the name and parent columns change; all other columns of the matched row keep their
        // values.
        editDeviceJalraRenUtil(pair.first, pair.second, id, "name", name,
            "parent", groupId)
    }

    override fun editDeviceCamera(
        id: Int,
        groupId: Int,
        name: String,
        url: String,
        model: String,
        deviceAuth: String,
    ) {
        // Plain puts are used here, so every string, empty ones included, is stored as given
        // rather than turned into NULL; the row is chosen by its 'id'.
        val contentValues = ContentValues()
        contentValues.put("parent", groupId)
        contentValues.put("name", name)
        contentValues.put("url", url)
        contentValues.put("model", model)
        contentValues.put("deviceAuth", deviceAuth)
        contentResolver.update(DBCameraEntity.URI, contentValues, "id = ?",
            arrayOf(id.toString()))
    }

    @Suppress("ComplexMethod", "LongMethod")
    override fun deleteDevice(
        id: Int,
        @DeviceType type: Int,
    ) {
        // Removes the single device row from the table mapped for its type; a type with no branch
        // returns without touching anything.
        val uri = when (type) {
            0 -> DBCameraEntity.URI
            5,
            106,
            107,
            108,
            109,
            112,
            -> DBWaterHeaterEntity.URI
            250 -> DBNewSkySnapEntity.URI
            350 -> DBEagleMeterEntity.URI
            239,
            240,
            241,
            242,
            243,
            -> DBThermostatCtEntity.URI
            9 -> DBThermostatMitsubishiEntity.URI
            7 -> DBThermostatEmersonEntity.URI
            105 -> DBThermostatPtacEntity.URI
            8,
            110,
            113,
            -> DBEVChargerEntity.URI
            111,
            114,
            -> DBPoolPumpEntity.URI
            else -> return
        }
        contentResolver.delete(uri, "id = ?", arrayOf(id.toString()))
    }


    /**
     * Builds the path of the parent groups of a node followed by the node's own group name.
     *
     * @param groupId - the node's id
     * @return the Deferred object of the parent groups path followed by the current group name
     */
    suspend fun getDevicePath(groupId: Int): Deferred<String> {
        // Each call costs several queries: the whole group table, the parent through
        // getGroupParentId and the name through getGroupName. The group cursor is handed to
        // DevicesUtils.getPath together with the parent id and closed right after.
        var path = ""
        contentResolver.query(DBGroupEntity.URI, null, null, null, null)?.apply {
            // getPath receives the parent id, not groupId itself, so the group's own name is
            // appended separately; when the cursor is null, path stays empty and only the name is
            // returned.
            path = DevicesUtils.getPath(getGroupParentId(groupId).await(), this)
            close()
        }
        // Without a path only the group name is returned
        return if (path.isEmpty()) getGroupName(groupId)
        else CompletableDeferred(path + getGroupName(groupId).await())
    }

    /**
     * Concatenates the four thermostat tables in the order CT, PTAC, getThMitsubishiDevices and
     * getThEmersonDevices, so the result is grouped by table rather than by type or name.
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
     * Same order as getThermostatDevices, with each table filtered on its 'parent' column.
     */
    override suspend fun getThermostatDevicesByParentId(parentId: Int): Deferred<out List<Device>> {
        return ArrayList<Device>().apply {
            addAll(getThCtDevicesByParentId(parentId).await())
            addAll(getThPtacDevicesByParentId(parentId).await())
            addAll(getThMitsubishiDevicesByParentId(parentId).await())
            addAll(getThEmersonDevicesByParentId(parentId).await())
        }.let { CompletableDeferred(it) }
    }

    /**
     * Column names arrive as parameters, so the one helper can target any table. The selection is
     * keyId followed by ' = ?', for example 'id = ?', with id as its only argument; name and group
     * are put under their given keys.
     */
    private fun editDeviceJalraRenUtil(uri: Uri, keyId: String, id: Int, keyName: String, name: String, keyGroupId: String, groupId: Int) {
        ContentValues().apply {
            put(keyName, name)
            put(keyGroupId, groupId)
        }.let {
            contentResolver.update(uri, it, "$keyId = ?", arrayOf(id.toString()))
        }
    }

    /**
     * id goes through the String writer, which only turns null into NULL; type and parent go
     * through the Int writer, so -1 becomes NULL.
     */
    private fun prepareDevice(id: String, type: Int, parent: Int, name: String): ContentValues {
        return ContentValues().apply {
            writeValueOrNull(this, "id", id)
            writeValueOrNull(this, "parent", parent)
            writeValueOrNull(this, "type", type)
            writeValueOrNull(this, "name", name)
        }
    }

    /**
     * id and type are put directly, so even -1 is stored. type is the commodity group tag used by
     * the delete-by-type calls: 1 for thermostats, 2 for water heaters, 3 for EV chargers and 4
     * (TYPE_POOL_PUMP) for pool pumps. The remaining fields go through the matching writer, so a
     * null, or a numeric -1, becomes NULL.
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

    // Every getter returns an already completed Deferred: all the work, including the awaited lookups,
    // finishes before it returns, so a caller's await returns at once.
    // Each thermostat getter resolves the device's group path from its parent;
    // all but the CT type also attach the device's commodities.
    override suspend fun getThermostatCt(id: Int): Deferred<ThermostatCt?> {
        // The query has no projection, so every column of the row is there for
        // ThermostatCt.fromCursor. The cursor is closed before getDevicePath suspends, and a null
        // cursor falls through the elvis to a null result.
        return contentResolver.query(
                DBThermostatCtEntity.URI,
                null,
                "id = ?",
                arrayOf(id.toString()),
                null
        )?.run {
            // An id with no row closes the cursor and yields null.
            if (!moveToFirst()) {
                close()
                return@run CompletableDeferred<ThermostatCt?>(null)
            }
            val entity = ThermostatCt.fromCursor(this)
            close()
            val path = getDevicePath(entity.parent).await()
            entity.groupName = path
            return@run CompletableDeferred<ThermostatCt?>(entity)
        } ?: return CompletableDeferred(null)
    }

    /**
     * Follows getThermostatCt but also attaches commodities, looked up by the requested id rather
     * than by a field of the row.
     */
    override suspend fun getThermostatPtac(id: Int): Deferred<ThermostatPtac?> {
        return contentResolver.query(
                DBThermostatPtacEntity.URI,
                null,
                "id = ?",
                arrayOf(id.toString()),
                null
        )?.run {
            if (!moveToFirst()) {
                close()
                return@run CompletableDeferred<ThermostatPtac?>(null)
            }
            val entity = ThermostatPtac.fromCursor(this)
            close()
            val path = getDevicePath(entity.parent).await()
            entity.groupName = path
            entity.commodities = getCommodity(id).await()
            return@run CompletableDeferred<ThermostatPtac?>(entity)
        } ?: return CompletableDeferred(null)
    }

    /**
     * Same flow as getThermostatPtac against DBThermostatEmersonEntity, with the path taken from
     * the row's parent and commodities from the requested id.
     */
    override suspend fun getThermostatEmerson(id: Int): Deferred<ThermostatEmerson?> {
        return contentResolver.query(
                DBThermostatEmersonEntity.URI,
                null,
                "id = ?",
                arrayOf(id.toString()),
                null
        )?.run {
            if (!moveToFirst()) {
                close()
                return@run CompletableDeferred<ThermostatEmerson?>(null)
            }
            val entity = ThermostatEmerson.fromCursor(this)
            close()
            val path = getDevicePath(entity.parent).await()
            entity.groupName = path
            entity.commodities = getCommodity(id).await()
            return@run CompletableDeferred<ThermostatEmerson?>(entity)
        } ?: return CompletableDeferred(null)
    }

    /**
     * Same flow again against DBThermostatMitsubishiEntity; a missing row or null cursor gives
     * null.
     */
    override suspend fun getThermostatMitsubishi(id: Int): Deferred<ThermostatMitsubishi?> {
        return contentResolver.query(
                DBThermostatMitsubishiEntity.URI,
                null,
                "id = ?",
                arrayOf(id.toString()),
                null
        )?.run {
            if (!moveToFirst()) {
                close()
                return@run CompletableDeferred<ThermostatMitsubishi?>(null)
            }
            val entity = ThermostatMitsubishi.fromCursor(this)
            close()
            val path = getDevicePath(entity.parent).await()
            entity.groupName = path
            entity.commodities = getCommodity(id).await()
            return@run CompletableDeferred<ThermostatMitsubishi?>(entity)
        } ?: return CompletableDeferred(null)
    }

    /**
     * The cursor stays open across every getDevicePath await in the loop and is closed on both
     * branches. Each row costs the group queries of getDevicePath, so the cost grows with the
     * number of thermostats; no commodities are attached to CT thermostats.
     */
    override suspend fun getThCtDevices(): Deferred<List<ThermostatCt>> {
        val thCtList = mutableListOf<ThermostatCt>()
        val cursor = contentResolver.query(
            DBThermostatCtEntity.URI,
            DBThermostatCtEntity.PROJECTION,
            null, null, null
        ) ?: return CompletableDeferred(thCtList)

        // moveToFirst is false for an empty table, and that branch returns the empty list after
        // closing the cursor.
        return if (cursor.moveToFirst()) {
            do {
                val thermostat = ThermostatCt.fromCursor(cursor)

                thermostat.groupName = getDevicePath(thermostat.parent).await()

                thCtList.add(thermostat)
            } while (cursor.moveToNext())

            cursor.close()
            CompletableDeferred(thCtList)
        } else {
            cursor.close()
            CompletableDeferred(thCtList)
        }
    }

    /**
     * Every row found here shares parentId as its parent, so each getDevicePath call receives the
     * same id and all entries get the same groupName.
     */
    override suspend fun getThCtDevicesByParentId(parentId: Int): Deferred<List<ThermostatCt>> {
        val thCtList = mutableListOf<ThermostatCt>()

        val cursor = contentResolver.query(
            DBThermostatCtEntity.URI,
            DBThermostatCtEntity.PROJECTION,
            "parent = ?",
            arrayOf(parentId.toString()),
            null
        ) ?: return CompletableDeferred(thCtList)

        return if (cursor.moveToFirst()) {
            do {
                val thermostat = ThermostatCt.fromCursor(cursor)

                thermostat.groupName = getDevicePath(thermostat.parent).await()

                thCtList.add(thermostat)
            } while (cursor.moveToNext())

            cursor.close()
            CompletableDeferred(thCtList)
        } else {
            cursor.close()
            CompletableDeferred(thCtList)
        }
    }

    /**
     * Each PTAC thermostat adds one commodity query, keyed by the row's own id, to the group
     * queries of getDevicePath.
     */
    override suspend fun getThPtacDevices(): Deferred<List<ThermostatPtac>> {
        val thPtacList = mutableListOf<ThermostatPtac>()
        val cursor = contentResolver.query(
            DBThermostatPtacEntity.URI,
            DBThermostatPtacEntity.PROJECTION,
            null, null, null
        ) ?: return CompletableDeferred(thPtacList)

        return if (cursor.moveToFirst()) {
            do {
                val thermostat = ThermostatPtac.fromCursor(cursor)

                thermostat.groupName = getDevicePath(thermostat.parent).await()
                thermostat.commodities = getCommodity(thermostat.id).await()

                thPtacList.add(thermostat)
            } while (cursor.moveToNext())

            cursor.close()
            CompletableDeferred(thPtacList)
        } else {
            cursor.close()
            CompletableDeferred(thPtacList)
        }
    }

    // Builds the PTAC thermostats under a parent, filled with their group names and commodities.
    override suspend fun getThPtacDevicesByParentId(parentId: Int): Deferred<List<ThermostatPtac>> {
        val devices = mutableListOf<ThermostatPtac>()
        val cursor = contentResolver.query(
            DBThermostatPtacEntity.URI,
            DBThermostatPtacEntity.PROJECTION,
            "parent = ?",
            arrayOf(parentId.toString()),
            null
        ) ?: return CompletableDeferred(devices)

        // The cursor is closed once after the if, which covers both the empty and the filled case.
        if (cursor.moveToFirst()) {
            do {
                val device = ThermostatPtac.fromCursor(cursor)
                device.groupName = getDevicePath(device.parent).await()
                device.commodities = getCommodity(device.id).await()
                devices.add(device)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return CompletableDeferred(devices)
    }

    /**
     * Same per-row filling as getThPtacDevices, over DBThermostatMitsubishiEntity; a null cursor
     * returns the empty list with nothing to close.
     */
    override suspend fun getThMitsubishiDevices(): Deferred<List<ThermostatMitsubishi>> {
        val devices = mutableListOf<ThermostatMitsubishi>()
        val cursor = contentResolver.query(
            DBThermostatMitsubishiEntity.URI,
            DBThermostatMitsubishiEntity.PROJECTION,
            null,
            null,
            null
        ) ?: return CompletableDeferred(devices)

        if (cursor.moveToFirst()) {
            do {
                val device = ThermostatMitsubishi.fromCursor(cursor)
                device.groupName = getDevicePath(device.parent).await()
                device.commodities = getCommodity(device.id).await()
                devices.add(device)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return CompletableDeferred(devices)
    }

        /**
         * Parent-filtered form of getThMitsubishiDevices; the per-row group and commodity lookups
         * are the same.
         */
        override suspend fun getThMitsubishiDevicesByParentId(parentId: Int): Deferred<List<ThermostatMitsubishi>> {
            val devices = mutableListOf<ThermostatMitsubishi>()
            val cursor = contentResolver.query(
                DBThermostatMitsubishiEntity.URI,
                DBThermostatMitsubishiEntity.PROJECTION,
                "parent = ?",
                arrayOf(parentId.toString()),
                null
            ) ?: return CompletableDeferred(devices)

        if (cursor.moveToFirst()) {
            do {
                val device = ThermostatMitsubishi.fromCursor(cursor)
                device.groupName = getDevicePath(device.parent).await()
                device.commodities = getCommodity(device.id).await()
                devices.add(device)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return CompletableDeferred(devices)
    }

    // Reads every cached Emerson thermostat and fills in its group name and commodities.
    override suspend fun getThEmersonDevices(): Deferred<List<ThermostatEmerson>> {
        // A CompletableDeferred is created first and completed on each exit path, so the caller
        // receives it already completed whether or not the query returned a cursor.
        val deferred = CompletableDeferred<List<ThermostatEmerson>>()
        val emersonList = mutableListOf<ThermostatEmerson>()
        val query = contentResolver
            .query(
                DBThermostatEmersonEntity.URI,
                DBThermostatEmersonEntity.PROJECTION,
                null, null, null
            )

        query?.let {
            if (it.moveToFirst()) {
                do {
                    val emerson = ThermostatEmerson.fromCursor(it)
                    emerson.groupName = getDevicePath(emerson.parent).await()
                    emerson.commodities = getCommodity(emerson.id).await()
                    emersonList.add(emerson)
                } while (it.moveToNext())
            }

            it.close()

            deferred.complete(emersonList)

            return deferred
        } ?: return deferred.apply {
            complete(emersonList)
        }
    }

    // Same as getThEmersonDevices, limited to thermostats under the given parent.
    override suspend fun getThEmersonDevicesByParentId(parentId: Int): Deferred<List<ThermostatEmerson>> {
        // Parent-filtered copy of getThEmersonDevices; every path completes the Deferred before
        // returning it.
        val deferred = CompletableDeferred<List<ThermostatEmerson>>()
        val emersonList = mutableListOf<ThermostatEmerson>()
        val query = contentResolver
            .query(
                DBThermostatEmersonEntity.URI,
                DBThermostatEmersonEntity.PROJECTION,
                "parent = ?",
                arrayOf(parentId.toString()),
                null
            )

        query?.let {
            if (it.moveToFirst()) {
                do {
                    val emerson = ThermostatEmerson.fromCursor(it)
                    emerson.groupName = getDevicePath(emerson.parent).await()
                    emerson.commodities = getCommodity(emerson.id).await()
                    emersonList.add(emerson)
                } while (it.moveToNext())
            }

            it.close()

            deferred.complete(emersonList)

            return deferred
        } ?: return deferred.apply {
            complete(emersonList)
        }
    }

    // Builds an insert for every thermostat, keeping the locally stored values of the matching old row,
    // then clears the thermostat tables.
    override fun saveThermostats(oldValues: Array<Cursor?>, baseInfo: IdsUtils.BaseInfo,
                                 thermostats: List<*>): Deferred<ArrayList<ContentProviderOperation>> {
        // Each entity is matched to baseInfo by list position i, so ids, emails, auths, types,
        // groups, names and macs must be aligned with thermostats and at least as long. The API
        // subclass, not baseInfo.types, picks the target table, and an entity of any other
        // subclass adds no operation.
        val operations = ArrayList<ContentProviderOperation>()
        val count = thermostats.size
        for (i in 0 until count) {
            var new: ContentValues? = null
            // The unchecked cast throws ClassCastException when the list holds an element that is
            // not an ApiThermostatEntity.
            val entity = thermostats[i] as ApiThermostatEntity
            if (entity is ApiThCtEntity) {
                // These locals hold the values to carry over from the old row. Their starting
                // values (0, 0L and a hold of -1) stay when the old cursor is null, and -1 is
                // written as NULL later.
                var mode = 0
                var modeTime = 0L
                var fanMode = 0
                var fanModeTime = 0L
                var coolTemp = 0f
                var coolTime = 0L
                var heatTemp = 0f
                var heatTime = 0L
                var schedule: String? = null
                var hold = -1
                var holdTime = 0L
                val oldCursor = oldValues[0]
                if (oldCursor != null) {
                    var oldFind = false
                    // The old cursor is rewound and scanned from its first row for every entity,
                    // so matching costs old rows times new entities; the first row whose 'id'
                    // equals entity.deviceId supplies the values and the break ends the scan.
                    if (oldCursor.moveToFirst()) {
                        val idColumn = oldCursor.getColumnIndex("id")
                        val modeColumn = oldCursor.getColumnIndex("mode")
                        val modeTimeColumn = oldCursor.getColumnIndex("lastModificationMode")
                        val fanModeColumn = oldCursor.getColumnIndex("fanMode")
                        val fanModeTimeColumn = oldCursor.getColumnIndex("lastModificationFan")
                        val coolTempColumn = oldCursor.getColumnIndex("coolTemperature")
                        val coolTimeColumn = oldCursor.getColumnIndex("lastModificationCool")
                        val heatTempColumn = oldCursor.getColumnIndex("heatTemperature")
                        val heatTimeColumn = oldCursor.getColumnIndex("lastModificationHeat")
                        val scheduleColumn = oldCursor.getColumnIndex("lastSentSchedule")
                        val holdColumn = oldCursor.getColumnIndex("hold")
                        val holdTimeColumn = oldCursor.getColumnIndex("lastModificationHold")
                        do {
                            // A null deviceId never equals the Int read from the cursor, so such
                            // an entity keeps the starting values.
                            if (entity.deviceId == oldCursor.getInt(idColumn)) {
                                mode = oldCursor.getInt(modeColumn)
                                modeTime = oldCursor.getLong(modeTimeColumn)
                                fanMode = oldCursor.getInt(fanModeColumn)
                                fanModeTime = oldCursor.getLong(fanModeTimeColumn)
                                coolTemp = oldCursor.getFloat(coolTempColumn)
                                coolTime = oldCursor.getLong(coolTimeColumn)
                                heatTemp = oldCursor.getFloat(heatTempColumn)
                                heatTime = oldCursor.getLong(heatTimeColumn)
                                // Schedule and hold are read only when their column exists.
                                // rewriteThermostats' CT projection lacks 'hold' and
                                // 'lastModificationHold', so a match there keeps hold -1 and hold
                                // time 0, and prepareThermostatCt then takes the server's hold.
                                if (scheduleColumn != -1) {
                                    schedule = oldCursor.getString(scheduleColumn)
                                }
                                if (holdColumn != -1) {
                                    hold = oldCursor.getInt(holdColumn)
                                }
                                if (holdTimeColumn != -1) {
                                    holdTime = oldCursor.getLong(holdTimeColumn)
                                }
                                oldFind = true
                                break
                            }
                        } while (oldCursor.moveToNext())
                    }
                    // Resetting to the starting values makes an entity with no matching row look
                    // the same as one with no old cursor at all.
                    if (!oldFind) {
                        mode = 0
                        fanMode = 0
                        coolTemp = 0f
                        heatTemp = 0f
                        schedule = null
                        hold = -1
                        modeTime = 0L
                        fanModeTime = 0L
                        coolTime = 0L
                        heatTime = 0L
                        holdTime = 0L
                    }
                }
                // The CT builder takes no id and inserts no commodities; the row id is added
                // afterwards from baseInfo.ids rather than from entity.deviceId.
                new = prepareThermostatCt(
                    baseInfo.emails[i], baseInfo.auths[i],
                    baseInfo.types[i], baseInfo.groups[i], baseInfo.names[i],
                    baseInfo.macs[i], mode, modeTime,
                    fanMode, fanModeTime, coolTemp, coolTime,
                    heatTemp, heatTime, schedule, hold, holdTime, entity
                )
                // prepareThermostatCt never returns null, so the safe call always puts the id.
                new?.put("id", baseInfo.ids[i])
                operations.add(
                    ContentProviderOperation.newInsert(DBThermostatCtEntity.URI).withValues(
                        new
                    ).build()
                )
            } else if (entity is ApiThPtacEntity) {
                // PTAC rows also carry offset, setpoint mode, hold mode, schedule and user
                // override. setpointMode starts at 1 rather than 0, and that start value is what
                // an unmatched thermostat gets.
                var mode = 0
                var modeTime = 0L
                var fanMode = 0
                var fanModeTime = 0L
                var coolTemp = 0f
                var coolTime = 0L
                var heatTemp = 0f
                var heatTime = 0L
                var offset = 0f
                var offsetTime = 0L
                var setpointMode = 1
                var holdMode = -1
                var holdModeTime = 0L
                var schedule: String? = null
                var userOverride = 0
                var userOverrideTime = 0L
                // oldValues[1] must be the PTAC cursor; both callers fill the four thermostat
                // slots in the order CT, PTAC, then the other two tables.
                val oldCursor = oldValues[1]
                if (oldCursor != null) {
                    var oldFind = false
                    if (oldCursor.moveToFirst()) {
                        val idColumn = oldCursor.getColumnIndex("id")
                        val modeColumn = oldCursor.getColumnIndex("mode")
                        val modeTimeColumn = oldCursor.getColumnIndex("lastModificationMode")
                        val fanModeColumn = oldCursor.getColumnIndex("fanMode")
                        val fanModeTimeColumn = oldCursor.getColumnIndex("lastModificationFan")
                        val coolTempColumn = oldCursor.getColumnIndex("coolTemperature")
                        val coolTimeColumn = oldCursor.getColumnIndex("lastModificationCool")
                        val heatTempColumn = oldCursor.getColumnIndex("heatTemperature")
                        val heatTimeColumn = oldCursor.getColumnIndex("lastModificationHeat")
                        val offsetColumn = oldCursor.getColumnIndex("offset")
                        val offsetTimeColumn = oldCursor.getColumnIndex("lastModificationOffset")
                        val setpointModeColumn = oldCursor.getColumnIndex("setpointMode")
                        val holdModeColumn = oldCursor.getColumnIndex("holdMode")
                        val holdTimeColumn = oldCursor.getColumnIndex("lastModificationHold")
                        val scheduleColumn = oldCursor.getColumnIndex("lastSentSchedule")
                        val userOverrideColumn = oldCursor.getColumnIndex("userOverride")
                        val userOverrideTimeColumn = oldCursor.getColumnIndex("lastModificationUserOverride")
                        do {
                            if (entity.deviceId == oldCursor.getInt(idColumn)) {
                                mode = oldCursor.getInt(modeColumn)
                                modeTime = oldCursor.getLong(modeTimeColumn)
                                fanMode = oldCursor.getInt(fanModeColumn)
                                fanModeTime = oldCursor.getLong(fanModeTimeColumn)
                                coolTemp = oldCursor.getFloat(coolTempColumn)
                                coolTime = oldCursor.getLong(coolTimeColumn)
                                heatTemp = oldCursor.getFloat(heatTempColumn)
                                heatTime = oldCursor.getLong(heatTimeColumn)
                                offset = oldCursor.getFloat(offsetColumn)
                                offsetTime = oldCursor.getLong(offsetTimeColumn)
                                setpointMode = oldCursor.getInt(setpointModeColumn)
                                // rewriteThermostats' PTAC projection has no holdMode,
                                // lastModificationHold or lastSentSchedule, so on that path these
                                // three keep -1, 0 and null even for a matched row.
                                if (holdModeColumn != -1) {
                                    holdMode = oldCursor.getInt(holdModeColumn)
                                }
                                if (holdTimeColumn != -1) {
                                    holdModeTime = oldCursor.getLong(holdTimeColumn)
                                }
                                if (scheduleColumn != -1) {
                                    schedule = oldCursor.getString(scheduleColumn)
                                }
                                userOverride = oldCursor.getInt(userOverrideColumn)
                                userOverrideTime = oldCursor.getLong(userOverrideTimeColumn)
                                oldFind = true
                                break
                            }
                        } while (oldCursor.moveToNext())
                    }
                    if (!oldFind) {
                        mode = 0
                        fanMode = 0
                        coolTemp = 0f
                        heatTemp = 0f
                        offset = 0f
                        setpointMode = 1
                        holdMode = -1
                        modeTime = 0L
                        fanModeTime = 0L
                        coolTime = 0L
                        heatTime = 0L
                        offsetTime = 0L
                        holdModeTime = 0L
                        userOverride = 0
                        userOverrideTime = 0L
                        schedule = null
                    }
                }
                // prepareThermostatPtac receives the id so it can tag the commodities it
                // bulk-inserts right away, before the insert operation built here is ever applied.
                new = prepareThermostatPtac(
                    baseInfo.ids[i], baseInfo.emails[i],
                    baseInfo.auths[i], baseInfo.types[i],
                    baseInfo.groups[i], baseInfo.names[i],
                    baseInfo.macs[i], mode, modeTime,
                    fanMode, fanModeTime,
                    coolTemp, coolTime, heatTemp, heatTime, offset, offsetTime,
                    setpointMode, holdMode, holdModeTime, schedule,
                    userOverride, userOverrideTime, entity
                )
                new?.put("id", baseInfo.ids[i])
                operations.add(
                    ContentProviderOperation.newInsert(DBThermostatPtacEntity.URI).withValues(
                        new
                    ).build()
                )
            } else if (entity is ApiThMitsubishiEntity) {
                // This table keeps no mode or fan values, so only setpoints, offset, setpoint
                // mode, hold, schedule and user override are carried over from the old row.
                var coolTemp = 0f
                var coolTime = 0L
                var heatTemp = 0f
                var heatTime = 0L
                var offset = 0f
                var offsetTime = 0L
                var setpointMode = 1
                var holdMode = -1
                var holdModeTime = 0L
                var schedule: String? = null
                var userOverride = 0
                var userOverrideTime = 0L
                // The third cursor slot belongs to the DBThermostatMitsubishiEntity table.
                val oldCursor = oldValues[2]
                if (oldCursor != null) {
                    var oldFind = false
                    if (oldCursor.moveToFirst()) {
                        val idColumn = oldCursor.getColumnIndex("id")
                        val coolTempColumn = oldCursor.getColumnIndex("coolTemperature")
                        val coolTimeColumn = oldCursor.getColumnIndex("lastModificationCool")
                        val heatTempColumn = oldCursor.getColumnIndex("heatTemperature")
                        val heatTimeColumn = oldCursor.getColumnIndex("lastModificationHeat")
                        val offsetColumn = oldCursor.getColumnIndex("offset")
                        val offsetTimeColumn = oldCursor.getColumnIndex("lastModificationOffset")
                        val setpointModeColumn = oldCursor.getColumnIndex("setpointMode")
                        val holdModeColumn = oldCursor.getColumnIndex("holdMode")
                        val holdTimeColumn = oldCursor.getColumnIndex("lastModificationHold")
                        val scheduleColumn = oldCursor.getColumnIndex("lastSentSchedule")
                        val userOverrideColumn = oldCursor.getColumnIndex("userOverride")
                        val userOverrideTimeColumn = oldCursor.getColumnIndex("lastModificationUserOverride")
                        do {
                            if (entity.deviceId == oldCursor.getInt(idColumn)) {
                                coolTemp = oldCursor.getFloat(coolTempColumn)
                                coolTime = oldCursor.getLong(coolTimeColumn)
                                heatTemp = oldCursor.getFloat(heatTempColumn)
                                heatTime = oldCursor.getLong(heatTimeColumn)
                                offset = oldCursor.getFloat(offsetColumn)
                                offsetTime = oldCursor.getLong(offsetTimeColumn)
                                setpointMode = oldCursor.getInt(setpointModeColumn)
                                if (holdModeColumn != -1) {
                                    holdMode = oldCursor.getInt(holdModeColumn)
                                }
                                if (holdTimeColumn != -1) {
                                    holdModeTime = oldCursor.getLong(holdTimeColumn)
                                }
                                if (scheduleColumn != -1) {
                                    schedule = oldCursor.getString(scheduleColumn)
                                }
                                userOverride = oldCursor.getInt(userOverrideColumn)
                                userOverrideTime = oldCursor.getLong(userOverrideTimeColumn)
                                oldFind = true
                                break
                            }
                        } while (oldCursor.moveToNext())
                    }
                    if (!oldFind) {
                        coolTemp = 0f
                        heatTemp = 0f
                        offset = 0f
                        setpointMode = 1
                        holdMode = -1
                        coolTime = 0L
                        heatTime = 0L
                        offsetTime = 0L
                        holdModeTime = 0L
                        userOverride = 0
                        userOverrideTime = 0L
                        schedule = null
                    }
                }
                // prepareThermostatMitsubishi is handed the id but writes no commodity rows, so no
                // side effect happens while this operation is built.
                new = prepareThermostatMitsubishi(
                    baseInfo.ids[i], baseInfo.emails[i], baseInfo.auths[i],
                    baseInfo.types[i], baseInfo.groups[i], baseInfo.names[i],
                    baseInfo.macs[i],
                    coolTemp, coolTime, heatTemp, heatTime, offset, offsetTime, setpointMode,
                    holdMode, holdModeTime, schedule, userOverride, userOverrideTime, entity
                )
                new?.put("id", baseInfo.ids[i])
                operations.add(
                    ContentProviderOperation.newInsert(DBThermostatMitsubishiEntity.URI).withValues(
                        new
                    ).build()
                )
            } else if (entity is ApiThEmersonEntity) {
                // This branch keeps mode but no fan values and no schedule, since its builder
                // takes neither.
                var mode = 0
                var modeTime = 0L
                var coolTemp = 0f
                var coolTime = 0L
                var heatTemp = 0f
                var heatTime = 0L
                var offset = 0f
                var offsetTime = 0L
                var setpointMode = 1
                var holdMode = -1
                var holdModeTime = 0L
                var userOverride = 0
                var userOverrideTime = 0L
                // The fourth cursor slot belongs to the DBThermostatEmersonEntity table.
                val oldCursor = oldValues[3]
                if (oldCursor != null) {
                    var oldFind = false
                    if (oldCursor.moveToFirst()) {
                        val idColumn = oldCursor.getColumnIndex("id")
                        val modeColumn = oldCursor.getColumnIndex("mode")
                        val modeTimeColumn = oldCursor.getColumnIndex("lastModificationMode")
                        val coolTempColumn = oldCursor.getColumnIndex("coolTemperature")
                        val coolTimeColumn = oldCursor.getColumnIndex("lastModificationCool")
                        val heatTempColumn = oldCursor.getColumnIndex("heatTemperature")
                        val heatTimeColumn = oldCursor.getColumnIndex("lastModificationHeat")
                        val offsetColumn = oldCursor.getColumnIndex("offset")
                        val offsetTimeColumn = oldCursor.getColumnIndex("lastModificationOffset")
                        val setpointModeColumn = oldCursor.getColumnIndex("setpointMode")
                        val holdModeColumn = oldCursor.getColumnIndex("holdMode")
                        val holdTimeColumn = oldCursor.getColumnIndex("lastModificationHold")
                        val userOverrideColumn = oldCursor.getColumnIndex("userOverride")
                        val userOverrideTimeColumn = oldCursor.getColumnIndex("lastModificationUserOverride")
                        do {
                            if (entity.deviceId == oldCursor.getInt(idColumn)) {
                                mode = oldCursor.getInt(modeColumn)
                                modeTime = oldCursor.getLong(modeTimeColumn)
                                coolTemp = oldCursor.getFloat(coolTempColumn)
                                coolTime = oldCursor.getLong(coolTimeColumn)
                                heatTemp = oldCursor.getFloat(heatTempColumn)
                                heatTime = oldCursor.getLong(heatTimeColumn)
                                offset = oldCursor.getFloat(offsetColumn)
                                offsetTime = oldCursor.getLong(offsetTimeColumn)
                                setpointMode = oldCursor.getInt(setpointModeColumn)
                                if (holdModeColumn != -1) {
                                    holdMode = oldCursor.getInt(holdModeColumn)
                                }
                                if (holdTimeColumn != -1) {
                                    holdModeTime = oldCursor.getLong(holdTimeColumn)
                                }
                                userOverride = oldCursor.getInt(userOverrideColumn)
                                userOverrideTime = oldCursor.getLong(userOverrideTimeColumn)
                                oldFind = true
                                break
                            }
                        } while (oldCursor.moveToNext())
                    }
                    if (!oldFind) {
                        mode = 0
                        coolTemp = 0f
                        heatTemp = 0f
                        offset = 0f
                        setpointMode = 1
                        holdMode = -1
                        modeTime = 0L
                        coolTime = 0L
                        heatTime = 0L
                        offsetTime = 0L
                        holdModeTime = 0L
                        userOverride = 0
                        userOverrideTime = 0L
                    }
                }
                // prepareThermostatEmerson bulk-inserts the entity's commodities under this id
                // with type 1 while it builds the values.
                new = prepareThermostatEmerson(
                    baseInfo.ids[i], baseInfo.emails[i],
                    baseInfo.auths[i], baseInfo.types[i],
                    baseInfo.groups[i], baseInfo.names[i],
                    baseInfo.macs[i], mode, modeTime,
                    coolTemp, coolTime, heatTemp, heatTime,
                    offset, offsetTime, setpointMode, holdMode, holdModeTime,
                    userOverride, userOverrideTime, entity
                )
                new?.put("id", baseInfo.ids[i])
                operations.add(
                    ContentProviderOperation.newInsert(DBThermostatEmersonEntity.URI).withValues(
                        new
                    ).build()
                )
            }
        }
        // The four thermostat tables are cleared only after every old cursor has been read and
        // before the caller applies the returned inserts. They are cleared even when thermostats
        // is empty.
        contentResolver.delete(DBThermostatCtEntity.URI, null, null)
        contentResolver.delete(DBThermostatPtacEntity.URI, null, null)
        contentResolver.delete(DBThermostatMitsubishiEntity.URI, null, null)
        contentResolver.delete(DBThermostatEmersonEntity.URI, null, null)

        return CompletableDeferred(operations)
    }


    override suspend fun rewriteThermostats(baseInfo: IdsUtils.BaseInfo, thermostats: List<ApiThermostatEntity>) {
        // The four cursors go into oldValues in the order saveThermostats indexes: CT, PTAC, then
        // the two other thermostat tables. Each projection names only some columns; any column
        // saveThermostats guards with a -1 check and that is absent here falls back to its start
        // value.
        val oldValues = arrayOfNulls<Cursor>(4)
        oldValues[0] = contentResolver.query(DBThermostatCtEntity.URI, arrayOf(
            "_id", // 0
            "id", // 1
            "mode",// 2
            "lastModificationMode",// 3
            "fanMode",// 4
            "lastModificationFan", // 5
            "coolTemperature",// 6
            "lastModificationCool", // 7
            "heatTemperature",// 8
            "lastModificationHeat",
            "lastSentSchedule"
        ), null, null, null)
        oldValues[1] = contentResolver.query(DBThermostatPtacEntity.URI, arrayOf(
            "_id", // 0
            "id", // 1
            "mode",// 2
            "lastModificationMode",// 3
            "fanMode",// 4
            "lastModificationFan", // 5
            "offset",// 6
            "lastModificationOffset",// 7
            "coolTemperature",// 8
            "lastModificationCool",// 9
            "heatTemperature",// 10
            "lastModificationHeat",// 11
            "setpointMode",// 12
            "userOverride",// 13
            "lastModificationUserOverride"// 14
        ), null, null, null)
        oldValues[2] = contentResolver.query(DBThermostatMitsubishiEntity.URI, arrayOf(
            "_id", // 0
            "id", // 1
            "offset",// 2
            "lastModificationOffset",// 3
            "coolTemperature",// 4
            "lastModificationCool",// 5
            "heatTemperature",// 6
            "lastModificationHeat",// 7
            "setpointMode",// 8
            "userOverride",// 9
            "lastModificationUserOverride"// 10
        ), null, null, null)
        oldValues[3] = contentResolver.query(DBThermostatEmersonEntity.URI, arrayOf(
            "_id", // 0
            "id", // 1
            "mode",// 2
            "lastModificationMode",// 3
            "offset",// 4
            "lastModificationOffset",// 5
            "coolTemperature",// 6
            "lastModificationCool",// 7
            "heatTemperature",// 8
            "lastModificationHeat",// 9
            "setpointMode",// 10
            "userOverride",// 11
            "lastModificationUserOverride"// 12
        ), null, null, null)
        // Thermostat commodities (type 1) are deleted before saving, because prepareThermostatPtac
        // and prepareThermostatEmerson insert the fresh ones while the operations are built.
        contentResolver.delete(DBCommodityEntity.URI, "type = ?", arrayOf(1.toString()))
        try {
            val saveThermostatsDeferred = saveThermostats(oldValues, baseInfo, thermostats)
            // Errors from the batch are printed and swallowed; by then saveThermostats has already
            // emptied the four thermostat tables.
            contentResolver.applyBatch("com.jalraren.android.SCNContentProvider", saveThermostatsDeferred.await())
        } catch (ignored: RemoteException) {
            ignored.printStackTrace()
        } catch (ignored: OperationApplicationException) {
            ignored.printStackTrace()
        } finally {
            // All four cursors are closed in finally, including after an exception.
            for (cursor in oldValues) cursor?.close()
        }
    }

    /**
     * Rebuilds the thermostat tables from base info alone, with no old cursors, so every locally
     * held mode, setpoint and timestamp is dropped and each row starts from default values.
     */
    override suspend fun rewriteThermostatsByShortData(baseInfo: IdsUtils.BaseInfo) {
        contentResolver.delete(DBCommodityEntity.URI, "type = ?", arrayOf(1.toString()))
        try {
            val saveThermostatsDeferred = saveThermostatsByShortData(baseInfo)
            contentResolver.applyBatch("com.jalraren.android.SCNContentProvider", saveThermostatsDeferred.await())
        } catch (ignored: RemoteException) {
            ignored.printStackTrace()
        } catch (ignored: OperationApplicationException) {
            ignored.printStackTrace()
        }
    }

    /**
     * Walks every base-info slot and keeps those with an id other than -1 and a thermostat type.
     * Each becomes an insert built with zero timestamps and a null API entity; since
     * shouldUpdateCache(0) is true, the builders take every editable field from the missing entity
     * and store NULL.
     */
    override fun saveThermostatsByShortData(
            baseInfo: IdsUtils.BaseInfo
    ): Deferred<ArrayList<ContentProviderOperation>> {
        val batch = arrayListOf<ContentProviderOperation>()

        // types, ids, emails, auths, groups, names and macs are read at the same index, so they
        // must all be at least as long as types.
        for (i in baseInfo.types.indices) {
            val type = baseInfo.types[i]
            val id = baseInfo.ids[i]
            // -1 marks a device without stored data
            if (id == -1) continue
            val contentValue =
                when (type) {
                    // Only types 239 to 243, 105, 9 and 7 produce a row. Any other type maps to
                    // null and is skipped.
                    239, 240, 241, 242, 243 -> {
                        // With every timestamp 0, each field counts as stale, so the zero mode,
                        // fan and setpoint arguments are never written; the null entity decides
                        // those columns instead.
                        val thermostatCt = prepareThermostatCt(
                            baseInfo.emails[i],
                            baseInfo.auths[i],
                            baseInfo.types[i],
                            baseInfo.groups[i],
                            baseInfo.names[i],
                            baseInfo.macs[i],
                            0,
                            0L,
                            0,
                            0,
                            0F,
                            0,
                            0F,
                            0,
                            null,
                            -1 ,
                            0,
                            null
                        )
                        // The id comes from baseInfo.ids and was already checked against -1 above.
                        thermostatCt.put("id", id)
                        ContentProviderOperation.newInsert(DBThermostatCtEntity.URI)
                            .withValues(thermostatCt)
                            .build()
                    }
                    105 -> {
                        // With a null entity the PTAC builder inserts no commodities, so passing
                        // the id has no side effect here.
                        val thermostatPtac = prepareThermostatPtac(
                            baseInfo.ids[i],
                            baseInfo.emails[i],
                            baseInfo.auths[i],
                            baseInfo.types[i],
                            baseInfo.groups[i],
                            baseInfo.names[i],
                            baseInfo.macs[i],
                            0,
                            0,
                            0,
                            0,
                            0F,
                            0,
                            0F,
                            0,
                            0F,
                            0,
                            1,
                            -1,
                            0,
                            null,
                            0,
                            0,
                            null
                        )
                        thermostatPtac.put("id", id)
                        ContentProviderOperation.newInsert(DBThermostatPtacEntity.URI)
                            .withValues(thermostatPtac)
                            .build()
                    }
                    9 -> {
                        // Mitsubishi rows start with a setpoint mode of 1 and a hold of -1, as in
                        // saveThermostats.
                        val thermostatMitsubishi = prepareThermostatMitsubishi(
                            baseInfo.ids[i],
                            baseInfo.emails[i],
                            baseInfo.auths[i],
                            baseInfo.types[i],
                            baseInfo.groups[i],
                            baseInfo.names[i],
                            baseInfo.macs[i],
                            0F,
                            0,
                            0F,
                            0,
                            0F,
                            0,
                            1,
                            -1,
                            0,
                            null,
                            0,
                            0,
                            null
                        )
                        thermostatMitsubishi.put("id", id)
                        ContentProviderOperation.newInsert(DBThermostatMitsubishiEntity.URI)
                            .withValues(thermostatMitsubishi)
                            .build()
                    }
                    7 -> {
                        // The Emerson builder receives the same starting values; the null entity
                        // means no commodity insert.
                        val thermostatEmerson = prepareThermostatEmerson(
                            baseInfo.ids[i],
                            baseInfo.emails[i],
                            baseInfo.auths[i],
                            baseInfo.types[i],
                            baseInfo.groups[i],
                            baseInfo.names[i],
                            baseInfo.macs[i],
                            0,
                            0,
                            0F,
                            0,
                            0F,
                            0,
                            0F,
                            0,
                            1,
                            -1,
                            0,
                            0,
                            0,
                            null
                        )
                        thermostatEmerson.put("id", id)
                        ContentProviderOperation.newInsert(DBThermostatEmersonEntity.URI)
                            .withValues(thermostatEmerson)
                            .build()
                    }
                    else -> null
                }
            // Types outside the four thermostat groups map to null and are dropped, so a base-info
            // list mixing device kinds can be passed unfiltered.
            contentValue?.let { batch.add(it) }
        }
        // The tables are cleared even when no slot produced an operation.
        contentResolver.delete(DBThermostatCtEntity.URI, null, null)
        contentResolver.delete(DBThermostatPtacEntity.URI, null, null)
        contentResolver.delete(DBThermostatMitsubishiEntity.URI, null, null)
        contentResolver.delete(DBThermostatEmersonEntity.URI, null, null)

        return CompletableDeferred(batch)
    }

    /**
     * Refreshes one cached thermostat from a single API entity, picked by its concrete class. A
     * deviceId of -1 deletes the row; otherwise the stored row is read, fed back into the matching
     * prepare builder with the entity, and written over itself by 'id'. A missing row or null
     * cursor leaves the table unchanged.
     */
    override fun updateThermostat(id: Int, apiThermostat: ApiThermostatEntity) {
        when (apiThermostat) {
            is ApiThCtEntity -> {
                // deviceId?.let { it == -1 } == true is false for a null deviceId, so a null id
                // takes the update path.
                if (apiThermostat.deviceId?.let { it == -1 } == true) {
                    contentResolver.delete(DBThermostatCtEntity.URI, "id = ?", arrayOf(id.toString()))
                } else {
                    // The getColumnIndex results below go to the getters without a -1 check, so
                    // PROJECTIONS_FOR_UPDATE must contain each of those columns.
                    val cursor = contentResolver.query(DBThermostatCtEntity.URI, DBThermostatCtEntity.PROJECTIONS_FOR_UPDATE,
                            "id = ?", arrayOf(id.toString()), null)
                    cursor?.let {
                        if (cursor.moveToFirst()) {
                            // The schedule column is optional in the projection
                            val indexScheduleId = cursor.getColumnIndex("lastSentSchedule")
                            val scheduleId = if (indexScheduleId != -1) cursor.getString(indexScheduleId) else null

                            // Passing the stored timestamps keeps any field the user changed in
                            // the last 45 seconds; older fields take the entity's value.
                            val values = prepareThermostatCt(
                                cursor.getString(cursor.getColumnIndex("email")),
                                cursor.getString(cursor.getColumnIndex("password")),
                                cursor.getInt(cursor.getColumnIndex("type")),
                                cursor.getInt(cursor.getColumnIndex("parent")),
                                cursor.getString(cursor.getColumnIndex("name")),
                                cursor.getString(cursor.getColumnIndex("MAC")),
                                cursor.getInt(cursor.getColumnIndex("mode")),
                                cursor.getLong(cursor.getColumnIndex("lastModificationMode")),
                                cursor.getInt(cursor.getColumnIndex("fanMode")),
                                cursor.getLong(cursor.getColumnIndex("lastModificationFan")),
                                cursor.getFloat(cursor.getColumnIndex("coolTemperature")),
                                cursor.getLong(cursor.getColumnIndex("lastModificationCool")),
                                cursor.getFloat(cursor.getColumnIndex("heatTemperature")),
                                cursor.getLong(cursor.getColumnIndex("lastModificationHeat")),
                                scheduleId,
                                cursor.getInt(cursor.getColumnIndex("hold")),
                                cursor.getLong(cursor.getColumnIndex("lastModificationHold")),
                                apiThermostat)

                            contentResolver.update(DBThermostatCtEntity.URI, values, "id = ?", arrayOf(id.toString()))
                        }
                        cursor.close()
                    }
                }
            }
            is ApiThMitsubishiEntity -> {
                if (apiThermostat.deviceId?.let { it == -1 } == true) {
                    contentResolver.delete(DBThermostatMitsubishiEntity.URI, "id = ?", arrayOf(id.toString()))
                } else {
                    val cursor = contentResolver.query(DBThermostatMitsubishiEntity.URI, DBThermostatMitsubishiEntity.PROJECTIONS_FOR_UPDATE,
                            "id = ?", arrayOf(id.toString()), null)
                    cursor?.let {
                        if (cursor.moveToFirst()) {
                            contentResolver.delete(DBCommodityEntity.URI, "id = ?", arrayOf(id.toString()))
                            val indexScheduleId = cursor.getColumnIndex("lastSentSchedule")
                            val scheduleId = if (indexScheduleId != -1) cursor.getString(indexScheduleId) else null
                            val values = prepareThermostatMitsubishi(id,
                                    cursor.getString(cursor.getColumnIndex("email")),
                                    cursor.getString(cursor.getColumnIndex("password")),
                                    cursor.getInt(cursor.getColumnIndex("type")),
                                    cursor.getInt(cursor.getColumnIndex("parent")),
                                    cursor.getString(cursor.getColumnIndex("name")),
                                    cursor.getString(cursor.getColumnIndex("MAC")),
                                    cursor.getFloat(cursor.getColumnIndex("coolTemperature")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationCool")),
                                    cursor.getFloat(cursor.getColumnIndex("heatTemperature")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationHeat")),
                                    cursor.getFloat(cursor.getColumnIndex("offset")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationOffset")),
                                    cursor.getInt(cursor.getColumnIndex("setpointMode")),
                                    cursor.getInt(cursor.getColumnIndex("holdMode")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationHold")),
                                    scheduleId,
                                    cursor.getInt(cursor.getColumnIndex("userOverride")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationUserOverride")),
                                    apiThermostat)

                            contentResolver.update(DBThermostatMitsubishiEntity.URI, values, "id = ?", arrayOf(id.toString()))
                        }
                        cursor.close()
                    }
                }
            }
            is ApiThEmersonEntity -> {
                if (apiThermostat.deviceId?.let { it == -1 } == true) {
                    contentResolver.delete(DBThermostatEmersonEntity.URI, "id = ?", arrayOf(id.toString()))
                } else {
                    val cursor = contentResolver.query(DBThermostatEmersonEntity.URI, DBThermostatEmersonEntity.PROJECTIONS_FOR_UPDATE,
                            "id = ?", arrayOf(id.toString()), null)
                    cursor?.let {
                        if (cursor.moveToFirst()) {
                            // Old commodities of this id are removed before
                            // prepareThermostatEmerson bulk-inserts the entity's list, so the set
                            // is replaced rather than added to.
                            contentResolver.delete(DBCommodityEntity.URI, "id = ?", arrayOf(id.toString()))
                            val values = prepareThermostatEmerson(id,
                                    cursor.getString(cursor.getColumnIndex("email")),
                                    cursor.getString(cursor.getColumnIndex("password")),
                                    cursor.getInt(cursor.getColumnIndex("type")),
                                    cursor.getInt(cursor.getColumnIndex("parent")),
                                    cursor.getString(cursor.getColumnIndex("name")),
                                    cursor.getString(cursor.getColumnIndex("MAC")),
                                    cursor.getInt(cursor.getColumnIndex("mode")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationMode")),
                                    cursor.getFloat(cursor.getColumnIndex("coolTemperature")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationCool")),
                                    cursor.getFloat(cursor.getColumnIndex("heatTemperature")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationHeat")),
                                    cursor.getFloat(cursor.getColumnIndex("offset")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationOffset")),
                                    cursor.getInt(cursor.getColumnIndex("setpointMode")),
                                    cursor.getInt(cursor.getColumnIndex("holdMode")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationHold")),
                                    cursor.getInt(cursor.getColumnIndex("userOverride")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationUserOverride")),
                                    apiThermostat)

                            contentResolver.update(DBThermostatEmersonEntity.URI, values, "id = ?", arrayOf(id.toString()))
                        }
                        cursor.close()
                    }
                }
            }
            is ApiThPtacEntity -> {
                if (apiThermostat.deviceId?.let { it == -1 } == true) {
                    contentResolver.delete(DBThermostatPtacEntity.URI, "id = ?", arrayOf(id.toString()))
                } else {
                    val cursor = contentResolver.query(DBThermostatPtacEntity.URI, DBThermostatPtacEntity.PROJECTIONS_FOR_UPDATE,
                            "id = ?", arrayOf(id.toString()), null)
                    cursor?.let {
                        if (cursor.moveToFirst()) {
                            // Same replace-then-insert of commodities as the Emerson branch, with
                            // prepareThermostatPtac doing the insert.
                            contentResolver.delete(DBCommodityEntity.URI, "id = ?", arrayOf(id.toString()))
                            val indexScheduleId = cursor.getColumnIndex("lastSentSchedule")
                            val scheduleId = if (indexScheduleId != -1) cursor.getString(indexScheduleId) else null
                            val values = prepareThermostatPtac(id,
                                    cursor.getString(cursor.getColumnIndex("email")),
                                    cursor.getString(cursor.getColumnIndex("password")),
                                    cursor.getInt(cursor.getColumnIndex("type")),
                                    cursor.getInt(cursor.getColumnIndex("parent")),
                                    cursor.getString(cursor.getColumnIndex("name")),
                                    cursor.getString(cursor.getColumnIndex("MAC")),
                                    cursor.getInt(cursor.getColumnIndex("mode")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationMode")),
                                    cursor.getInt(cursor.getColumnIndex("fanMode")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationFan")),
                                    cursor.getFloat(cursor.getColumnIndex("coolTemperature")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationCool")),
                                    cursor.getFloat(cursor.getColumnIndex("heatTemperature")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationHeat")),
                                    cursor.getFloat(cursor.getColumnIndex("offset")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationOffset")),
                                    cursor.getInt(cursor.getColumnIndex("setpointMode")),
                                    cursor.getInt(cursor.getColumnIndex("holdMode")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationHold")),
                                    scheduleId,
                                    cursor.getInt(cursor.getColumnIndex("userOverride")),
                                    cursor.getLong(cursor.getColumnIndex("lastModificationUserOverride")),
                                    apiThermostat)
                            contentResolver.update(DBThermostatPtacEntity.URI, values, "id = ?", arrayOf(id.toString()))
                        }
                        cursor.close()
                    }
                }

            }
        }
    }

    /**
     * Sets one column to the same value on every listed CT thermostat in a single update. The
     * selection is one 'id = ?' per id joined with ' OR ': ids [3, 7] give 'id = ? OR id = ?' with
     * the arguments '3' and '7'.
     */
    override fun updateThermostatCtIntFields(ids: IntArray, key: String, value: Int, modificationKey: String?) {
        val values = ContentValues()
        values.put(key, value)
        // Stamping the modification column with the current time makes shouldUpdateCache false for
        // that field during the next 45 seconds, so a server refresh in that window keeps the
        // local value; a null key skips the stamp.
        modificationKey?.let { values.put(modificationKey, System.currentTimeMillis()) }
        val whereSb = StringBuilder()
        val countIds = ids.size
        val args = arrayOfNulls<String>(countIds)
        for (i in 0 until countIds) {
            whereSb.append("id = ?")
            // No ' OR ' follows the last id; a single id gives plain 'id = ?'.
            if (i != countIds - 1)
                whereSb.append(" OR ")
            args[i] = ids[i].toString()
        }
        contentResolver.update(DBThermostatCtEntity.URI, values, whereSb.toString(), args)
    }

    /**
     * Float form of updateThermostatCtIntFields. The value is put directly, so -1 is stored as -1
     * here rather than NULL.
     */
    override fun updateThermostatCtFloatFields(ids: IntArray, key: String, value: Float, modificationKey: String?) {
        val values = ContentValues()
        values.put(key, value)
        modificationKey?.let { values.put(modificationKey, System.currentTimeMillis()) }
        val whereSb = StringBuilder()
        val countIds = ids.size
        val args = arrayOfNulls<String>(countIds)
        for (i in 0 until countIds) {
            whereSb.append("id = ?")
            if (i != countIds - 1)
                whereSb.append(" OR ")
            args[i] = ids[i].toString()
        }
        contentResolver.update(DBThermostatCtEntity.URI, values, whereSb.toString(), args)
    }

    /**
     * String form with the same selection and timestamp rules.
     */
    override fun updateThermostatCtStringFields(ids: IntArray, key: String, value: String, modificationKey: String?) {
        val values = ContentValues()
        values.put(key, value)
        modificationKey?.let { values.put(modificationKey, System.currentTimeMillis()) }
        val whereSb = StringBuilder()
        val countIds = ids.size
        val args = arrayOfNulls<String>(countIds)
        for (i in 0 until countIds) {
            whereSb.append("id = ?")
            if (i != countIds - 1)
                whereSb.append(" OR ")
            args[i] = ids[i].toString()
        }
        contentResolver.update(DBThermostatCtEntity.URI, values, whereSb.toString(), args)
    }

    /**
     * Same selection building and timestamp stamping, aimed at the PTAC table.
     */
    override fun updateThermostatPtacIntFields(ids: IntArray, key: String, value: Int, modificationKey: String?) {
        val values = ContentValues()
        values.put(key, value)
        modificationKey?.let { values.put(modificationKey, System.currentTimeMillis()) }
        val whereSb = StringBuilder()
        val countIds = ids.size
        val args = arrayOfNulls<String>(countIds)
        for (i in 0 until countIds) {
            whereSb.append("id = ?")
            if (i != countIds - 1)
                whereSb.append(" OR ")
            args[i] = ids[i].toString()
        }
        contentResolver.update(DBThermostatPtacEntity.URI, values, whereSb.toString(), args)
    }

    /**
     * Float form for the PTAC table; the value is stored as given.
     */
    override fun updateThermostatPtacFloatFields(ids: IntArray, key: String, value: Float, modificationKey: String?) {
        val values = ContentValues()
        values.put(key, value)
        modificationKey?.let { values.put(modificationKey, System.currentTimeMillis()) }
        val whereSb = StringBuilder()
        val countIds = ids.size
        val args = arrayOfNulls<String>(countIds)
        for (i in 0 until countIds) {
            whereSb.append("id = ?")
            if (i != countIds - 1)
                whereSb.append(" OR ")
            args[i] = ids[i].toString()
        }
        contentResolver.update(DBThermostatPtacEntity.URI, values, whereSb.toString(), args)
    }

    /**
     * String form for the PTAC table.
     */
    override fun updateThermostatPtacStringFields(ids: IntArray, key: String, value: String, modificationKey: String?) {
        val values = ContentValues()
        values.put(key, value)
        modificationKey?.let { values.put(modificationKey, System.currentTimeMillis()) }
        val whereSb = StringBuilder()
        val countIds = ids.size
        val args = arrayOfNulls<String>(countIds)
        for (i in 0 until countIds) {
            whereSb.append("id = ?")
            if (i != countIds - 1)
                whereSb.append(" OR ")
            args[i] = ids[i].toString()
        }
        contentResolver.update(DBThermostatPtacEntity.URI, values, whereSb.toString(), args)
    }

    /**
     * Int form for DBThermostatMitsubishiEntity.
     */
    override fun updateThermostatMitsubishiIntFields(ids: IntArray, key: String, value: Int, modificationKey: String?) {
        val values = ContentValues()
        values.put(key, value)
        modificationKey?.let { values.put(modificationKey, System.currentTimeMillis()) }
        val whereSb = StringBuilder()
        val countIds = ids.size
        val args = arrayOfNulls<String>(countIds)
        for (i in 0 until countIds) {
            whereSb.append("id = ?")
            if (i != countIds - 1)
                whereSb.append(" OR ")
            args[i] = ids[i].toString()
        }
        contentResolver.update(DBThermostatMitsubishiEntity.URI, values, whereSb.toString(), args)
    }

    /**
     * Float form for DBThermostatMitsubishiEntity.
     */
    override fun updateThermostatMitsubishiFloatFields(ids: IntArray, key: String, value: Float, modificationKey: String?) {
        val values = ContentValues()
        values.put(key, value)
        modificationKey?.let { values.put(modificationKey, System.currentTimeMillis()) }
        val whereSb = StringBuilder()
        val countIds = ids.size
        val args = arrayOfNulls<String>(countIds)
        for (i in 0 until countIds) {
            whereSb.append("id = ?")
            if (i != countIds - 1)
                whereSb.append(" OR ")
            args[i] = ids[i].toString()
        }
        contentResolver.update(DBThermostatMitsubishiEntity.URI, values, whereSb.toString(), args)
    }

    /**
     * String form for DBThermostatMitsubishiEntity.
     */
    override fun updateThermostatMitsubishiStringFields(ids: IntArray, key: String, value: String, modificationKey: String?) {
        val values = ContentValues()
        values.put(key, value)
        modificationKey?.let { values.put(modificationKey, System.currentTimeMillis()) }
        val whereSb = StringBuilder()
        val countIds = ids.size
        val args = arrayOfNulls<String>(countIds)
        for (i in 0 until countIds) {
            whereSb.append("id = ?")
            if (i != countIds - 1)
                whereSb.append(" OR ")
            args[i] = ids[i].toString()
        }
        contentResolver.update(DBThermostatMitsubishiEntity.URI, values, whereSb.toString(), args)
    }

    /**
     * Int form for DBThermostatEmersonEntity.
     */
    override fun updateThermostatEmersonIntFields(ids: IntArray, key: String, value: Int, modificationKey: String?) {
        val values = ContentValues()
        values.put(key, value)
        modificationKey?.let { values.put(modificationKey, System.currentTimeMillis()) }
        val whereSb = StringBuilder()
        val countIds = ids.size
        val args = arrayOfNulls<String>(countIds)
        for (i in 0 until countIds) {
            whereSb.append("id = ?")
            if (i != countIds - 1)
                whereSb.append(" OR ")
            args[i] = ids[i].toString()
        }
        contentResolver.update(DBThermostatEmersonEntity.URI, values, whereSb.toString(), args)
    }


    override fun updateThermostatEmersonFloatFields(
        ids: IntArray,
        key: String,
        value: Float,
        modificationKey: String?
    ) {
        // Builds the same values as the other forms; put(it, ...) stamps the modification column
        // the caller named.
        val cv = ContentValues().apply {
            put(key, value)
            modificationKey?.let { put(it, System.currentTimeMillis()) }
        }
        val builder = StringBuilder()
        val args = arrayOfNulls<String>(ids.size)

        // args.lastIndex equals ids.size - 1, so ' OR ' goes only between ids; an empty array
        // gives an empty selection and no arguments.
        ids.forEachIndexed { index, id ->
            with(builder) {
                append("id = ?")
                if (index != args.lastIndex) {
                    append(" OR ")
                }
            }
            args[index] = id.toString()
        }
        contentResolver.update(
            DBThermostatEmersonEntity.URI,
            cv,
            builder.toString(),
            args
        )
    }

    /**
     * Builds one CT row from stored values and an optional API entity. Each user-editable field
     * (mode, hold, fan, cool and heat setpoints) takes the server's value only when
     * shouldUpdateCache finds its own timestamp at least 45 seconds old; otherwise the stored
     * value stays. Temperature, state, fan state, humidity, setpoint type and last update always
     * follow the entity, or become NULL without one.
     */
    private fun prepareThermostatCt(
        email: String?,
        password: String?,
        type: Int,
        parent: Int,
        name: String?,
        mac: String?,
        mode: Int,
        lastModificationMode: Long,
        fan: Int,
        lastModificationFan: Long,
        cool: Float,
        lastModificationCool: Long,
        heat: Float,
        lastModificationHeat: Long,
        lastSentSchedule: String?,
        hold: Int,
        lastModificationHold: Long,
        thermostat: ApiThCtEntity?
    ) = ContentValues().apply {
        // Both start at -1 so a slot missing from the setpoint data is stored as NULL by the Float
        // writer.
        var tempCool = -1.0f
        var tempHeat = -1.0f

        put("type", type)
        put("parent", parent)
        put("lastModificationMode", lastModificationMode)
        put("lastModificationHold", lastModificationHold)
        put("lastModificationFan", lastModificationFan)
        put("lastModificationCool", lastModificationCool)
        put("lastModificationHeat", lastModificationHeat)
        put("MAC", mac)
        // saveEnergy is cleared on every rebuild of the row.
        putNull("saveEnergy")
        writeValueOrNull("email", email)
        writeValueOrNull("password", password)
        writeValueOrNull("name", name)
        writeValueOrNull("lastSentSchedule", lastSentSchedule)

        // Firmware and build time are written only when the entity carries a version; without one
        // the keys are absent, so an update keeps the stored values.
        thermostat?.version?.apply {
            put("firmware", firmware)
            put("buildTime", buildTime)
        }

        // Example: with the mode changed locally 10 seconds ago, 10000 ms is below 45000, so the
        // stored mode is written; after 50 seconds the entity's thermostat.mode is used, or NULL
        // when the entity has no thermostat block.
        if(shouldUpdateCache(lastModificationMode)) {
            when {
                thermostat?.thermostat == null -> putNull("mode")
                else -> run {
                    writeValueOrNull("mode", thermostat.thermostat?.mode)
                }
            }
        } else {
            writeValueOrNull("mode", mode)
        }

        if(shouldUpdateCache(lastModificationHold)) {
            when {
                // A server hold of -1 is stored as NULL; a missing status yields null, which is
                // written as NULL as well.
                thermostat?.status?.hold == -1 -> putNull("hold")
                else -> run {
                    writeValueOrNull("hold", thermostat?.status?.hold)
                }
            }
        } else {
            writeValueOrNull("hold", hold)
        }

        if(shouldUpdateCache(lastModificationFan)) {
            when {
                thermostat?.fan == null -> putNull("fanMode")
                else -> run {
                    writeValueOrNull("fanMode", thermostat.fan?.mode)
                }
            }
        } else {
            writeValueOrNull("fanMode", fan)
        }

        when {
            // Only the first temperature sample is used; a null or empty list, or -1 in the first
            // slot, gives NULL. Example: data [21.5, 22.0] stores 21.5.
            thermostat?.temperature?.data == null ||
                    thermostat.temperature?.data?.isNotEmpty() == false ||
                    thermostat.temperature?.data?.get(0) == -1f -> putNull("temperature")
            else -> put("temperature", thermostat.temperature?.data?.get(0))
        }

        when {
            // state and fanState always follow the entity, whatever the timestamps.
            thermostat?.thermostat == null -> putNull("state")
            else -> run {
                writeValueOrNull("state", thermostat.thermostat?.state)
            }
        }

        when {
            thermostat?.fan == null -> putNull("fanState")
            else -> run {
                writeValueOrNull("fanState", thermostat.fan?.state)
            }
        }

        when {
            // Humidity follows the same first-sample rule as temperature.
            thermostat?.humidity?.data == null ||
                    thermostat.humidity?.data?.isNotEmpty() == false ||
                    thermostat.humidity?.data?.get(0) == -1f -> putNull("humidity")
            else -> put("humidity", thermostat.humidity?.data?.get(0))
        }

        when {
            // A setpoint type of -1 becomes NULL; any other value, including null from a missing
            // setpoint block, is put as it is.
            thermostat?.setpoint?.type == -1 -> putNull("setpointType")
            else -> put("setpointType", thermostat?.setpoint?.type)
        }

        when {
            // Without setpoint data a stale field is cleared to NULL, while a field changed
            // locally within 45 seconds keeps its stored value.
            thermostat?.setpoint?.data == null ->  {
                if(shouldUpdateCache(lastModificationCool)) {
                    putNull("coolTemperature")
                } else {
                    writeValueOrNull("coolTemperature", cool)
                }
                if(shouldUpdateCache(lastModificationHeat)) {
                    putNull("heatTemperature")
                } else {
                    writeValueOrNull("heatTemperature", heat)
                }
            }
            else -> {
                // Setpoint data holds the heat value at index 0 and the cool value at index 1
                thermostat.setpoint?.data?.let {
                    // Example: data [68.0, 75.0] gives tempHeat 68.0 and tempCool 75.0; data
                    // [68.0] leaves tempCool at -1, stored as NULL; entries past index 1 are
                    // ignored.
                    it.forEachIndexed { index, value ->
                        when (index) {
                            0 -> tempHeat = value
                            1 -> tempCool = value
                        }
                    }
                }
                if(shouldUpdateCache(lastModificationCool)) {
                    writeValueOrNull("coolTemperature", tempCool)
                } else {
                    writeValueOrNull("coolTemperature", cool)
                }

                if(shouldUpdateCache(lastModificationHeat)) {
                    writeValueOrNull("heatTemperature", tempHeat)
                } else {
                    writeValueOrNull("heatTemperature", heat)
                }
            }
        }

        when {
            // A null entity, or an empty or missing time, clears lastUpdate.
            thermostat == null ||
                    thermostat.time.isNullOrEmpty() -> putNull("lastUpdate")
            else -> run {
                thermostat.time?.let {
                    // The last character of the time text is dropped before
                    // TimeUtils.getUTCFromDate parses it; a 20-character value is parsed from its
                    // first 19 characters.
                    put("lastUpdate", TimeUtils.getUTCFromDate(it.substring(0, it.length - 1)))
                }
            }
        }
    }

    /**
     * Same merge rule as prepareThermostatCt, with offset and user override as extra editable
     * fields and relay, override and state always taken from the entity. It also bulk-inserts the
     * entity's commodities under id with type 1 at once, so calling it writes to the database even
     * if the returned values are never used.
     */
    private fun prepareThermostatPtac(
        id: Int,
        email: String?,
        password: String?,
        type: Int,
        parent: Int,
        name: String?,
        mac: String?,
        mode: Int,
        lastModificationMode: Long,
        fan: Int,
        lastModificationFan: Long,
        cool: Float,
        lastModificationCool: Long,
        heat: Float,
        lastModificationHeat: Long,
        offset: Float,
        lastModificationOffset: Long,
        setpointMode: Int,
        hold: Int,
        lastModificationHold: Long,
        lastSentSchedule: String?,
        userOverride: Int,
        lastModificationUserOverride: Long,
        thermostat: ApiThPtacEntity?
    ) = ContentValues().also {
        it.put("type", type)
        it.put("parent", parent)
        // setpointMode is always the stored value; the entity's setpoint block only fills
        // setpointType.
        it.put("setpointMode", setpointMode)
        it.put("lastModificationMode", lastModificationMode)
        it.put("lastModificationFan", lastModificationFan)
        it.put("lastModificationCool", lastModificationCool)
        it.put("lastModificationHeat", lastModificationHeat)
        it.put("lastModificationOffset", lastModificationOffset)
        it.put("lastModificationUserOverride", lastModificationUserOverride)
        it.writeValueOrNull("MAC", mac)
        it.writeValueOrNull("email", email)
        it.writeValueOrNull("password", password)
        it.writeValueOrNull("name", name)
        // relay, override and state follow the entity on every rebuild, with a null entity giving
        // NULL.
        it.writeValueOrNull("relay", thermostat?.relay)
        it.writeValueOrNull("override", thermostat?.override)
        it.writeValueOrNull("state", thermostat?.state)
        it.writeValueOrNull("lastSentSchedule", lastSentSchedule)

        thermostat?.version?.apply {
            it.put("firmware", firmware)
            it.put("buildTime", buildTime)
        }

        // With a stale timestamp the entity's userOverride is written, and a null entity gives
        // NULL.
        if(shouldUpdateCache(lastModificationUserOverride)) {
            it.writeValueOrNull("userOverride", thermostat?.userOverride)
        } else {
            it.writeValueOrNull("userOverride", userOverride)
        }

        // A missing offset block clears the column once the timestamp is stale; otherwise
        // offset.data is written, with -1 stored as NULL.
        if(shouldUpdateCache(lastModificationOffset)) {
            when {
                thermostat?.offset == null -> it.putNull("offset")
                else -> it.writeValueOrNull("offset", thermostat.offset?.data)
            }
        } else {
            it.writeValueOrNull("offset", offset)
        }

        when {
            // A null setpoint block clears setpointType; unlike the CT builder, a type of -1 also
            // becomes NULL here through the Int writer.
            thermostat?.setpoint == null -> it.putNull("setpointType")
            else -> it.writeValueOrNull("setpointType", thermostat.setpoint?.type)
        }

        var tempCool = -1.0f
        var tempHeat = -1.0f

        // Setpoint data is split exactly as in prepareThermostatCt: slot 0 heat, slot 1 cool, -1
        // for a slot that is missing.
        when {
            thermostat?.setpoint?.data == null -> {
                if(shouldUpdateCache(lastModificationCool)) {
                    it.putNull("coolTemperature")
                } else {
                    it.writeValueOrNull("coolTemperature", cool)
                }
                if(shouldUpdateCache(lastModificationHeat)) {
                    it.putNull("heatTemperature")
                } else {
                    it.writeValueOrNull("heatTemperature", heat)
                }
            }
            else -> {
                // Setpoint data holds the heat value at index 0 and the cool value at index 1
                thermostat.setpoint?.data?.let { data ->
                    data.forEachIndexed { index, value ->
                        when (index) {
                            0 -> tempHeat = value
                            1 -> tempCool = value
                        }
                    }
                }
                if(shouldUpdateCache(lastModificationCool)) {
                    it.writeValueOrNull("coolTemperature", tempCool)
                } else {
                    it.writeValueOrNull("coolTemperature", cool)
                }
                if(shouldUpdateCache(lastModificationHeat)) {
                    it.writeValueOrNull("heatTemperature", tempHeat)
                } else {
                    it.writeValueOrNull("heatTemperature", heat)
                }
            }
        }

        when {
            thermostat?.temperature?.data == null ||
                    thermostat.temperature?.data?.isNotEmpty() == false ||
                    thermostat.temperature?.data?.get(0) == -1f -> it.putNull("temperature")
            else -> it.put("temperature", thermostat.temperature?.data?.get(0))
        }

        // The mode comes from this entity's thermostatMode field, and the fan mode below from its
        // fanMode field.
        if(shouldUpdateCache(lastModificationMode)) {
            it.writeValueOrNull("mode", thermostat?.thermostatMode)
        } else {
            it.writeValueOrNull("mode", mode)
        }
        // A server hold mode of -1 is stored as NULL once the hold timestamp is stale.
        if(shouldUpdateCache(lastModificationHold)) {
            when {
                thermostat?.holdMode?.data == -1 -> it.putNull("holdMode")
                else -> it.writeValueOrNull("holdMode", thermostat?.holdMode?.data)
            }
        } else {
            it.writeValueOrNull("holdMode", hold)
        }
        if(shouldUpdateCache(lastModificationFan)) {
            it.writeValueOrNull("fanMode", thermostat?.fanMode)
        } else {
            it.writeValueOrNull("fanMode", fan)
        }

        when {
            // The time is parsed the same way as in prepareThermostatCt, after dropping its last
            // character.
            thermostat == null ||
                    thermostat.time.isNullOrEmpty() -> it.putNull("lastUpdate")
            else -> run {
                thermostat.time?.let { time ->
                    it.put("lastUpdate", TimeUtils.getUTCFromDate(time.substring(0, time.length - 1)))
                }
            }
        }

        // Commodities are inserted with bulkInsert outside any batch, using type 1. The shown
        // callers remove old type-1 or same-id commodity rows before calling, so the inserts do
        // not pile up; an empty list inserts nothing.
        thermostat?.commodities?.let { commodities ->
            val cvArray = arrayOfNulls<ContentValues>(commodities.size)
            commodities.forEachIndexed { index, commodityEntity ->
                cvArray[index] = prepareCommodity(id, 1, commodityEntity)
            }
            contentResolver.bulkInsert(DBCommodityEntity.URI, cvArray)
        }
    }

    /**
     * Same merge rule as prepareThermostatPtac for setpoints, offset, hold and user override. This
     * table gets no mode or fan columns from it, and no commodities are written.
     */
    private fun prepareThermostatMitsubishi(
        id: Int,
        email: String?,
        password: String?,
        type: Int,
        parent: Int,
        name: String?,
        mac: String?,
        cool: Float,
        lastModificationCool: Long,
        heat: Float,
        lastModificationHeat: Long,
        offset: Float,
        lastModificationOffset: Long,
        setpointMode: Int,
        hold: Int,
        lastModificationHold: Long,
        lastSentSchedule: String?,
        userOverride: Int,
        lastModificationUserOverride: Long,
        thermostat: ApiThMitsubishiEntity?
    ) = ContentValues().also {
        it.put("type", type)
        it.put("parent", parent)
        // setpointMode is always the stored value, as in the PTAC builder.
        it.put("setpointMode", setpointMode)
        it.put("lastModificationCool", lastModificationCool)
        it.put("lastModificationHeat", lastModificationHeat)
        it.put("lastModificationOffset", lastModificationOffset)
        it.put("lastModificationUserOverride", lastModificationUserOverride)
        it.writeValueOrNull("MAC", mac)
        it.writeValueOrNull("email", email)
        it.writeValueOrNull("password", password)
        it.writeValueOrNull("name", name)
        it.writeValueOrNull("relay", thermostat?.relay)
        it.writeValueOrNull("override", thermostat?.override)
        it.writeValueOrNull("state", thermostat?.state)
        it.writeValueOrNull("lastSentSchedule", lastSentSchedule)

        thermostat?.version?.apply {
            it.put("firmware", firmware)
            it.put("buildTime", buildTime)
        }

        // Offset follows the same stale-or-stored choice as in prepareThermostatPtac.
        if(shouldUpdateCache(lastModificationOffset)) {
            when {
                thermostat?.offset == null -> it.putNull("offset")
                else -> it.writeValueOrNull("offset", thermostat.offset?.data)
            }
        } else {
            it.writeValueOrNull("offset", offset)
        }

        if(shouldUpdateCache(lastModificationUserOverride)) {
            it.writeValueOrNull("userOverride", thermostat?.userOverride)
        } else {
            it.writeValueOrNull("userOverride", userOverride)
        }

        when {
            thermostat?.setpoint == null -> it.putNull("setpointType")
            else -> it.writeValueOrNull("setpointType", thermostat.setpoint?.type)
        }

        var tempCool = -1.0f
        var tempHeat = -1.0f

        // Setpoint data uses slot 0 for heat and slot 1 for cool, as in the other builders.
        when {
            thermostat?.setpoint?.data == null -> {
                if(shouldUpdateCache(lastModificationCool)) {
                    it.putNull("coolTemperature")
                } else {
                    it.writeValueOrNull("coolTemperature", cool)
                }
                if(shouldUpdateCache(lastModificationHeat)) {
                    it.putNull("heatTemperature")
                } else {
                    it.writeValueOrNull("heatTemperature", heat)
                }
            }
            else -> {
                // Setpoint data holds the heat value at index 0 and the cool value at index 1
                thermostat.setpoint?.data?.let { data ->
                    data.forEachIndexed { index, value ->
                        when (index) {
                            0 -> tempHeat = value
                            1 -> tempCool = value
                        }
                    }
                }
                if(shouldUpdateCache(lastModificationCool)) {
                    it.writeValueOrNull("coolTemperature", tempCool)
                } else {
                    it.writeValueOrNull("coolTemperature", cool)
                }
                if(shouldUpdateCache(lastModificationHeat)) {
                    it.writeValueOrNull("heatTemperature", tempHeat)
                } else {
                    it.writeValueOrNull("heatTemperature", heat)
                }
            }
        }

        // A server hold mode of -1 becomes NULL, as in the PTAC builder.
        if(shouldUpdateCache(lastModificationHold)) {
            when {
                thermostat?.holdMode?.data == -1 -> it.putNull("holdMode")
                else -> it.writeValueOrNull("holdMode", thermostat?.holdMode?.data)
            }
        } else {
            it.writeValueOrNull("holdMode", hold)
        }

        // let on a nullable receiver runs with null too, so a null entity or time clears
        // lastUpdate just like an empty string does.
        thermostat?.time.let { time ->
            if (time.isNullOrEmpty()) {
                it.putNull("lastUpdate")
            } else {
                it.put("lastUpdate", TimeUtils.getUTCFromDate(time.substring(0, time.length - 1)))
            }
        }
    }

    /**
     * Method is responsible for extract from ApiEmersonEntity data
     * that is sent to database
     * @param [id] id of the device, used for its commodities
     * @param [email] user email that tied to the device
     * @param [password] user password that tied to the device
     * @param [type] type of the device
     * @param [parent] group id which device belongs
     * @param [name] device name
     * @param [mac] device mac address
     * @param [oldMode] old value of the device mode
     * @param [oldCool] old value of the cool temperature
     * @param [oldHeat] old value of the heat temperature
     * @param [oldOffset] old value of the offset parameter
     * @param [setpointMode] setpoint mode of the device
     * @param [oldHold] old value of the hold mode
     * @param [oldUserOverride] old value of the user override
     * @param [lastModificationMode] time of last modification of the device mode
     * @param [lastModificationCool] time of last modification of the cool temperature
     * @param [lastModificationHeat] time of last modification of the heat temperature
     * @param [lastModificationOffset] time of last modification of the offset
     * @param [lastModificationHold] time of last modification of the hold mode
     * @param [lastModificationUserOverride] time of last modification of the user override
     * @param [thermostat] entity holding information that produces by API
     * @return values of the thermostat to be written to the database
     */
    private fun prepareThermostatEmerson(
            id: Int,
            email: String?,
            password: String?,
            type: Int,
            parent: Int,
            name: String?,
            mac: String?,
            oldMode: Int,
            lastModificationMode: Long,
            oldCool: Float,
            lastModificationCool: Long,
            oldHeat: Float,
            lastModificationHeat: Long,
            oldOffset: Float,
            lastModificationOffset: Long,
            setpointMode: Int,
            oldHold: Int,
            lastModificationHold : Long,
            oldUserOverride: Int,
            lastModificationUserOverride: Long,
            thermostat: ApiThEmersonEntity?): ContentValues {

        // Follows the same field-by-field merge as prepareThermostatPtac, without fan or schedule
        // columns.
        val cv = ContentValues()

        cv.put("type", type)
        cv.put("parent", parent)
        // The setpointMode parameter is stored directly; only setpointType below comes from the
        // entity.
        cv.put("setpointMode", setpointMode)
        cv.put(
                "lastModificationMode",
                lastModificationMode)
        cv.put(
                "lastModificationCool",
                lastModificationCool)
        cv.put(
                "lastModificationHeat",
                lastModificationHeat)
        cv.put(
                "lastModificationOffset",
                lastModificationOffset)
        cv.put(
                "lastModificationUserOverride",
                lastModificationUserOverride)

        // Identity columns are copied from the stored row or base info; null becomes NULL.
        writeValueOrNull(cv, "MAC", mac)
        writeValueOrNull(cv, "email", email)
        writeValueOrNull(cv, "password", password)
        writeValueOrNull(cv, "name", name)

        // extract values which could be null
        val relay = thermostat?.relay
        val override = thermostat?.override
        val state = thermostat?.state
        val version = thermostat?.version

        writeValueOrNull(cv, "relay", relay)
        writeValueOrNull(cv, "override", override)
        writeValueOrNull(cv, "state", state)

        // Without a version the firmware and build time keys are absent, so an update keeps the
        // stored values.
        version?.let {
            cv.put("firmware", it.firmware)
            cv.put("buildTime", it.buildTime)
        }

        // A stale offset takes the entity's offset data, NULL when the entity or its offset block
        // is missing; a fresh one keeps oldOffset.
        if (shouldUpdateCache(lastModificationOffset)) {
            if (thermostat?.offset != null) {
                val offset = thermostat?.offset?.data
                writeValueOrNull(cv, "offset", offset)
            } else {
                cv.putNull("offset")
            }
        } else {
            writeValueOrNull(cv, "offset", oldOffset)
        }

        // A stale user override takes the entity's value and a fresh one keeps oldUserOverride.
        if (shouldUpdateCache(lastModificationUserOverride)) {
            val userOverride = thermostat?.userOverride
            writeValueOrNull(cv, "userOverride", userOverride)
        } else {
            writeValueOrNull(cv, "userOverride", oldUserOverride)
        }


        // A missing setpoint block clears setpointType; this local setpointMode only shadows the
        // parameter inside the block.
        if (thermostat?.setpoint != null) {
            val setpointMode = thermostat?.setpoint?.type
            writeValueOrNull(cv, "setpointType", setpointMode)
        } else {
            cv.putNull("setpointType")
        }

        // extract setpoint value
        val setpoint = thermostat?.setpoint?.data

        setpoint?.let {
            // get setpoint size
            val sizeSetpoint = it.size

            // Both start at -1 so a short data array stores NULL for the missing value through the
            // Float writer.
            var cool = -1f
            var heat = -1f

            // the first setpoint value is the heat temperature, the second one the cool temperature
            for (i in 0 until sizeSetpoint) {

                if (i == 0) heat = it[i]
                if (i == 1) cool = it[i]
            }

            if (shouldUpdateCache(lastModificationCool)) {
                writeValueOrNull(cv, "coolTemperature", cool)
            } else {
                writeValueOrNull(cv, "coolTemperature", oldCool)
            }

            if (shouldUpdateCache(lastModificationHeat)) {
                writeValueOrNull(cv, "heatTemperature", heat)
            } else {
                writeValueOrNull(cv, "heatTemperature", oldHeat)
            }

        } ?: run {
            // No setpoint data: stale setpoints are cleared to NULL, fresh ones keep the old
            // values.
            if (shouldUpdateCache(lastModificationCool)) {
                cv.putNull("coolTemperature")
            } else {
                writeValueOrNull(cv, "coolTemperature", oldCool)
            }

            if (shouldUpdateCache(lastModificationHeat)) {
                cv.putNull("heatTemperature")
            } else {
                writeValueOrNull(cv, "heatTemperature", oldHeat)
            }
        }

        // put receives a Float?, so a missing entity, empty data or a first sample of -1 all store
        // NULL; otherwise the first sample is kept.
        cv.put(
                "temperature",
                thermostat?.let {
                    it.temperature?.data?.let { data ->
                        if (data.isNotEmpty() && data[0] != -1f) data[0] else null
                    } ?: run { null }
                }
        )

        // Mode follows the entity's thermostatMode once its timestamp is stale.
        if (shouldUpdateCache(lastModificationMode)) {
            writeValueOrNull(cv, "mode", thermostat?.thermostatMode)
        } else {
            writeValueOrNull(cv, "mode", oldMode)
        }

        // A hold mode of -1 is mapped to null first and then written as NULL.
        if (shouldUpdateCache(lastModificationHold)) {
            val hold_mode = if (thermostat?.holdMode?.data == -1) null else thermostat?.holdMode?.data
            writeValueOrNull(cv, "holdMode", hold_mode)
        } else {
            writeValueOrNull(cv, "holdMode", oldHold)
        }

        // The last character of the time text is removed before parsing; an empty or missing time
        // clears lastUpdate.
        thermostat?.time?.let {
            if (it.isNotEmpty()) {
                // remove the last character of the timestamp before parsing
                val dateAndTime = it.substring(0, it.length - 1)
                cv.put(
                        "lastUpdate",
                        TimeUtils.getUTCFromDate(dateAndTime))
            } else {
                cv.putNull("lastUpdate")
            }
        } ?: run {
            cv.putNull("lastUpdate")
        }

        // Commodities go straight into the commodity table with type 1, tagged with id, outside
        // any batch.
        thermostat?.commodities?.let { list ->
            contentResolver.bulkInsert(
                    DBCommodityEntity.URI,
                    Array(list.size) { i ->
                        prepareCommodity(
                                id,
                                1,
                                list[i])
                    }
            )
        }

        return cv

    }


    /**
     * Reads the row with every column, closes the cursor, then adds the group path and
     * commodities. Power and capacity come from commodity codes, with -1 readings turned into 0.
     */
    override suspend fun getWaterHeater(id: Int): Deferred<WaterHeater?> {

        val cursor = contentResolver.query(
            DBWaterHeaterEntity.URI,
            null,
            "id = ?",
            arrayOf(id.toString()),
            null) ?: return CompletableDeferred(null)

        // An id with no row closes the cursor and returns null.
        if (!cursor.moveToFirst()) {
            cursor.close()
            return CompletableDeferred(null)
        }

        val waterHeater = WaterHeater.fromCursor(cursor)
        cursor.close()
        waterHeater.groupName = getDevicePath(waterHeater.parent).await()

        // Commodities are looked up by the requested id, which equals the row's id here.
        val commodities = getCommodity(id).await()
        waterHeater.commodities = commodities

        // code 0 holds the power, code 7 the capacity
        waterHeater.commodities.forEach {
            // Example: code 0 with instantaneous 3.2 sets power to 3.2; code 7 with cumulative -1
            // sets capacity to 0. A later commodity with the same code overwrites an earlier one.
            when (it.code) {
                0 -> {
                    waterHeater.power = when {
                        it.instantaneous != -1f -> it.instantaneous
                        else -> 0f
                    }
                }
                7 -> {
                    waterHeater.capacity = when {
                        it.cumulative != -1f -> it.cumulative
                        else -> 0f
                    }
                }
            }
        }

        return CompletableDeferred(waterHeater)
    }

    /**
     * Each row costs a group-path lookup and a commodity query; the cursor stays open across those
     * awaits and is closed on every exit path.
     */
    override suspend fun getWaterHeaterDevices(): Deferred<out List<WaterHeater>> {

        val waterHeaterList = mutableListOf<WaterHeater>()

        val cursor = contentResolver.query(
            DBWaterHeaterEntity.URI,
            DBWaterHeaterEntity.PROJECTION,
            null,
            null,
            null
        ) ?: return CompletableDeferred(waterHeaterList)

        if(!cursor.moveToFirst()) {
            cursor.close()
            return CompletableDeferred(waterHeaterList)
        }

        // The do-while runs at least once, which is sound because moveToFirst has just returned
        // true.
        do {
            val waterHeater = WaterHeater.fromCursor(cursor)
            waterHeater.groupName =
                getDevicePath(waterHeater.parent).await()

            val commodities = getCommodity(waterHeater.id).await()
            waterHeater.commodities = commodities

            // code 0 holds the power, code 7 the capacity
            waterHeater.commodities.forEach {
                when (it.code) {
                    0 -> {
                        waterHeater.power = when {
                            it.instantaneous != -1f -> it.instantaneous
                            else -> 0f
                        }
                    }
                    7 -> {
                        waterHeater.capacity = when {
                            it.cumulative != -1f -> it.cumulative
                            else -> 0f
                        }
                    }
                }
            }

            waterHeaterList.add(waterHeater)

        } while (cursor.moveToNext())

        cursor.close()
        return CompletableDeferred(waterHeaterList)
    }


    /**
     * Parent-filtered form of getWaterHeaterDevices; a null cursor returns at once with nothing to
     * close.
     */
    override suspend fun getWaterHeaterDevicesByParentId(parentId: Int): Deferred<List<WaterHeater>> {
        val waterHeaters = mutableListOf<WaterHeater>()

        val cursor = contentResolver.query(DBWaterHeaterEntity.URI, DBWaterHeaterEntity.PROJECTION,
                "parent = ?", arrayOf(parentId.toString()),
                null)

        if (cursor == null) {
            return CompletableDeferred(waterHeaters)
        }

        if (!cursor.moveToFirst()) {
            cursor.close()
            return CompletableDeferred(waterHeaters)
        }

        do {
            val waterHeater = WaterHeater.fromCursor(cursor)

            waterHeater.groupName = getDevicePath(waterHeater.parent).await()

            waterHeater.commodities = getCommodity(waterHeater.id).await()

            // Same code mapping as getWaterHeater: code 0 sets power, code 7 sets capacity, and -1
            // becomes 0.
            waterHeater.commodities.forEach { commodity ->
                if (commodity.code == 0) {
                    waterHeater.power = if (commodity.instantaneous == -1f) 0f else commodity.instantaneous
                } else if (commodity.code == 7) {
                    waterHeater.capacity = if (commodity.cumulative == -1f) 0f else commodity.cumulative
                }
            }

            waterHeaters.add(waterHeater)
        } while (cursor.moveToNext())

        cursor.close()

        return CompletableDeferred(waterHeaters)
    }

    /**
     * Merges each API water heater with its old row, matched by deviceId, into an insert for the
     * water heater table. The relay (isOnOrOff), schedule and user override of a matched row are
     * kept with their timestamps; an unmatched one starts from 0, null and 0. baseInfo slots are
     * read at the same index i.
     */
    override fun saveWaterHeaters(oldWaterHeaters: Cursor?, baseInfo: IdsUtils.BaseInfo, waterHeaters: List<*>): Deferred<ArrayList<ContentProviderOperation>> {
        val operations = arrayListOf<ContentProviderOperation>()

        for (i in 0 until waterHeaters.size) {
            val remoteWaterHeaterEntity = waterHeaters[i] as ApiWaterHeaterEntity

            // lastModification is the relay timestamp that prepareWaterHeater checks before taking
            // the server's relay.
            var lastModification: Long = 0
            var onOff = 0
            var lastSentSchedule: String? = null
            var oldUserOverride = 0
            var lastModificationUserOverride: Long = 0

            // The cursor is rewound for each entity; a null or empty cursor leaves the starting
            // values.
            if (oldWaterHeaters != null && oldWaterHeaters.moveToFirst()) {
                val idIndex = oldWaterHeaters.getColumnIndex("id")
                val lastModificationIndex = oldWaterHeaters.getColumnIndex("lastModification")
                val isOnOrOffIndex = oldWaterHeaters.getColumnIndex("isOnOrOff")
                val lastSentScheduleIndex = oldWaterHeaters.getColumnIndex("lastSentSchedule")
                val userOverrideIndex = oldWaterHeaters.getColumnIndex("userOverride")
                val lastModificationUserOverrideIndex = oldWaterHeaters.getColumnIndex("lastModificationUserOverride")

                do {
                    val remoteId = remoteWaterHeaterEntity.deviceId
                    val localId = oldWaterHeaters.getInt(idIndex)

                    // A null deviceId never matches, so that entity keeps the starting values.
                    if (remoteId != null && remoteId == localId) {
                        lastModification = oldWaterHeaters.getLong(lastModificationIndex)
                        onOff = oldWaterHeaters.getInt(isOnOrOffIndex)
                        // The schedule column may be missing from the projection
                        if (lastSentScheduleIndex != -1) lastSentSchedule = oldWaterHeaters.getString(lastSentScheduleIndex)
                        oldUserOverride = oldWaterHeaters.getInt(userOverrideIndex)
                        lastModificationUserOverride = oldWaterHeaters.getLong(lastModificationUserOverrideIndex)
                        break
                    }
                } while (oldWaterHeaters.moveToNext())
            }

            // prepareWaterHeater also bulk-inserts the entity's commodities with type 2 while it
            // builds these values.
            val values = prepareWaterHeater(baseInfo.ids[i], baseInfo.emails[i], baseInfo.auths[i], baseInfo.types[i], baseInfo.groups[i],
                    baseInfo.names[i], baseInfo.macs[i], lastModification, onOff, lastSentSchedule, oldUserOverride, lastModificationUserOverride, remoteWaterHeaterEntity)

            // The row id comes from baseInfo.ids, not from the entity.
            values.put("id", baseInfo.ids[i])

            operations.add(ContentProviderOperation.newInsert(DBWaterHeaterEntity.URI).withValues(values).build())
        }

        //Delete all old local water heater
        contentResolver.delete(DBWaterHeaterEntity.URI, null, null)

        return CompletableDeferred(operations)
    }

    /**
     * Keeps slots with an id other than -1 and a type of 5, 112 or 106 to 109, and builds rows
     * with zero timestamps and no entity. Because shouldUpdateCache(0) is true, isOnOrOff and
     * userOverride come from the missing entity and are stored as NULL.
     */
    override fun saveWaterHeatersByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>> {
        val operations = arrayListOf<ContentProviderOperation>()

        for ((i, deviceType) in baseInfo.types.withIndex()) {
            val remoteId = baseInfo.ids[i]

            if (remoteId == -1) continue

            // 106..109 is an inclusive range, covering 106, 107, 108 and 109.
            if (deviceType == 5 || deviceType == 112 || deviceType in 106..109) {
                val values = prepareWaterHeater(baseInfo.ids[i], baseInfo.emails[i], baseInfo.auths[i], baseInfo.types[i], baseInfo.groups[i],
                        baseInfo.names[i], baseInfo.macs[i], 0, 0, null, 0, 0, null)

                values.put("id", baseInfo.ids[i])

                operations.add(ContentProviderOperation.newInsert(DBWaterHeaterEntity.URI).withValues(values).build())
            }
        }

        //Delete all old local water heater
        contentResolver.delete(DBWaterHeaterEntity.URI, null, null)

        return CompletableDeferred(operations)
    }

    /**
     * This projection has no lastSentSchedule column, so saveWaterHeaters finds index -1 and every
     * rebuilt row gets a NULL schedule.
     */
    override suspend fun rewriteWaterHeaters(baseInfo: IdsUtils.BaseInfo, waterHeaters: List<ApiWaterHeaterEntity>) {
        val oldWaterHeaters = contentResolver.query(DBWaterHeaterEntity.URI, arrayOf("_id", "id", "isOnOrOff", "lastModification", "userOverride", "lastModificationUserOverride"), null, null, null)

        // Water heater commodities (type 2) are deleted before saving, so the rows
        // prepareWaterHeater inserts replace them.
        contentResolver.delete(DBCommodityEntity.URI, "type = ?", arrayOf(2.toString()))

        try {
            val operations = saveWaterHeaters(oldWaterHeaters, baseInfo, waterHeaters).await()

            // Errors are printed and swallowed; the cursor is closed in finally either way.
            contentResolver.applyBatch("com.jalraren.android.SCNContentProvider", operations)
        } catch (e1: RemoteException) {
            e1.printStackTrace()
        } catch (e1: OperationApplicationException) {
            e1.printStackTrace()
        } finally {
            oldWaterHeaters?.close()
        }
    }

    // Cache repository implementation backed by the content resolver.
    override suspend fun rewriteWaterHeatersByShortData(baseInfo: IdsUtils.BaseInfo) {
        // Same commodity clear as rewriteWaterHeaters; AUTHORITY holds the same authority text
        // other methods pass literally.
        contentResolver.delete(DBCommodityEntity.URI, "type = ?", arrayOf(2.toString()))
        try {
            val operations = saveWaterHeatersByShortData(baseInfo).await()
            contentResolver.applyBatch(AUTHORITY, operations)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    /**
     * A deviceId of exactly -1 deletes the row; a null deviceId is treated as an update. The
     * update path reads the stored row, replaces its commodities and writes the rebuilt values.
     */
    override fun updateWaterHeater(id: Int,
                                   waterHeater: ApiWaterHeaterEntity) {
        val deviceId = waterHeater.deviceId
        if (deviceId != null && deviceId == -1) {
            contentResolver.delete(DBWaterHeaterEntity.URI, "id = ?", arrayOf(id.toString()))

        } else {
            // The elvis returns from the whole function when the query yields no cursor, so query
            // is never null at the !! below.
            var query: Cursor? = contentResolver.query(DBWaterHeaterEntity.URI,
                    DBWaterHeaterEntity.PROJECTIONS_FOR_UPDATE, "id = ?", arrayOf(id.toString()), null) ?: return

            if (query!!.moveToFirst()) {
                // Commodities of this id are removed before prepareWaterHeater inserts the
                // entity's current list.
                contentResolver.delete(DBCommodityEntity.URI, "id = ?", arrayOf(id.toString()))
                val cv = prepareWaterHeater(
                        id,
                        query.getString(query.getColumnIndex("email")),
                        query.getString(query.getColumnIndex("password")),
                        query.getInt(query.getColumnIndex("type")),
                        query.getInt(query.getColumnIndex("parent")),
                        query.getString(query.getColumnIndex("name")),
                        query.getString(query.getColumnIndex("MAC")),
                        query.getLong(query.getColumnIndex("lastModification")),
                        query.getInt(query.getColumnIndex("isOnOrOff")),
                        query.getString(query.getColumnIndex("lastSentSchedule")),
                        query.getInt(query.getColumnIndex("userOverride")),
                        query.getLong(query.getColumnIndex("lastModificationUserOverride")),
                        waterHeater
                )
                // The row to update is chosen by the entity's deviceId, not by the id parameter.
                contentResolver.update(DBWaterHeaterEntity.URI, cv, "id = ?", arrayOf(waterHeater.deviceId.toString()))
            }
            query.close()
        }
    }

    /**
     * Every call also stamps 'lastModification', the timestamp prepareWaterHeater checks for
     * isOnOrOff, as well as the optional caller key.
     */
    override fun updateWaterHeaterIntFields(ids: IntArray, key: String, value: Int, lastModificationKey: String?) {
        val cv = ContentValues()
        cv.put(key, value)
        cv.put("lastModification", System.currentTimeMillis())
        if (lastModificationKey != null) {
            cv.put(lastModificationKey, System.currentTimeMillis())
        }
        val stringBuilder = StringBuilder()
        ids.forEachIndexed { index, _ ->
            stringBuilder.append("id = ?")
            if (index != ids.size - 1) stringBuilder.append(" OR ")
        }
        // ids.map builds the argument array from the same ids, one string per placeholder.
        contentResolver.update(DBWaterHeaterEntity.URI, cv, stringBuilder.toString(), ids.map(Int::toString).toTypedArray())
    }

    /**
     * Same as the Int form but with no extra modification key; 'lastModification' is still
     * stamped.
     */
    override fun updateWaterHeaterStringFields(ids: IntArray, key: String, value: String) {
        val cv = ContentValues()
        cv.put(key, value)
        cv.put("lastModification", System.currentTimeMillis())
        val stringBuilder = StringBuilder()
        ids.forEachIndexed { index, _ ->
            stringBuilder.append("id = ?")
            if (index != ids.size - 1) stringBuilder.append(" OR ")
        }
        contentResolver.update(DBWaterHeaterEntity.URI, cv, stringBuilder.toString(), ids.map(Int::toString).toTypedArray())
    }

    /**
     * Merges stored relay, power level and user override with the API charger: each uses the
     * entity's value once its own timestamp is 45 seconds old. Operational state, override and
     * last update always follow the entity. Commodities are bulk-inserted at once with type 3.
     */
    private fun prepareEVCharger(id: Int, email: String?, password: String?, type: Int, parent: Int,
                                 name: String?, mac: String?,
                                 lastModificationRelay: Long, relay: Int,
                                 lastModificationPowerLevel: Long, powerLevel: Int,
                                 userOverride: Int, lastModificationUserOverride: Long,
                                 evCharger: ApiEVChargerEntity?): ContentValues {
        val cv = ContentValues()
        cv.put("type", type)
        cv.put("parent", parent)
        cv.put("lastModificationRelay", lastModificationRelay)
        cv.put("lastModificationPowerLevel", lastModificationPowerLevel)
        cv.put("lastModificationUserOverride", lastModificationUserOverride)
        writeValueOrNull(cv, "email", email)
        writeValueOrNull(cv, "password", password)
        writeValueOrNull(cv, "name", name)
        writeValueOrNull(cv, "operationalState", evCharger?.state)
        writeValueOrNull(cv, "override", evCharger?.override)
        writeValueOrNull(cv, "MAC", mac)
        evCharger?.version?.let { version ->
            cv.put("firmware", version.firmware)
            cv.put("buildTime", version.buildTime)
        }
        // The API relay is stored in the 'isOnOrOff' column.
        if (shouldUpdateCache(lastModificationRelay)) {
            writeValueOrNull(cv, "isOnOrOff", evCharger?.relay)
        } else {
            writeValueOrNull(cv, "isOnOrOff", relay)
        }
        if (shouldUpdateCache(lastModificationPowerLevel)) {
            writeValueOrNull(cv, "powerLevel", evCharger?.powerLevel)
        } else {
            writeValueOrNull(cv, "powerLevel", powerLevel)
        }
        if (shouldUpdateCache(lastModificationUserOverride)) {
            writeValueOrNull(cv, "userOverride", evCharger?.userOverride)
        } else {
            writeValueOrNull(cv, "userOverride", userOverride)
        }
        // A null or empty time clears lastUpdate; otherwise the last character is removed before
        // parsing.
        val time = evCharger?.time
        if (time != null && time.isNotEmpty()) {
            val date = time.substring(0, time.length - 1)
            cv.put("lastUpdate", TimeUtils.getUTCFromDate(date))

        } else {
            cv.putNull("lastUpdate")
        }
        // An entity without a commodity list inserts nothing.
        evCharger?.commodities?.let { entities ->
            contentResolver.bulkInsert(DBCommodityEntity.URI, Array(entities.size) { prepareCommodity(id, 3, entities[it]) })
        }
        return cv
    }

    /**
     * Same merge rule for water heaters: isOnOrOff follows lastModificationDate and userOverride
     * follows its own timestamp, while the schedule is always the stored value. Two sensor columns
     * and type-2 commodities come from the entity.
     */
    private fun prepareWaterHeater(id: Int, email: String?, password: String?, type: Int, parent: Int,
                                   name: String?, mac: String?,
                                   lastModificationDate: Long, isOnOrOff: Int, lastSentSchedule: String?,
                                   userOverride: Int, lastModificationDateUserOverride: Long,
                                   waterHeater: ApiWaterHeaterEntity?): ContentValues {
        val cv = ContentValues()
        cv.put("type", type)
        cv.put("parent", parent)
        cv.put("lastModification", lastModificationDate)
        cv.put("lastModificationUserOverride", lastModificationDateUserOverride)
        writeValueOrNull(cv, "email", email)
        writeValueOrNull(cv, "password", password)
        writeValueOrNull(cv, "name", name)
        writeValueOrNull(cv, "name", name)
        writeValueOrNull(cv, "MAC", mac)
        writeValueOrNull(cv, "operationalState", waterHeater?.state)
        writeValueOrNull(cv, "override", waterHeater?.override)
        // The schedule is never taken from the entity; only a stored value or null reaches this
        // column.
        writeValueOrNull(cv, "lastSentSchedule", lastSentSchedule)
        waterHeater?.version?.let { version ->
            cv.put("firmware", version.firmware)
            cv.put("buildTime", version.buildTime)
        }
        if (shouldUpdateCache(lastModificationDate)) {
            writeValueOrNull(cv, "isOnOrOff", waterHeater?.relay)
        } else {
            writeValueOrNull(cv, "isOnOrOff", isOnOrOff)
        }
        if (shouldUpdateCache(lastModificationDateUserOverride)) {
            writeValueOrNull(cv, "userOverride", waterHeater?.userOverride)
        } else {
            writeValueOrNull(cv, "userOverride", userOverride)
        }
        val time = waterHeater?.time
        if (time != null && time.isNotEmpty()) {
            val date = time.substring(0, time.length - 1)
            cv.put("lastUpdate", TimeUtils.getUTCFromDate(date))

        } else {
            cv.putNull("lastUpdate")
        }
        // sensors is a list of lists, and only the first value of each of the first two inner
        // lists is used.
        val sensors = waterHeater?.sensors
        if (sensors != null) {
            var relativeHumiditySensor = -1
            var temperatureSensor = -1
            sensors.forEachIndexed { index, sensor ->
                when (index) {
                    // Example: sensors [[45], [120]] stores sensor1 45 and sensor2 120; [[],
                    // [120]] gives -1 for sensor1, which the Int writer stores as NULL.
                    0 -> relativeHumiditySensor = if (sensor != null && sensor.isNotEmpty()) sensor[0] else -1
                    1 -> temperatureSensor = if (sensor != null && sensor.isNotEmpty()) sensor[0] else -1
                }
            }
            writeValueOrNull(cv, "sensor1", relativeHumiditySensor)
            writeValueOrNull(cv, "sensor2", temperatureSensor)
        } else {
            cv.putNull("sensor1")
            cv.putNull("sensor2")
        }

        // Commodities are bulk-inserted under id with type 2.
        waterHeater?.commodities?.let { entities ->
            contentResolver.bulkInsert(DBCommodityEntity.URI, Array(entities.size) { prepareCommodity(id, 2, entities[it]) })
        }
        return cv
    }

    /**
     * use closes the cursor on every exit, including the early return for a missing row, so no
     * explicit close is needed.
     */
    override suspend fun getPoolPump(id: Int): Deferred<PoolPump?> {
	    val query = contentResolver.query(
	    		DBPoolPumpEntity.URI,
			    null,
			    "id = ?",
			    arrayOf("$id"),
			    null
	    ) ?: return CompletableDeferred(value = null)
	    query.use { cursor ->
		    if (!cursor.moveToFirst()) return CompletableDeferred(value = null)
		    val pump = PoolPump.fromCursor(cursor)
		    pump.groupName = getDevicePath(pump.parent).await()
		    pump.commodities = getCommodity(id).await()
		    // Only code 0 is read here, turning into power with -1 mapped to 0.
		    for (commodity: Commodity in pump.commodities) {
			    if (commodity.code == 0) {
				    pump.power = if (commodity.instantaneous == -1f) 0f else commodity.instantaneous
			    }
		    }
		    return CompletableDeferred(value = pump)
	    }
    }


    /**
     * Keeps relay, power level and user override with their timestamps from an old row whose id
     * matches the entity's deviceId; an unmatched pump starts from zeros.
     */
    override fun savePoolPumps(oldPoolPumps: Cursor?, baseInfo: IdsUtils.BaseInfo, poolPumps: List<*>): Deferred<ArrayList<ContentProviderOperation>> {
        val operations = ArrayList<ContentProviderOperation>()
        for (i in poolPumps.indices) {
            val entity = poolPumps[i] as ApiPoolPumpEntity
            var onOff = 0
            var powerLevelTime = 0L
            var powerLevel = 0
            var userOverrideTime = 0L
            var userOverride = 0
            var relayTime = 0L
            // Keep the relay, power level and user override state of a pump already in the cache
            oldPoolPumps?.apply {
                if (moveToFirst()) {
                    val idCol = getColumnIndex("id")
                    val onOffCol = getColumnIndex("isOnOrOff")
                    val relayTimeCol = getColumnIndex("lastModificationRelay")
                    val powerLevelCol = getColumnIndex("powerLevel")
                    val powerLevelTimeCol = getColumnIndex("lastModificationPowerLevel")
                    val userOverrideCol = getColumnIndex("userOverride")
                    val userOverrideTimeCol = getColumnIndex("lastModificationUserOverride")

                    do {
                        val id = entity.deviceId
                        val oldId = getInt(idCol)

                        // A null deviceId never matches a stored id.
                        if (id != null && id == oldId) {
                            onOff = getInt(onOffCol)
                            relayTime = getLong(relayTimeCol)
                            powerLevel = getInt(powerLevelCol)
                            powerLevelTime = getLong(powerLevelTimeCol)
                            userOverride = getInt(userOverrideCol)
                            userOverrideTime = getLong(userOverrideTimeCol)
                            break
                        }
                    } while (moveToNext())
                }
            }
            // preparePoolPump bulk-inserts the pump's commodities with TYPE_POOL_PUMP (4) while
            // these values are built.
            val poolPump = preparePoolPump(baseInfo.ids[i], baseInfo.emails[i], baseInfo.auths[i], baseInfo.types[i], baseInfo.groups[i],
                    baseInfo.names[i], baseInfo.macs[i], relayTime, onOff, powerLevelTime, powerLevel, userOverrideTime, userOverride, entity)
            poolPump.put("id", baseInfo.ids[i])
            operations.add(ContentProviderOperation.newInsert(DBPoolPumpEntity.URI).withValues(poolPump).build())
        }
        // The old table is cleared only after every entity has been matched against it.
        contentResolver.delete(DBPoolPumpEntity.URI, null, null)
        return CompletableDeferred(operations)
    }

    override fun savePoolPumpsByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>> {
        val operations = ArrayList<ContentProviderOperation>()
        baseInfo.types.forEachIndexed { index, type ->
            // Only devices with a known id and of the pool pump types 111 and 114
            if (baseInfo.ids[index] != -1 && (type == 111 || type == 114)) {
                // The six zeros are the stored relay, power level and user override values and
                // their timestamps; with no device and timestamps of 0, those three columns end up
                // NULL.
                val poolPump = preparePoolPump(baseInfo.ids[index], baseInfo.emails[index], baseInfo.auths[index], baseInfo.types[index],
                        baseInfo.groups[index], baseInfo.names[index], baseInfo.macs[index], 0, 0, 0, 0,
                        0, 0, null)
                poolPump.put("id", baseInfo.ids[index])
                operations.add(ContentProviderOperation.newInsert(DBPoolPumpEntity.URI).withValues(poolPump).build())
            }
        }
        contentResolver.delete(DBPoolPumpEntity.URI, null, null)
        return CompletableDeferred(operations)
    }

    /**
     * The body runs inside apply on a fresh CompletableDeferred and completes it on every path;
     * return@apply leaves only the block, so the deferred is still returned.
     */
    override suspend fun getPoolPumpDevices(): Deferred<List<PoolPump>> = CompletableDeferred<List<PoolPump>>().apply {
        val poolPumps = ArrayList<PoolPump>()
        val cursor = contentResolver.query(DBPoolPumpEntity.URI, DBPoolPumpEntity.PROJECTION, null, null, null)
        // A null cursor completes with the empty list and has nothing to close.
        if (null == cursor) {
            complete(poolPumps)
            return@apply
        }
        if (!cursor.moveToFirst()) {
            cursor.close()
            complete(poolPumps)
            return@apply
        }
        do {
            val poolPump = PoolPump.fromCursor(cursor)
            poolPump.groupName = getDevicePath(poolPump.parent).await()
            poolPump.commodities = getCommodity(poolPump.id).await()
            for (commodity in poolPump.commodities)
                if (commodity.code == 0)
                    poolPump.power = if (commodity.instantaneous != -1f) commodity.instantaneous else 0f
            poolPumps.add(poolPump)
        } while (cursor.moveToNext())
        cursor.close()
        complete(poolPumps)
    }

    /**
     * Parent-filtered form of getPoolPumpDevices, under the same completion rule.
     */
    override suspend fun getPoolPumpDevicesByParentId(parentId: Int): Deferred<List<PoolPump>> = CompletableDeferred<List<PoolPump>>().apply {
        val poolPumps = ArrayList<PoolPump>()
        val cursor = contentResolver.query(DBPoolPumpEntity.URI, DBPoolPumpEntity.PROJECTION, "parent = ?", arrayOf(parentId.toString()), null)
        if (null == cursor) {
            complete(poolPumps)
            return@apply
        }
        if (!cursor.moveToFirst()) {
            cursor.close()
            complete(poolPumps)
            return@apply
        }
        do {
            val poolPump = PoolPump.fromCursor(cursor)
            poolPump.groupName = getDevicePath(poolPump.parent).await()
            poolPump.commodities = getCommodity(poolPump.id).await()
            for (commodity in poolPump.commodities)
                if (commodity.code == 0)
                    poolPump.power = if (commodity.instantaneous != -1f) commodity.instantaneous else 0f
            poolPumps.add(poolPump)
        } while (cursor.moveToNext())
        cursor.close()
        complete(poolPumps)
    }

    /**
     * Reads old rows with the full projection, clears pool pump commodities, then applies the
     * rebuilt inserts through SCN_CONTENT_PROVIDER.
     */
    override suspend fun rewritePoolPumps(baseInfo: IdsUtils.BaseInfo, poolPumps: List<ApiPoolPumpEntity>) {
        val oldPoolPumpsCursor = contentResolver.query(
                DBPoolPumpEntity.URI,
                DBPoolPumpEntity.PROJECTION,
                null,
                null,
                null)
        // TYPE_POOL_PUMP (4) is the commodity tag preparePoolPump writes, so this removes exactly
        // the pool pump commodities before they are re-inserted.
        contentResolver.delete(DBCommodityEntity.URI, "type = ?", arrayOf(TYPE_POOL_PUMP.toString()))
        try {
            val operations = savePoolPumps(oldPoolPumpsCursor, baseInfo, poolPumps).await()
            contentResolver.applyBatch(SCN_CONTENT_PROVIDER, operations)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        } finally {
            oldPoolPumpsCursor?.close()
        }
    }

    /**
     * Rebuilds from base info alone, so stored relay, power level and user override are dropped.
     */
    override suspend fun rewritePoolPumpsByShortData(baseInfo: IdsUtils.BaseInfo) {
        contentResolver.delete(DBCommodityEntity.URI, "type = ?", arrayOf(TYPE_POOL_PUMP.toString()))
        try {
            val operations = savePoolPumpsByShortData(baseInfo).await()
            contentResolver.applyBatch(SCN_CONTENT_PROVIDER, operations)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    override fun updatePoolPump(id: Int, poolPump: ApiPoolPumpEntity) {
        // a device id of -1 drops the cached pool pump instead of updating it
        if (poolPump.deviceId == null || poolPump.deviceId != -1) {
            val cursor = contentResolver.query(
                    DBPoolPumpEntity.URI,
                    DBPoolPumpEntity.PROJECTIONS_FOR_UPDATE,
                    "id = ?",
                    arrayOf(id.toString()),
                    null)
            // Without a cursor or row nothing changes; otherwise the commodities of id are removed
            // and replaced through preparePoolPump.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    contentResolver.delete(DBCommodityEntity.URI, "id = ?", arrayOf(id.toString()))

                    val email = cursor.getString(cursor.getColumnIndex("email"))
                    val password = cursor.getString(cursor.getColumnIndex("password"))
                    val type = cursor.getInt(cursor.getColumnIndex("type"))
                    val parent = cursor.getInt(cursor.getColumnIndex("parent"))
                    val name = cursor.getString(cursor.getColumnIndex("name"))
                    val MAC = cursor.getString(cursor.getColumnIndex("MAC"))

                    val lastModificationRelay = cursor.getLong(cursor.getColumnIndex("lastModificationRelay"))
                    val relay = cursor.getInt(cursor.getColumnIndex("isOnOrOff"))
                    val lastModificationPowerLevel = cursor.getLong(cursor.getColumnIndex("lastModificationPowerLevel"))
                    val powerLevel = cursor.getInt(cursor.getColumnIndex("powerLevel"))
                    val lastModificationUserOverride = cursor.getLong(cursor.getColumnIndex("lastModificationUserOverride"))
                    val userOverride = cursor.getInt(cursor.getColumnIndex("userOverride"))
                    val prepareDevice = preparePoolPump(
                            id,
                            email,
                            password,
                            type,
                            parent,
                            name,
                            MAC,
                            lastModificationRelay,
                            relay,
                            lastModificationPowerLevel,
                            powerLevel,
                            lastModificationUserOverride,
                            userOverride,
                            poolPump)
                    // The row to update is chosen by the entity's deviceId, not by the id
                    // parameter.
                    contentResolver.update(
                            DBPoolPumpEntity.URI,
                            prepareDevice,
                            "id = ?",
                            arrayOf(poolPump.deviceId.toString()))
                }
                cursor.close()
            }
        } else {
            contentResolver.delete(DBPoolPumpEntity.URI, "id = ?", arrayOf(id.toString()))
        }

    }

    /**
     * Unlike the water heater form, no general 'lastModification' column is stamped; only the
     * caller's key gets the current time.
     */
    override fun updatePoolPumpIntFields(ids: IntArray, key: String, value: Int, lastModificationKey: String?) {
        val cv = ContentValues()
        cv.put(key, value)
        val modKey = lastModificationKey
        if (modKey != null) {
            cv.put(modKey, System.currentTimeMillis())
        }
        val sb = StringBuilder()
        // kotlin.arrayOfNulls names the standard function; every slot is filled in the loop.
        val selectionArr = kotlin.arrayOfNulls<String>(ids.size)
        for (index in ids.indices) {
            sb.append("id = ?")
            if (index != ids.size - 1) {
                sb.append(" OR ")
            }
            selectionArr[index] = ids[index].toString()
        }
        contentResolver.update(DBPoolPumpEntity.URI, cv, sb.toString(), selectionArr)
    }

    /**
     * email, password, name and MAC are typed non-null here, so the String writer stores them as
     * given.
     */
    private fun preparePoolPump(
            id: Int,
            email: String,
            password: String,
            type: Int,
            parent: Int,
            name: String,
            MAC: String,
            lastModificationRelay: Long,
            relay: Int,
            lastModificationPowerLevel: Long,
            powerLevel: Int,
            lastModificationUserOverride: Long,
            userOverride: Int,
            device: ApiPoolPumpEntity?): ContentValues {
        val cv = ContentValues()
        cv.put("type", type)
        cv.put("parent", parent)

        cv.put("lastModificationRelay", lastModificationRelay)
        cv.put("lastModificationPowerLevel", lastModificationPowerLevel)
        cv.put("lastModificationUserOverride", lastModificationUserOverride)

        writeValueOrNull(cv, "email", email)
        writeValueOrNull(cv, "password", password)
        writeValueOrNull(cv, "name", name)
        writeValueOrNull(cv, "operationalState", device?.state)
        writeValueOrNull(cv, "override", device?.override)
        writeValueOrNull(cv, "MAC", MAC)

        // The relay is written to 'isOnOrOff', taken from the device once the relay timestamp is
        // stale.
        if (shouldUpdateCache(lastModificationRelay)) {
            writeValueOrNull(cv, "isOnOrOff", device?.relay)
        } else {
            writeValueOrNull(cv, "isOnOrOff", relay)
        }
        if (shouldUpdateCache(lastModificationPowerLevel)) {
            writeValueOrNull(cv, "powerLevel", device?.powerLevel)
        } else {
            writeValueOrNull(cv, "powerLevel", powerLevel)
        }

        //for mutable value user override need write value, if one is out of cache
        if (shouldUpdateCache(lastModificationUserOverride)) {
            writeValueOrNull(cv, "userOverride", device?.userOverride)
        } else {
            writeValueOrNull(cv, "userOverride", userOverride)
        }

        // device?.time?.length ?: 0 > 0 reads as (length ?: 0) > 0, because the elvis binds
        // tighter than the comparison, so a null or empty time clears lastUpdate.
        if (device?.time != null && device?.time?.length ?: 0 > 0) {
            cv.put("lastUpdate", TimeUtils.getUTCFromDate(device.time.substring(0, device.time.length -1)))
        } else {
            cv.putNull("lastUpdate")
        }
        // Commodities are bulk-inserted under id with TYPE_POOL_PUMP.
        if (device?.commodities != null) {
            val cvs = Array<ContentValues>(device.commodities.size,
                    { prepareCommodity(id, TYPE_POOL_PUMP, device.commodities[it]) })
            contentResolver.bulkInsert(DBCommodityEntity.URI, cvs)
        }
        return cv
    }

    /**
     * The cursor is closed only after the awaits finish; a missing row leaves charger null.
     */
    override suspend fun getEVCharger(id: Int): Deferred<EVCharger?> {
        var charger : EVCharger? = null
        val selection = "id = ?"
        val selectionArgs = arrayOf(id.toString())
        // A null cursor skips the let block and returns null.
        contentResolver.query(DBEVChargerEntity.URI, null, selection, selectionArgs, null)?.let {
            if (it.moveToFirst()) {
                charger = EVCharger.fromCursor(it)
                charger?.let { charger ->
                    charger.groupName = getDevicePath(charger.parent).await()
                    charger.commodities = getCommodity(id).await()
                    // The commodity with code 0 carries the charger's power; -1 means no reading
                    for (commodity in charger.commodities) {
                        if (commodity.code == 0) {
                            charger.power = if (commodity.instantaneous == -1.0F) 0.0F else commodity.instantaneous
                        }
                    }
                }
            }
            it.close()
        }
        return CompletableDeferred(charger)
    }

    /**
     * Each charger adds a commodity query; power comes from the code-0 commodity, with -1 turned
     * into 0.
     */
    override suspend fun getEVChargerDevices(): Deferred<MutableList<EVCharger>> {
        val devices = mutableListOf<EVCharger>()
        contentResolver.query(DBEVChargerEntity.URI, DBEVChargerEntity.PROJECTION, null, null, null)?.let {
            if (it.moveToFirst()){
                do{
                   val device = EVCharger.fromCursor(it)
                    device.groupName = getDevicePath(device.parent).await()
                    device.commodities = getCommodity(device.id).await()
                    for (commodity in device.commodities) {
                        if (commodity.code == 0) {
                            device.power = if (commodity.instantaneous == -1.0F) 0.0F else commodity.instantaneous
                        }
                    }
                    devices.add(device)
                }while(it.moveToNext())
            }
            it.close()
        }
        return CompletableDeferred(devices)
    }

    /**
     * Parent-filtered form of getEVChargerDevices.
     */
    override suspend fun getEVChargerDevicesByParentId(parentId: Int): Deferred<MutableList<EVCharger>> {
        val devices = mutableListOf<EVCharger>()
        val selection = "parent = ?"
        val selectionArgs = arrayOf(parentId.toString())
        contentResolver.query(DBEVChargerEntity.URI, DBEVChargerEntity.PROJECTION, selection, selectionArgs, null)?.let {
            if (it.moveToFirst()){
                do{
                    val device = EVCharger.fromCursor(it)
                    device.groupName = getDevicePath(device.parent).await()
                    device.commodities = getCommodity(device.id).await()
                    for (commodity in device.commodities) {
                        if (commodity.code == 0) {
                            device.power = if (commodity.instantaneous == -1.0F) 0.0F else commodity.instantaneous
                        }
                    }
                    devices.add(device)
                }while(it.moveToNext())
            }
            it.close()
        }
        return CompletableDeferred(devices)
    }


    /**
     * Keeps relay, power level and user override with their timestamps for a charger already
     * cached; the others start from zeros.
     */
    override fun saveEVChargers(oldEvChargers: Cursor?, baseInfo: IdsUtils.BaseInfo, evChargers: List<*>): Deferred<ArrayList<ContentProviderOperation>> {
        val ops = ArrayList<ContentProviderOperation>()
        for (i in evChargers.indices) {
            val entity = evChargers[i] as ApiEVChargerEntity
            // Stored state of the charger is kept when it is already in the cache, otherwise zeros
            var isOnOrOff = 0
            var lastModificationRelay = 0L
            var powerLevel = 0
            var lastModificationPowerLevel = 0L
            var userOverride = 0
            var lastModificationUserOverride = 0L
            // The cursor is rewound for each charger, and the first row with the same id supplies
            // the six stored values.
            if (oldEvChargers != null && oldEvChargers.moveToFirst()) {
                val idColumnIndex: Int =
                    oldEvChargers.getColumnIndex("id")
                val isOnOrOffColumnIndex: Int =
                    oldEvChargers.getColumnIndex("isOnOrOff")
                val lastModificationRelayColumnIndex: Int =
                    oldEvChargers.getColumnIndex("lastModificationRelay")
                val powerLevelColumnIndex: Int =
                    oldEvChargers.getColumnIndex("powerLevel")
                val lastModificationPowerLevelColumnIndex: Int =
                    oldEvChargers.getColumnIndex("lastModificationPowerLevel")
                val userOverrideColumnIndex: Int =
                    oldEvChargers.getColumnIndex("userOverride")
                val lastModificationUserOverrideColumnIndex: Int =
                    oldEvChargers.getColumnIndex("lastModificationUserOverride")
                do {
                    // A null deviceId never equals a stored id.
                    if (entity.deviceId == oldEvChargers.getInt(idColumnIndex)) {
                        isOnOrOff = oldEvChargers.getInt(isOnOrOffColumnIndex)
                        lastModificationRelay = oldEvChargers.getLong(lastModificationRelayColumnIndex)
                        powerLevel = oldEvChargers.getInt(powerLevelColumnIndex)
                        lastModificationPowerLevel = oldEvChargers.getLong(lastModificationPowerLevelColumnIndex)
                        userOverride = oldEvChargers.getInt(userOverrideColumnIndex)
                        lastModificationUserOverride = oldEvChargers.getLong(lastModificationUserOverrideColumnIndex)
                        break
                    }
                } while (oldEvChargers.moveToNext())
            }
            // prepareEVCharger inserts the charger's commodities under type 3 while building these
            // values.
            val values = prepareEVCharger(
                baseInfo.ids[i],
                baseInfo.emails[i],
                baseInfo.auths[i],
                baseInfo.types[i],
                baseInfo.groups[i],
                baseInfo.names[i],
                baseInfo.macs[i],
                lastModificationRelay, isOnOrOff, lastModificationPowerLevel,
                powerLevel, userOverride, lastModificationUserOverride, entity)
            values.put("id", baseInfo.ids[i])
            ops.add(ContentProviderOperation.newInsert(DBEVChargerEntity.URI).withValues(values).build())
        }
        // The charger table is cleared after every entity has been matched.
        contentResolver.delete(DBEVChargerEntity.URI, null, null)
        return CompletableDeferred(ops)
    }

    override fun saveEVChargersByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>> {
        val ops = ArrayList<ContentProviderOperation>()
        baseInfo.types.forEachIndexed { index, type ->
            // Only EV charger device types are stored here
            if (baseInfo.ids[index] != -1 && (type == 8 ||
                        type == 110 || type == 113)) {
                // All six stored values are zero and the entity is null, so isOnOrOff, powerLevel
                // and userOverride end up NULL.
                val values = prepareEVCharger(
                    baseInfo.ids[index],
                    baseInfo.emails[index],
                    baseInfo.auths[index],
                    baseInfo.types[index],
                    baseInfo.groups[index],
                    baseInfo.names[index],
                    baseInfo.macs[index], 0, 0, 0, 0, 0, 0, null
                )
                values.put("id", baseInfo.ids[index])
                ops.add(ContentProviderOperation.newInsert(DBEVChargerEntity.URI).withValues(values).build())
            }
        }
        contentResolver.delete(DBEVChargerEntity.URI, null, null)
        return CompletableDeferred(ops)
    }

    /**
     * EV charger commodities (type 3) are cleared before saveEVChargers re-inserts them.
     */
    override suspend fun rewriteEVChargers(baseInfo: IdsUtils.BaseInfo, evChargers: List<ApiEVChargerEntity>) {
        val cursor = contentResolver.query(DBEVChargerEntity.URI, DBEVChargerEntity.PROJECTION, null,
            null, null)
        // The literal '3' is the same tag prepareEVCharger passes to prepareCommodity.
        contentResolver.delete(DBCommodityEntity.URI, "type = ?", arrayOf("3"))
        try {
            val ops = saveEVChargers(cursor, baseInfo, evChargers).await()
            contentResolver.applyBatch("com.jalraren.android.SCNContentProvider", ops)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    }

    /**
     * Rebuilds from base info alone; stored relay, power level and user override are dropped.
     */
    override suspend fun rewriteEVChargersByShortData(baseInfo: IdsUtils.BaseInfo) {
        contentResolver.delete(DBCommodityEntity.URI, "type = ?", arrayOf("3"))
        try {
            val ops = saveEVChargersByShortData(baseInfo).await()
            contentResolver.applyBatch("com.jalraren.android.SCNContentProvider", ops)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    override fun updateEVCharger(id: Int, evCharger: ApiEVChargerEntity) {
        // Any deviceId other than -1, null included, rebuilds the row from its stored values and
        // the entity; -1 removes the row.
        if (evCharger.deviceId != -1) {
            contentResolver.query(
                DBEVChargerEntity.URI, DBEVChargerEntity.PROJECTIONS_FOR_UPDATE,
                "id = ?", arrayOf(id.toString()), null)?.also {
                if (it.moveToFirst()) {
                    contentResolver.delete(DBCommodityEntity.URI,  "id = ?", arrayOf(id.toString()))
                    val email = it.getString(it.getColumnIndex("email"))
                    val auth = it.getString(it.getColumnIndex("password"))
                    val type = it.getInt(it.getColumnIndex("type"))
                    val group = it.getInt(it.getColumnIndex("parent"))
                    val name = it.getString(it.getColumnIndex("name"))
                    val mac = it.getString(it.getColumnIndex("MAC"))
                    val values = prepareEVCharger(id, email, auth, type, group, name, mac,
                        it.getLong(it.getColumnIndex("lastModificationRelay")),
                        it.getInt(it.getColumnIndex("isOnOrOff")),
                        it.getLong(it.getColumnIndex("lastModificationPowerLevel")),
                        it.getInt(it.getColumnIndex("powerLevel")),
                        it.getInt(it.getColumnIndex("userOverride")),
                        it.getLong(it.getColumnIndex("lastModificationUserOverride")),
                        evCharger)
                    // The row to update is chosen by the entity's deviceId, not by the id
                    // parameter.
                    contentResolver.update(DBEVChargerEntity.URI, values, "id" +
                            " = ?", arrayOf(evCharger.deviceId.toString()))
                }
                it.close()
            }
        } else {
            contentResolver.delete(DBEVChargerEntity.URI, "id = ?",
                arrayOf(id.toString()))
        }
    }

    /**
     * Same 'id = ? OR ...' selection as the other field writers, with only the caller's
     * modification key stamped.
     */
    override fun updateEVChargerIntFields(ids: IntArray, key: String, value: Int, lastModificationKey: String?) {
        val values = ContentValues()
        values.put(key, value)
        if (lastModificationKey != null) {
            values.put(lastModificationKey, System.currentTimeMillis())
        }
        val sb = StringBuilder()
        // The arguments start as empty strings and every one is replaced in the loop.
        val selectionArgs = Array(ids.size) { "" }
        ids.forEachIndexed { index, id ->
            sb.append("id").append(" = ?")
            if (index != ids.size - 1) {
                sb.append(" OR ")
            }
            selectionArgs[index] = id.toString()
        }
        contentResolver.update(DBEVChargerEntity.URI, values, sb.toString(), selectionArgs)
    }


    override suspend fun getNewSkySnap(id: Int): Deferred<NewSkySnap?> {
        val cursor: Cursor? = contentResolver.query(
            DBNewSkySnapEntity.URI,
            null,
            "id = ?",
            arrayOf(id.toString()),
            null
        )

        // A null cursor and an empty result both give null; the safe close covers the null case.
        if (cursor == null || !cursor.moveToFirst()) {
            cursor?.close()
            return CompletableDeferred(null)
        }

        // The cursor is closed before the awaits for path, CTs and sensors.
        val skySnap = NewSkySnap.fromCursor(cursor)
        cursor.close()

        // CTs and sensors are looked up by the requested id
        skySnap.apply {
            groupName = getDevicePath(parent).await()
            cts = getSkySnapsNewCtList(id).await()
            sensors = getSkySnapsSensors(id).await()
        }
        return CompletableDeferred(skySnap)

    }

    /**
     * Each device costs a group lookup plus a CT query and a sensor query, all keyed by the row's
     * id.
     */
    override suspend fun getNewSkySnapDevices(): Deferred<List<NewSkySnap>> {

        val devices = mutableListOf<NewSkySnap>()

        val cursor: Cursor? = contentResolver.query(
            DBNewSkySnapEntity.URI,
            DBNewSkySnapEntity.PROJECTION,
            null,
            null,
            null
        )

        if (cursor == null || !cursor.moveToFirst()) {
            cursor?.close()
            return CompletableDeferred(devices)
        }

        do {
            val skySnap = NewSkySnap.fromCursor(cursor)

            skySnap.apply {
                groupName = getDevicePath(parent).await()
                cts = getSkySnapsNewCtList(id).await()
                sensors = getSkySnapsSensors(id).await()
            }

            devices.add(skySnap)
        } while (cursor.moveToNext())

        cursor.close()

        return CompletableDeferred(devices)
    }

    /**
     * Parent-filtered form of getNewSkySnapDevices.
     */
    override suspend fun getNewSkySnapDevicesByParentId(parentId: Int): Deferred<List<NewSkySnap>> {

        val devices = mutableListOf<NewSkySnap>()

        val cursor: Cursor? = contentResolver.query(
            DBNewSkySnapEntity.URI,
            DBNewSkySnapEntity.PROJECTION,
            "parent = ?",
            arrayOf(parentId.toString()),
            null
        )

        if (cursor == null || !cursor.moveToFirst()) {
            cursor?.close()
            return CompletableDeferred(devices)
        }

        do {
            val skySnap = NewSkySnap.fromCursor(cursor)

            skySnap.apply {
                groupName = getDevicePath(parent).await()
                cts = getSkySnapsNewCtList(id).await()
                sensors = getSkySnapsSensors(id).await()
            }

            devices.add(skySnap)
        } while (cursor.moveToNext())

        cursor.close()

        return CompletableDeferred(devices)
    }


    /**
     * Rows come back sorted by their CT id; moveToPosition walks every index from 0 to count - 1,
     * so an empty cursor adds nothing.
     */
    override fun getSkySnapsNewCtList(snapId: Int): Deferred<MutableList<NewCt>> {
        val result = mutableListOf<NewCt>()
        contentResolver.query(
            DBNewCtEntity.URI,
            null,
            "deviceId = ?",
            arrayOf(snapId.toString()),
            "id ASC"
        )?.run {
            for (i in 0 until count) {
                moveToPosition(i)
                result.add(NewCt.fromCursor(this))
            }
            close()
        }
        return CompletableDeferred(result)
    }

    /**
     * The row position i is handed to Sensor.fromCursor together with the cursor.
     */
    override fun getSkySnapsSensors(snapId: Int): Deferred<MutableList<Sensor>> {
        val result = mutableListOf<Sensor>()
        contentResolver.query(
            DBSensorEntity.URI,
            null,
            "deviceId = ?",
            arrayOf(snapId.toString()),
            "id ASC"
        )?.run {
            for (i in 0 until count) {
                moveToPosition(i)
                result.add(Sensor.fromCursor(this, i))
            }
            close()
        }
        return CompletableDeferred(result)
    }

    /**
     * Keeps the currentCt and currentSensor selection of each matched old row; prepareSkySnap
     * inserts the CT and sensor rows at once, keyed by the API deviceId.
     */
    override fun saveSkySnaps(
        oldValues: Cursor?,
        baseInfo: IdsUtils.BaseInfo,
        skySnaps: List<*>
    ): Deferred<ArrayList<ContentProviderOperation>> {
        val ops = ArrayList<ContentProviderOperation>()

        skySnaps.forEachIndexed { i, any ->
            var oldCurrentSensor = 0
            var oldCurrentCt = 0

            val item = any as ApiSkySnapEntity
            val id = item.deviceId

            // The cursor is rewound for each snap, and the first row with the same id supplies
            // both stored values.
            oldValues?.run {
                if (moveToFirst()) {
                    val idIndex = getColumnIndex("id")
                    val currentCtIndex = getColumnIndex("currentCt")
                    val currentSensorIndex = getColumnIndex("currentSensor")

                    do {
                        if (id != null && id == getInt(idIndex)) {
                            oldCurrentCt = getInt(currentCtIndex)
                            oldCurrentSensor = getInt(currentSensorIndex)
                            break
                        }
                    } while (moveToNext())
                }
            }

            // The baseInfo lists are read by the same index i as skySnaps. Each must have at least
            // skySnaps.size entries, or this throws.
            val values = with(baseInfo) {
                prepareSkySnap(
                    emails[i] as String,
                    auths[i] as String,
                    types[i] as Int,
                    groups[i] as Int,
                    names[i] as String,
                    macs[i] as String,
                    oldCurrentSensor,
                    oldCurrentCt,
                    item
                )
            }.also { it.put("id", baseInfo.ids[i]) }

            ops.add(ContentProviderOperation.newInsert(DBNewSkySnapEntity.URI)
                .withValues(values).build())
        }

        // The snap table is cleared after every entity has been matched.
        contentResolver.delete(DBNewSkySnapEntity.URI, null, null)

        return CompletableDeferred(ops)
    }

    /**
     * Keeps only slots with an id other than -1 and type 250, with sensor and CT selection reset
     * to 0 and no CT or sensor rows.
     */
    override fun saveSkySnapsByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>> {
        val ops = ArrayList<ContentProviderOperation>()

        baseInfo.types.forEachIndexed { i, type ->
            if ((baseInfo.ids[i]) != -1 && type == 250) {
                val values = with(baseInfo) {
                    prepareSkySnap(
                        emails[i] as String,
                        auths[i] as String,
                        types[i] as Int,
                        groups[i] as Int,
                        names[i] as String,
                        macs[i] as String,
                        0,
                        0,
                        null
                    )
                }.also { it.put("id", baseInfo.ids[i]) }

                ops.add(
                    ContentProviderOperation.newInsert(DBNewSkySnapEntity.URI)
                        .withValues(values).build()
                )
            }
        }

        // The table is cleared even when no slot matched.
        contentResolver.delete(DBNewSkySnapEntity.URI, null, null)

        return CompletableDeferred(ops)
    }

    /**
     * CT and sensor tables are emptied in full before saving, since prepareSkySnap re-inserts the
     * children of every snap.
     */
    override suspend fun rewriteSkySnaps(baseInfo: IdsUtils.BaseInfo, skySnaps: List<ApiSkySnapEntity>) {
        val oldValues = contentResolver.query(
            DBNewSkySnapEntity.URI,
            DBNewSkySnapEntity.PROJECTION,
            null,
            null,
            null
        )

        contentResolver.delete(DBNewCtEntity.URI, null, null)
        contentResolver.delete(DBSensorEntity.URI, null, null)

        try {
            val ops = saveSkySnaps(oldValues, baseInfo, skySnaps).await()
            contentResolver.applyBatch("com.jalraren.android.SCNContentProvider", ops)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        } finally {
            oldValues?.close()
        }
    }

    /**
     * Both child tables are emptied, and rows built from base info insert no children.
     */
    override suspend fun rewriteSkySnapsByShortData(baseInfo: IdsUtils.BaseInfo) {
        contentResolver.delete(DBNewCtEntity.URI, null, null)
        contentResolver.delete(DBSensorEntity.URI, null, null)

        try {
            val ops = saveSkySnapsByShortData(baseInfo).await()
            contentResolver.applyBatch("com.jalraren.android.SCNContentProvider", ops)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    /**
     * A deviceId of -1 deletes the snap row only. Otherwise, when the row exists, its CT and
     * sensor rows are replaced and the row is rewritten from stored values plus the entity; use
     * closes the cursor.
     */
    override fun updateSkySnap(id: Int, apiSkySnap: ApiSkySnapEntity) {
        if (apiSkySnap.deviceId == -1) {
            contentResolver.delete(
                DBNewSkySnapEntity.URI,
                "id = ?",
                arrayOf(id.toString())
            )
        } else {
            contentResolver.query(
                DBNewSkySnapEntity.URI,
                DBNewSkySnapEntity.PROJECTIONS_FOR_UPDATE,
                "id = ?",
                arrayOf(id.toString()),
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // The snap's own CT and sensor rows are deleted by deviceId so prepareSkySnap
                    // can insert the current ones without duplicates.
                    contentResolver.delete(
                        DBSensorEntity.URI,
                        "deviceId = ?",
                        arrayOf(id.toString())
                    )
                    contentResolver.delete(
                        DBNewCtEntity.URI,
                        "deviceId = ?",
                        arrayOf(id.toString())
                    )
                    with(cursor) {
                        prepareSkySnap(
                            getString(getColumnIndex("email")),
                            getString(getColumnIndex("password")),
                            getInt(getColumnIndex("type")),
                            getInt(getColumnIndex("parent")),
                            getString(getColumnIndex("name")),
                            getString(getColumnIndex("MAC")),
                            getInt(getColumnIndex("currentSensor")),
                            getInt(getColumnIndex("currentCt")),
                            apiSkySnap
                        )
                    }.also { values ->
                        contentResolver.update(
                            DBNewSkySnapEntity.URI,
                            values,
                            "id = ?",
                            arrayOf(id.toString())
                        )
                    }
                }
            }
        }
    }

    /**
     * Writes the value as given, with no modification timestamp; the merge in prepareSkySnap
     * always keeps currentSensor and currentCt from the stored row.
     */
    override fun updateNewSkySnapIntField(id: Int, key: String, value: Int) {
        val values = ContentValues().apply {
            put(key, value)
        }

        contentResolver.update(
            DBNewSkySnapEntity.URI,
            values,
            "id = ?",
            arrayOf(id.toString())
        )
    }

    /**
     * Builds the snap row and, as a side effect, bulk-inserts its CTs and sensors; a null snap
     * writes only the stored values and a NULL lastUpdate.
     */
    private fun prepareSkySnap(
        email: String,
        password: String,
        type: Int,
        parent: Int,
        name: String,
        mac: String,
        oldCurrentSensor: Int,
        oldCurrentCt: Int,
        snap: ApiSkySnapEntity?
    ): ContentValues {
        val values = ContentValues().apply {
            put("type", type)
            put("currentSensor", oldCurrentSensor)
            put("currentCt", oldCurrentCt)
            put("parent", parent)

            writeValueOrNull(this, "email", email)
            writeValueOrNull(this, "password", password)
            writeValueOrNull(this, "name", name)
            writeValueOrNull(this, "MAC", mac)
            // put returns Unit, never null, so the elvis runs only when the time is null or empty
            // and then clears lastUpdate; otherwise the last character is cut before parsing.
            snap?.time?.takeIf { it.isNotEmpty() }?.let {
                put("lastUpdate", TimeUtils.getUTCFromDate(it.substring(0, it.length - 1)))
            } ?: putNull("lastUpdate")
        }

        // CT rows are keyed by snap.deviceId, which getSkySnapsNewCtList later matches in its
        // 'deviceId' column.
        snap?.ct?.let { cts ->
            contentResolver.bulkInsert(
                DBNewCtEntity.URI,
                cts.map { prepareCt(snap.deviceId, it) }.toTypedArray()
            )
        }

        snap?.sensors?.let { sensors ->
            contentResolver.bulkInsert(
                DBSensorEntity.URI,
                sensors.indices.map {
                    prepareSensor(snap.deviceId, sensors[it].id, sensors[it].data, sensors[it].units, sensors[it].type)
                }.toTypedArray()
            )
        }

        return values
    }


    /**
     * Only power.real is stored from the power block, and a missing block gives NULL; a deviceId
     * of -1 would also become NULL through the Int writer.
     */
    private fun prepareCt(deviceId: Int?, ct: ApiSkySnapCtEntity): ContentValues {
        val cv = ContentValues()
        writeValueOrNull(cv, "deviceId", deviceId)
        writeValueOrNull(cv, "id", ct.id)
        writeValueOrNull(cv, "rating", ct.rating)
        writeValueOrNull(cv, "voltage", ct.voltage)
        writeValueOrNull(cv, "current", ct.current)
        writeValueOrNull(cv, "power_factor", ct.powerFactor)
        if (ct.power != null) {
            writeValueOrNull(cv, "power", ct.power.real)
        } else {
            cv.putNull("power")
        }
        return cv
    }

    /**
     * Each field goes through the matching writer, so null values become NULL, and so does a
     * deviceId of -1.
     */
    private fun prepareSensor(deviceId: Int?, id: String?, data: Float?, units: String?, type: String?): ContentValues {
        val cv                                  = ContentValues()
        writeValueOrNull(cv, "deviceId", deviceId)
        writeValueOrNull(cv, "id", id)
        writeValueOrNull(cv, "data", data)
        writeValueOrNull(cv, "units", units)
        writeValueOrNull(cv, "type", type)
        return cv
    }

    /**
     * Camera.fromCursor receives the Gson instance along with the cursor, and the cursor is closed
     * before the path lookup.
     */
    override suspend fun getCamera(id: Int): Deferred<Camera?> {
        val camera                              = contentResolver.query(DBCameraEntity.URI, null, "id = ?", arrayOf(id.toString()), null)?.let { cursor ->
            if (cursor.moveToFirst()) {
                Camera.fromCursor(cursor, gson).let {
                    cursor.close()
                    it.groupName               = getDevicePath(it.parent).await()
                    it
                }
            } else {
                cursor.close()
                null
            }
        }
        return CompletableDeferred(camera)
    }

    /**
     * Cameras carry no commodities; only the group path is added.
     */
    override suspend fun getCameraDevices(): Deferred<List<Camera>> {
        val devices                             = arrayListOf<Camera>()
        val cursor                              = contentResolver.query(DBCameraEntity.URI, DBCameraEntity.PROJECTION, null, null, null)
        var device: Camera?
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    device                      = Camera.fromCursor(cursor, gson)
                    device.groupName            = getDevicePath(device.parent).await()
                    devices                     += device
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
        return CompletableDeferred(devices)
    }

    override suspend fun getCameraDevicesByParentId(parentId: Int): Deferred<List<Camera>> {
        val devices                             = arrayListOf<Camera>()
        val cursor                              = contentResolver.query(DBCameraEntity.URI, DBCameraEntity.PROJECTION, "parent = ?", arrayOf(parentId.toString()), null)
        var device: Camera?
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    device                      = Camera.fromCursor(cursor, gson)
                    device.groupName            = getDevicePath(device.parent).await()
                    devices                     += device
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
        return CompletableDeferred(devices)
    }

    /**
     * Unlike the other short-data savers, no type filter is applied and no table is deleted: every
     * slot with an id other than -1 becomes a camera insert, and the caller empties the camera
     * table first.
     */
    override fun saveCamerasByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>> {
        val operationsList = arrayListOf<ContentProviderOperation>()
        for (i in baseInfo.ids.indices) {
            if (baseInfo.ids[i] != -1) {
                val cv = prepareCamera(
                    baseInfo.types[i],
                    baseInfo.groups[i],
                    baseInfo.names[i],
                    baseInfo.urls[i],
                    baseInfo.models[i],
                    baseInfo.auths[i],
                    baseInfo.deviceAuths[i]
                )
                cv.put("id", baseInfo.ids[i])
                operationsList += ContentProviderOperation.newInsert(DBCameraEntity.URI)
                    .withValues(cv)
                    .build()
            }
        }
        return CompletableDeferred(operationsList)
    }

    /**
     * Inserts directly, outside any batch, with the camera's id added after the shared values.
     */
    override fun saveCamera(camera: Camera) {
        contentResolver.insert(DBCameraEntity.URI, prepareCamera(
            camera.deviceType,
            camera.parent,
            camera.name,
            camera.url,
            camera.model,
            camera.auth,
            camera.deviceAuth
        ).apply {
            put("id", camera.id)
        })
    }

    // Replaces all cached cameras with the ones in baseInfo.
    override suspend fun rewriteCamerasByShortData(baseInfo: IdsUtils.BaseInfo) {
        // Existing rows are deleted before the batch because saveCamerasByShortData only inserts.
        contentResolver.delete(DBCameraEntity.URI, null, null)
        try {
            contentResolver.applyBatch(
                "com.jalraren.android.SCNContentProvider",
                saveCamerasByShortData(baseInfo).await()
            )
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    /**
     * One update operation per id, applied in one batch. presets is read at the same index, so it
     * must have at least ids.size entries; a null preset stores NULL.
     */
    override fun updateCamerasPresets(ids: List<Int>, presets: List<String?>) {
        val operationsList = arrayListOf<ContentProviderOperation>()
        for (i in ids.indices) {
            operationsList
            .add(
                ContentProviderOperation
                .newUpdate(DBCameraEntity.URI)
                .withSelection("id = ?", arrayOf(ids[i].toString()))
                .withValue("presets", presets[i])
                .build()
            )
        }
        try {
            contentResolver.applyBatch(
                "com.jalraren.android.SCNContentProvider",
                operationsList
            )
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    /**
     * Type and parent are put directly; the strings are typed non-null, so the String writer
     * stores them as given.
     */
    private fun prepareCamera(
        type: Int,
        parent: Int,
        name: String,
        url: String,
        model: String,
        auth: String,
        deviceAuth: String
    ): ContentValues {
        val cv = ContentValues()
        cv.put("type", type)
        cv.put("parent", parent)
        writeValueOrNull(cv, "name", name)
        writeValueOrNull(cv, "url", url)
        writeValueOrNull(cv, "model", model)
        writeValueOrNull(cv, "auth", auth)
        writeValueOrNull(cv, "deviceAuth", deviceAuth)
        return cv
    }

    /**
     * No commodities are attached to meters; the cursor is closed before the path lookup.
     */
    override suspend fun getEagleMeter(id: Int): Deferred<EagleMeter?> {
        val cursor = contentResolver.query(
            DBEagleMeterEntity.URI,
            null,
            "id = ?",
            arrayOf(id.toString()),
            null,
        ) ?: return CompletableDeferred(null)
        if (!cursor.moveToFirst()) {
            cursor.close()
            return CompletableDeferred(null)
        }
        val eagleMeter = EagleMeter.fromCursor(cursor)
        cursor.close()
        eagleMeter.groupName = getDevicePath(eagleMeter.parent).await()
        return CompletableDeferred(eagleMeter)
    }

    /**
     * Each meter adds only the group-path queries.
     */
    override suspend fun getMeterEagleDevices(): Deferred<List<EagleMeter>> {
        val tmp = ArrayList<EagleMeter>()
        val cursor = contentResolver.query(
            DBEagleMeterEntity.URI,
            DBEagleMeterEntity.PROJECTION,
            null,
            null,
            null,
        ) ?: return CompletableDeferred(tmp)
        if (!cursor.moveToFirst()) {
            cursor.close()
            return CompletableDeferred(tmp)
        }
        do {
            val eagleMeter = EagleMeter.fromCursor(cursor)
            eagleMeter.groupName = getDevicePath(eagleMeter.parent).await()
            tmp.add(eagleMeter)
        } while (cursor.moveToNext())
        cursor.close()
        return CompletableDeferred(tmp)
    }

    /**
     * Parent-filtered form of getMeterEagleDevices.
     */
    override suspend fun getMeterEagleDevicesByParentId(parentId: Int): Deferred<List<EagleMeter>> {
        val tmp = ArrayList<EagleMeter>()
        val cursor = contentResolver.query(
            DBEagleMeterEntity.URI,
            DBEagleMeterEntity.PROJECTION,
            "parent = ?",
            arrayOf(parentId.toString()),
            null,
        ) ?: return CompletableDeferred(tmp)
        if (!cursor.moveToFirst()) {
            cursor.close()
            return CompletableDeferred(tmp)
        }
        do {
            val eagleMeter = EagleMeter.fromCursor(cursor)
            eagleMeter.groupName = getDevicePath(eagleMeter.parent).await()
            tmp.add(eagleMeter)
        } while (cursor.moveToNext())
        cursor.close()
        return CompletableDeferred(tmp)
    }

    override fun saveMeters(
        oldMeters: Cursor?,
        baseInfo: IdsUtils.BaseInfo,
        meters: List<*>,
    ): Deferred<ArrayList<ContentProviderOperation>> {
        val ops = ArrayList<ContentProviderOperation>()
        for (i in meters.indices) {
            val entity = meters[i] as ApiMeterEntity
            // Keep the readings of a meter that was already cached
            var current = 0f
            var total = 0f
            var lastUpdate = 0L
            // The first old row with the same id supplies current, total and lastUpdate;
            // prepareMeters uses them only where the server sends zero.
            if (oldMeters != null && oldMeters.moveToFirst()) {
                val idIndex = oldMeters.getColumnIndex("id")
                val currentIndex = oldMeters.getColumnIndex(
                    "current",
                )
                val totalIndex = oldMeters.getColumnIndex("total")
                val lastUpdateIndex = oldMeters.getColumnIndex(
                    "lastUpdate",
                )
                do {
                    val id = oldMeters.getInt(idIndex)
                    if (entity.deviceId == id) {
                        current = oldMeters.getFloat(currentIndex)
                        total = oldMeters.getFloat(totalIndex)
                        lastUpdate = oldMeters.getLong(lastUpdateIndex)
                        break
                    }
                } while (oldMeters.moveToNext())
            }
            // Meter rows take names, MACs, groups, mfg, models and urls from baseInfo at index i.
            val value = prepareMeters(
                baseInfo.types[i],
                baseInfo.names[i], baseInfo.macs[i],
                baseInfo.groups[i],
                baseInfo.mfg[i],
                baseInfo.models[i],
                baseInfo.urls[i],
                current,
                total,
                lastUpdate,
                entity,
            )
            value.put("id", baseInfo.ids[i])
            ops.add(
                ContentProviderOperation.newInsert(DBEagleMeterEntity.URI)
                    .withValues(value).build(),
            )
        }
        contentResolver.delete(DBEagleMeterEntity.URI, null, null)
        return CompletableDeferred(ops)
    }

    /**
     * Keeps only type 350 with a real id; with a null entity, current and total are put as null
     * and lastUpdate as 0.
     */
    override fun saveMetersByShortData(
        baseInfo: IdsUtils.BaseInfo,
    ): Deferred<ArrayList<ContentProviderOperation>> {
        val ops = ArrayList<ContentProviderOperation>()
        for (i in baseInfo.types.indices) {
            val type = baseInfo.types[i]
            val id = baseInfo.ids[i]
            if (id == -1 || type != 350) continue
            val value = prepareMeters(
                baseInfo.types[i],
                baseInfo.names[i], baseInfo.macs[i],
                baseInfo.groups[i],
                baseInfo.mfg[i],
                baseInfo.models[i],
                baseInfo.urls[i],
                0f,
                0f,
                0L,
                null,
            )
            value.put("id", baseInfo.ids[i])
            ops.add(
                ContentProviderOperation.newInsert(DBEagleMeterEntity.URI)
                    .withValues(value).build(),
            )
        }
        contentResolver.delete(DBEagleMeterEntity.URI, null, null)
        return CompletableDeferred(ops)
    }

    /**
     * Inserts the base columns only, without readings, through prepareMeter, with the model going
     * into the 'mfl' column.
     */
    override fun saveMeter(eagleMeter: EagleMeter) {
        val value = prepareMeter(
            eagleMeter.deviceType,
            eagleMeter.name, eagleMeter.mac,
            eagleMeter.parent,
            eagleMeter.mfg,
            eagleMeter.mdl,
            eagleMeter.url,
        )
        value.put("id", eagleMeter.id)
        contentResolver.insert(DBEagleMeterEntity.URI, value)
    }

    // Rewrites the cached meter rows and builds and writes their content values.
    override suspend fun rewriteMeters(baseInfo: IdsUtils.BaseInfo, meterEntities: List<ApiMeterEntity>) {
        contentResolver.apply {
            val oldMeters = query(DBEagleMeterEntity.URI, DBEagleMeterEntity.PROJECTION, null, null, null)
            delete(DBEagleMeterEntity.URI, null, null)
            try {
                val transactionOps = saveMeters(oldMeters, baseInfo, meterEntities).await()
                // applyBatch here is the resolver's, reached through apply; errors are printed and
                // the cursor closed in finally.
                applyBatch(AUTHORITY, transactionOps)
            } catch (e: RemoteException) {
                e.printStackTrace()
            } catch (e: OperationApplicationException) {
                e.printStackTrace()
            } finally {
                oldMeters?.close()
            }
        }
    }

    /**
     * Meter rows are rebuilt from base info alone, so cached readings take the short-data values.
     */
    override suspend fun rewriteMetersByShortData(baseInfo: IdsUtils.BaseInfo) {
        contentResolver.delete(DBEagleMeterEntity.URI, null, null)
        try {
            val transactionOps = saveMetersByShortData(baseInfo).await()
            contentResolver.applyBatch(AUTHORITY, transactionOps)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    /**
     * INT_EMPTY_VALUE (-1) as deviceId deletes the cached meter; otherwise the stored readings
     * seed prepareMeters so zero server readings keep them.
     */
    override fun updateMeters(id: Int, meterEntity: ApiMeterEntity) {
        if (meterEntity.deviceId == INT_EMPTY_VALUE) {
            contentResolver.delete(DBEagleMeterEntity.URI, "id = ?", arrayOf(id.toString()))
        } else {
            contentResolver.query(
                DBEagleMeterEntity.URI,
                DBEagleMeterEntity.PROJECTIONS_FOR_UPDATE,
                "id = ?",
                arrayOf(id.toString()),
                null
            )?.apply {
                if (moveToFirst()) {
                    with(meterEntity) {
                        val type = getInt(getColumnIndex("type"))
                        val name: String = getString(getColumnIndex("name"))
                        val mac: String = getString(getColumnIndex("MAC"))
                        val parent = getInt(getColumnIndex("parent"))
                        val mfg: String = getString(getColumnIndex("mfg"))
                        // The model is read back from the 'mfl' column, where prepareMeter writes
                        // it.
                        val mdl: String = getString(getColumnIndex("mfl"))
                        val uri: String = getString(getColumnIndex("url"))
                        val current = getFloat(getColumnIndex("current"))
                        val total = getFloat(getColumnIndex("total"))
                        val lastUpdate = getLong(getColumnIndex("lastUpdate"))
                        val contentValues = prepareMeters(
                            type, name, mac, parent, mfg, mdl, uri, current, total, lastUpdate, this
                        )
                        // The row to update is chosen by the entity's deviceId rather than the id
                        // parameter.
                        contentResolver.update(
                            DBEagleMeterEntity.URI,
                            contentValues,
                            "id = ?",
                            arrayOf(meterEntity.deviceId.toString())
                        )
                    }
                }
                close()
            }
        }
    }

    // A zero reading from the server keeps the cached value.
    private fun prepareMeters(
        type: Int,
        name: String,
        mac: String,
        parent: Int,
        mfg: String,
        mdl: String,
        url: String,
        current: Float,
        total: Float,
        time: Long,
        meterEntity: ApiMeterEntity?
    ): ContentValues {
        // Example: a cached total of 120.5 with a server total of 0 stays 120.5, while a server
        // total of 130.0 replaces it; a server time that converts to 0 keeps the stored
        // lastUpdate.
        return prepareMeter(type, name, mac, parent, mfg, mdl, url).apply {
            put(
                "current",
                meterEntity?.let { if (it.current == 0F) current else it.current }
            )
            put(
                "total",
                meterEntity?.let { if (it.total == 0F) total else it.total }
            )
            // convertTimestampToMillis runs only when an entity is present; null or 0 falls back
            // to the time argument.
            val updateTime = meterEntity?.let { TimeUtils.convertTimestampToMillis(it.time) }
            if (updateTime != null && updateTime != 0L) {
                put("lastUpdate", updateTime)
            } else {
                put("lastUpdate", time)
            }
        }
    }

    /**
     * Holds the base columns shared by saveMeter and prepareMeters.
     */
    private fun prepareMeter(
        type: Int,
        name: String,
        mac: String,
        parent: Int,
        mfg: String,
        mdl: String,
        url: String
    ): ContentValues {
        return ContentValues().apply {
            put("type", type)
            put("parent", parent)
            writeValueOrNull(this, "name", name)
            writeValueOrNull(this, "MAC", mac)
            writeValueOrNull(this, "mfg", mfg)
            // The model parameter mdl is stored under the 'mfl' key, which updateMeters reads
            // back.
            writeValueOrNull(this, "mfl", mdl)
            writeValueOrNull(this, "url", url)
        }
    }

    /**
     * Deletes every row of all fourteen tables this class uses, groups and child tables included,
     * each with its own delete call and no batch.
     */
    override fun clearCache() {
        with(contentResolver) {
            delete(DBThermostatCtEntity.URI, null, null)
            delete(DBThermostatPtacEntity.URI, null, null)
            delete(DBThermostatMitsubishiEntity.URI, null, null)
            delete(DBThermostatEmersonEntity.URI, null, null)
            delete(DBPoolPumpEntity.URI, null, null)
            delete(DBWaterHeaterEntity.URI, null, null)
            delete(DBNewSkySnapEntity.URI, null, null)
            delete(DBEVChargerEntity.URI, null, null)
            delete(DBCameraEntity.URI, null, null)
            delete(DBEagleMeterEntity.URI, null, null)
            delete(DBGroupEntity.URI, null, null)
            delete(DBNewCtEntity.URI, null, null)
            delete(DBSensorEntity.URI, null, null)
            delete(DBCommodityEntity.URI, null, null)
        }
    }

    /**
     * True once at least CACHE_TIMEOUT (45000 ms) has passed since the local change. Example: now
     * 100000 and lastModification 60000 give 40000, so the stored value is kept; 50000 gives 50000
     * and the server's value is used. A timestamp of 0 always counts as stale.
     */
    private fun shouldUpdateCache(lastModification: Long) = (System.currentTimeMillis() - lastModification) >= CACHE_TIMEOUT

    /**
     * For strings only null maps to NULL; an empty string is stored as it is.
     */
    private fun writeValueOrNull(cv: ContentValues, key: String, value: String?) {
        when {
            value != null -> cv.put(key, value)
            else -> cv.putNull(key)
        }
    }

    /**
     * -1F is the no-reading marker and becomes NULL, just like null.
     */
    private fun writeValueOrNull(cv: ContentValues, key: String, value: Float?) {
        when (value != null && value != -1F) {
            true -> cv.put(key, value)
            else -> cv.putNull(key)
        }
    }

    /**
     * Each extension compiles to a JVM method with the receiver first, then key and value, the
     * same signature as the member writer for that value type, so JvmName gives the extensions
     * another JVM name; Kotlin callers still write cv.writeValueOrNull(key, value).
     */
    @JvmName("writeValueOrNullTo") private fun ContentValues.writeValueOrNull(key: String, value: String?) = writeValueOrNull(this, key, value)
    @JvmName("writeValueOrNullTo") private fun ContentValues.writeValueOrNull(key: String, value: Float?) = writeValueOrNull(this, key, value)
    @JvmName("writeValueOrNullTo") private fun ContentValues.writeValueOrNull(key: String, value: Int?) = writeValueOrNull(this, key, value)

    /**
     * -1 is the Int marker: ids, types and hold values of -1 are written as NULL.
     */
    private fun writeValueOrNull(cv: ContentValues, key: String, value: Int?) {
        when (value != null && value != -1) {
            true -> cv.put(key, value)
            else -> cv.putNull(key)
        }
    }

    companion object {
        private const val OR = " OR "
        /**
         * Selection used by getCtlGroupsAuxiliaryData to filter a table by its 'type' column.
         */
        private const val TYPE_SELECTION = "type = ?"

        private val TAG = CacheRepositoryImpl::class.java.simpleName

        /**
         * Authority passed to applyBatch; SCN_CONTENT_PROVIDER and the literals used elsewhere
         * hold the same text.
         */
        const val AUTHORITY = "com.jalraren.android.SCNContentProvider"

        private val SCN_CONTENT_PROVIDER = "com.jalraren.android.SCNContentProvider"
        /**
         * Commodity type tag for pool pumps, used by preparePoolPump and by the pool pump
         * delete-by-type calls.
         */
        private val TYPE_POOL_PUMP = 4

        /**
         * In milliseconds, since shouldUpdateCache compares it with a difference of
         * System.currentTimeMillis values.
         */
        private const val CACHE_TIMEOUT = 45000
        /**
         * The deviceId value that makes updateMeters delete the cached row.
         */
        private const val INT_EMPTY_VALUE = -1
    }
}
