package com.jalraren.android.repository.cache

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import com.jalraren.android.data.api.entity.device.base.ApiThermostatEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThCtEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThEmersonEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThMitsubishiEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThPtacEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatCtEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatEmersonEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatMitsubishiEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatPtacEntity
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl(private val contentResolver: ContentResolver): CacheRepository {
    // Builds an insert for every thermostat, keeping the locally stored values of the matching old row,
    // then clears the thermostat tables.
    override fun saveThermostats(oldValues: Array<Cursor?>, baseInfo: IdsUtils.BaseInfo,
                                 thermostats: List<*>): Deferred<ArrayList<ContentProviderOperation>> {
        val operations = ArrayList<ContentProviderOperation>()
        val count = thermostats.size
        // Index i is shared by thermostats and every baseInfo array. Each array must hold at least
        // thermostats.size entries in the same order. A shorter array throws
        // ArrayIndexOutOfBoundsException, and an element of the wrong type throws
        // ClassCastException at its cast.
        for (i in 0 until count) {
            var new: ContentValues? = null
            // Every element must be an ApiThermostatEntity, or this cast throws. An element that
            // is none of the four handled subclasses adds no insert.
            val entity = thermostats[i] as ApiThermostatEntity
            if (entity is ApiThCtEntity) {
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
                // oldValues is indexed by model: 0 Ct, 1 Ptac, 2 Mitsubishi, 3 Emerson. A null
                // cursor leaves every default below in place.
                val oldCursor = oldValues[0]
                if (oldCursor != null) {
                    var oldFind = false
                    // The cursor is rewound for every thermostat, so each device scans the old
                    // rows from the start. An empty cursor counts as no match.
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
                            // Old rows are matched on entity.deviceId, while the id of the new row
                            // comes from baseInfo.ids[i]. The first matching row wins.
                            if (entity.deviceId == oldCursor.getInt(idColumn)) {
                                mode = oldCursor.getInt(modeColumn)
                                modeTime = oldCursor.getLong(modeTimeColumn)
                                fanMode = oldCursor.getInt(fanModeColumn)
                                fanModeTime = oldCursor.getLong(fanModeTimeColumn)
                                coolTemp = oldCursor.getFloat(coolTempColumn)
                                coolTime = oldCursor.getLong(coolTimeColumn)
                                heatTemp = oldCursor.getFloat(heatTempColumn)
                                heatTime = oldCursor.getLong(heatTimeColumn)
                                // getColumnIndex returns -1 for a missing column. Only
                                // lastSentSchedule, hold and lastModificationHold are checked, so
                                // a cursor without them keeps null, -1 and 0. The other columns
                                // are read without a check.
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
                    // With no matching row, the device gets these values: hold -1, and zero or
                    // null for everything else. They equal the starting values declared above.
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
                // Arguments are positional, and many neighbours share a type (Long times, Float
                // temperatures). A swapped pair would still compile and store the wrong values.
                new = prepareThermostatCt(
                    baseInfo.emails[i] as String, baseInfo.auths[i] as String,
                    baseInfo.types[i] as Int, baseInfo.groups[i] as Int, baseInfo.names[i] as String,
                    baseInfo.macs[i] as String, mode, modeTime,
                    fanMode, fanModeTime, coolTemp, coolTime,
                    heatTemp, heatTime, schedule, hold, holdTime, entity
                )
                // This put fixes the stored id to baseInfo.ids[i], overriding any id that
                // prepareThermostatCt placed in the values.
                new?.put("id", baseInfo.ids[i] as Int)
                operations.add(
                    ContentProviderOperation.newInsert(DBThermostatCtEntity.URI).withValues(
                        new
                    ).build()
                )
            } else if (entity is ApiThPtacEntity) {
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
                // For this model, an unmatched device starts with setpointMode 1 and holdMode -1,
                // not 0. The reset block below repeats these values.
                var setpointMode = 1
                var holdMode = -1
                var holdModeTime = 0L
                var schedule: String? = null
                var userOverride = 0
                var userOverrideTime = 0L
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
                        val holdOverrideTimeColumn = oldCursor.getColumnIndex("lastModificationUserOverride")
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
                                // Only holdMode, lastModificationHold and lastSentSchedule are
                                // treated as optional here. The offset, setpointMode and
                                // userOverride columns are read without a check.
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
                                // holdOverrideTimeColumn points at lastModificationUserOverride,
                                // so this is the time of the user override.
                                userOverrideTime = oldCursor.getLong(holdOverrideTimeColumn)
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
                new = prepareThermostatPtac(
                    baseInfo.ids[i] as Int, baseInfo.emails[i] as String,
                    baseInfo.auths[i] as String, baseInfo.types[i] as Int,
                    baseInfo.groups[i] as Int, baseInfo.names[i] as String,
                    baseInfo.macs[i] as String, mode, modeTime,
                    fanMode, fanModeTime,
                    coolTemp, coolTime, heatTemp, heatTime, offset, offsetTime,
                    setpointMode, holdMode, holdModeTime, schedule,
                    userOverride, userOverrideTime, entity
                )
                // This writes the same baseInfo.ids[i] already passed as the first argument. The
                // id ends up as that value whatever prepare stored.
                new?.put("id", baseInfo.ids[i] as Int)
                operations.add(
                    ContentProviderOperation.newInsert(DBThermostatPtacEntity.URI).withValues(
                        new
                    ).build()
                )
            } else if (entity is ApiThMitsubishiEntity) {
                // Mitsubishi rows carry no mode or fan mode. Only setpoints, offset, setpoint
                // mode, hold, schedule and user override are carried over.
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
                // Slot 2 of oldValues holds the Mitsubishi cursor. If it is null, setpointMode
                // stays 1, holdMode stays -1, schedule stays null, and the rest stay 0.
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
                        val holdOverrideTimeColumn = oldCursor.getColumnIndex("lastModificationUserOverride")
                        do {
                            if (entity.deviceId == oldCursor.getInt(idColumn)) {
                                coolTemp = oldCursor.getFloat(coolTempColumn)
                                coolTime = oldCursor.getLong(coolTimeColumn)
                                heatTemp = oldCursor.getFloat(heatTempColumn)
                                heatTime = oldCursor.getLong(heatTimeColumn)
                                offset = oldCursor.getFloat(offsetColumn)
                                offsetTime = oldCursor.getLong(offsetTimeColumn)
                                setpointMode = oldCursor.getInt(setpointModeColumn)
                                // Hold mode, its time and the schedule may be absent from the old
                                // cursor. The setpoint, offset and override columns are required.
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
                                userOverrideTime = oldCursor.getLong(holdOverrideTimeColumn)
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
                new = prepareThermostatMitsubishi(
                    baseInfo.ids[i] as Int, baseInfo.emails[i] as String, baseInfo.auths[i] as String,
                    baseInfo.types[i] as Int, baseInfo.groups[i] as Int, baseInfo.names[i] as String,
                    baseInfo.macs[i] as String,
                    coolTemp, coolTime, heatTemp, heatTime, offset, offsetTime, setpointMode,
                    holdMode, holdModeTime, schedule, userOverride, userOverrideTime, entity
                )
                // This put overrides the id in the values with baseInfo.ids[i], the same value
                // given to prepare.
                new?.put("id", baseInfo.ids[i] as Int)
                operations.add(
                    ContentProviderOperation.newInsert(DBThermostatMitsubishiEntity.URI).withValues(
                        new
                    ).build()
                )
            } else if (entity is ApiThEmersonEntity) {
                // Emerson rows carry a mode but no fan mode, and lastSentSchedule is neither read
                // nor passed for this model.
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
                // Slot 3 of oldValues holds the Emerson cursor.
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
                        val holdOverrideTimeColumn = oldCursor.getColumnIndex("lastModificationUserOverride")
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
                                // Only hold mode and its time are optional for this model. All
                                // other listed columns must exist in the cursor.
                                if (holdModeColumn != -1) {
                                    holdMode = oldCursor.getInt(holdModeColumn)
                                }
                                if (holdTimeColumn != -1) {
                                    holdModeTime = oldCursor.getLong(holdTimeColumn)
                                }
                                userOverride = oldCursor.getInt(userOverrideColumn)
                                userOverrideTime = oldCursor.getLong(holdOverrideTimeColumn)
                                oldFind = true
                                break
                            }
                        } while (oldCursor.moveToNext())
                    }
                    // Unmatched Emerson devices get setpointMode 1 and holdMode -1, with zero for
                    // every other value and time.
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
                new = prepareThermostatEmerson(
                    baseInfo.ids[i] as Int, baseInfo.emails[i] as String,
                    baseInfo.auths[i] as String, baseInfo.types[i] as Int,
                    baseInfo.groups[i] as Int, baseInfo.names[i] as String,
                    baseInfo.macs[i] as String, mode, modeTime,
                    coolTemp, coolTime, heatTemp, heatTime,
                    offset, offsetTime, setpointMode, holdMode, holdModeTime,
                    userOverride, userOverrideTime, entity
                )
                // This put overrides the id in the values with baseInfo.ids[i].
                new?.put("id", baseInfo.ids[i] as Int)
                operations.add(
                    ContentProviderOperation.newInsert(DBThermostatEmersonEntity.URI).withValues(
                        new
                    ).build()
                )
            }
        }
        // The four tables are emptied right away, while the inserts are only returned. Until the
        // caller applies the list, none of these tables holds any thermostat. Every old value is
        // copied into local variables inside the loop above, so the deletes must stay after it. A
        // model with no entry in thermostats ends up with an empty table.
        contentResolver.delete(DBThermostatCtEntity.URI, null, null)
        contentResolver.delete(DBThermostatPtacEntity.URI, null, null)
        contentResolver.delete(DBThermostatMitsubishiEntity.URI, null, null)
        contentResolver.delete(DBThermostatEmersonEntity.URI, null, null)

        // The Deferred is already complete. All work, the deletes included, has run synchronously
        // on the calling thread.
        return CompletableDeferred(operations)
    }

}
