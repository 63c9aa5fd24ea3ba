package com.jalraren.android.repository.cache

import android.content.ContentResolver
import android.content.ContentValues
import com.jalraren.android.data.api.entity.device.base.ApiThermostatEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThCtEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThEmersonEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThMitsubishiEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThPtacEntity
import com.jalraren.android.data.db.entity.DBCommodityEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatCtEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatEmersonEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatMitsubishiEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatPtacEntity

/**
 * Writes thermostat rows through the ContentResolver only, so every change goes through the
 * provider behind each entity's URI.
 */
class CacheRepositoryImpl(private val contentResolver: ContentResolver) : CacheRepository {

    /**
     * Merges a fetched thermostat into its cached row with the same id. A deviceId of -1 removes
     * the row; any other value, including null, updates it. If no row has that id, nothing is
     * inserted.
     */
    override fun updateThermostat(id: Int, apiThermostat: ApiThermostatEntity) {
        when (apiThermostat) {
            is ApiThCtEntity -> {
                // Null deviceId makes the let yield null, and null == true is false, so a null id
                // takes the update branch, not the delete.
                if (apiThermostat.deviceId?.let { it == -1 } == true) {
                    contentResolver.delete(DBThermostatCtEntity.URI, "id = ?", arrayOf(id.toString()))
                } else {
                    // Reads the stored row first, so the columns kept locally are carried over
                    // into the rewrite alongside the fetched fields.
                    val cursor = contentResolver.query(DBThermostatCtEntity.URI, DBThermostatCtEntity.PROJECTIONS_FOR_UPDATE,
                            "id = ?", arrayOf(id.toString()), null)
                    cursor?.let {
                        // An empty cursor means there is no cached row, so the update is skipped
                        // and the row stays absent.
                        if (cursor.moveToFirst()) {
                            // The schedule column is optional in the projection
                            val indexScheduleId = cursor.getColumnIndex("lastSentSchedule")
                            // getColumnIndex gives -1 for a column missing from the projection;
                            // reading at -1 would fail, so null is passed instead.
                            val scheduleId = if (indexScheduleId != -1) cursor.getString(indexScheduleId) else null

                            // Arguments are positional and must stay in the order of
                            // prepareThermostatCt's parameters; the same-typed int and long pairs
                            // would swap silently. Unlike the other three branches, this call
                            // takes no id.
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

                            // Only the row with this id is rewritten; the row count returned is
                            // discarded.
                            contentResolver.update(DBThermostatCtEntity.URI, values, "id = ?", arrayOf(id.toString()))
                        }
                        // Closed only after the update, because the values are read from the
                        // cursor while building the row.
                        cursor.close()
                    }
                }
            }
            is ApiThMitsubishiEntity -> {
                // Same delete rule as the Ct branch: only a deviceId of exactly -1 deletes.
                if (apiThermostat.deviceId?.let { it == -1 } == true) {
                    contentResolver.delete(DBThermostatMitsubishiEntity.URI, "id = ?", arrayOf(id.toString()))
                } else {
                    val cursor = contentResolver.query(DBThermostatMitsubishiEntity.URI, DBThermostatMitsubishiEntity.PROJECTIONS_FOR_UPDATE,
                            "id = ?", arrayOf(id.toString()), null)
                    cursor?.let {
                        if (cursor.moveToFirst()) {
                            // The commodity row sharing this id is deleted before the rewrite, and
                            // only when the thermostat row exists. The Ct branch never does this.
                            contentResolver.delete(DBCommodityEntity.URI, "id = ?", arrayOf(id.toString()))
                            val indexScheduleId = cursor.getColumnIndex("lastSentSchedule")
                            // lastSentSchedule is optional here too, so an absent column becomes
                            // null.
                            val scheduleId = if (indexScheduleId != -1) cursor.getString(indexScheduleId) else null
                            // Positional order must match prepareThermostatMitsubishi; the several
                            // float and long pairs have identical types and would not fail if
                            // swapped.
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
                // Same delete rule: only deviceId == -1 removes the Emerson row.
                if (apiThermostat.deviceId?.let { it == -1 } == true) {
                    contentResolver.delete(DBThermostatEmersonEntity.URI, "id = ?", arrayOf(id.toString()))
                } else {
                    val cursor = contentResolver.query(DBThermostatEmersonEntity.URI, DBThermostatEmersonEntity.PROJECTIONS_FOR_UPDATE,
                            "id = ?", arrayOf(id.toString()), null)
                    cursor?.let {
                        if (cursor.moveToFirst()) {
                            // As with Mitsubishi, the matching commodity row is removed first.
                            contentResolver.delete(DBCommodityEntity.URI, "id = ?", arrayOf(id.toString()))
                            // Emerson passes no lastSentSchedule value, so its projection need not
                            // contain that column.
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
                // Same delete rule: only deviceId == -1 removes the Ptac row.
                if (apiThermostat.deviceId?.let { it == -1 } == true) {
                    contentResolver.delete(DBThermostatPtacEntity.URI, "id = ?", arrayOf(id.toString()))
                } else {
                    val cursor = contentResolver.query(DBThermostatPtacEntity.URI, DBThermostatPtacEntity.PROJECTIONS_FOR_UPDATE,
                            "id = ?", arrayOf(id.toString()), null)
                    cursor?.let {
                        if (cursor.moveToFirst()) {
                            // As with Mitsubishi and Emerson, the commodity row with this id is
                            // removed before the update.
                            contentResolver.delete(DBCommodityEntity.URI, "id = ?", arrayOf(id.toString()))
                            val indexScheduleId = cursor.getColumnIndex("lastSentSchedule")
                            val scheduleId = if (indexScheduleId != -1) cursor.getString(indexScheduleId) else null
                            // Ptac carries the widest set of fields. Keep the order in step with
                            // prepareThermostatPtac's parameters.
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
     * Sets one int column on every Ct row whose id is in ids. When modificationKey is given, it
     * also stamps that column with the current wall-clock time in milliseconds.
     */
    override fun updateThermostatCtIntFields(ids: IntArray, key: String, value: Int, modificationKey: String?) {
        val values = ContentValues()
        // key is used as a column name in ContentValues and is not bound as an argument, so it
        // must name a real column.
        values.put(key, value)
        // With a null modificationKey, only the value column changes and no timestamp is written.
        modificationKey?.let { values.put(modificationKey, System.currentTimeMillis()) }
        val whereSb = StringBuilder()
        val countIds = ids.size
        val args = arrayOfNulls<String>(countIds)
        // Builds one "id = ?" per id, joined by OR. Example: ids [3, 7] gives "id = ? OR id = ?"
        // with args ["3", "7"]. Duplicate ids only repeat a clause.
        for (i in 0 until countIds) {
            whereSb.append("id = ?")
            // No " OR " after the last clause, so the selection never ends in a dangling operator.
            if (i != countIds - 1)
                whereSb.append(" OR ")
            args[i] = ids[i].toString()
        }
        // An empty ids array yields an empty selection and no args; which rows that matches is
        // decided by the provider.
        contentResolver.update(DBThermostatCtEntity.URI, values, whereSb.toString(), args)
    }

    /**
     * Float variant of updateThermostatCtIntFields; the selection and timestamp rules are the
     * same.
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
     * String variant for Ct rows; the selection and timestamp rules are the same.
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
     * Same as updateThermostatCtIntFields, applied to the Ptac table.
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
     * Float variant for Ptac rows; the selection and timestamp rules are the same.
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
     * String variant for Ptac rows; the selection and timestamp rules are the same.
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
     * Same as updateThermostatCtIntFields, applied to the Mitsubishi table.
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
     * Float variant for Mitsubishi rows; the selection and timestamp rules are the same.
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
     * String variant for Mitsubishi rows; the selection and timestamp rules are the same.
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
     * Same as updateThermostatCtIntFields, applied to the Emerson table.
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


}
