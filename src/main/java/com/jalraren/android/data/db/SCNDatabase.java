/*
 * Defines and creates the SQLite file jalraren.db that SCNContentProvider reads and writes, with
 * one table per kind of device or reading. onCreate issues one CREATE TABLE per table, and
 * onUpgrade drops every table and then calls onCreate again. The table list in these two methods
 * must therefore stay in step with the names used in the provider's matcher and switches. Every
 * table starts with an auto-incrementing _id key, followed by columns declared mostly as INTEGER,
 * REAL or TEXT.
 */
package com.jalraren.android.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wrapper of the <code>SQLite</code> database
 * 
 * @see SQLiteOpenHelper
 *
 */
public class SCNDatabase extends SQLiteOpenHelper {
	// The name of the database
	private static final String DATABASE_NAME = "jalraren.db";
	
	// The version of the database
	private static final int DATABASE_VERSION = 110;
	
	public SCNDatabase(Context context) {
		// The name and version are fixed, so every helper instance opens the same jalraren.db
		// file. onUpgrade runs when the stored version is lower than DATABASE_VERSION.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * SQLiteOpenHelper calls this when the database has stored version 0, and it runs the call
	 * inside a transaction, so a failing statement leaves no partial schema. No statement uses IF
	 * NOT EXISTS, so this must run against an empty database; onUpgrade ensures that by dropping
	 * the tables first.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The _id column is the row id that the provider's insert appends to its returned URI.
		// AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. Here id is TEXT,
		// whereas most device tables declare it INTEGER.
		db.execSQL("CREATE TABLE group_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
				+ "id TEXT, "
				+ "parent INTEGER, "
				+ "user INTEGER, "
				+ "type INTEGER, "
				+ "name TEXT, "
				+ "location TEXT" + ");");
		
		// Declared types are only affinities: SQLite accepts a value of any type in these columns.
		// Only _id is restricted, to integers.
		db.execSQL("CREATE TABLE pool_pump_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
				+ "id INTEGER, "
				+ "type INTEGER, "
				+ "parent INTEGER, "
				+ "name TEXT, "
				+ "lastUpdate INTEGER, "
				+ "isOnOrOff INTEGER, "
				+ "operationalState INTEGER, "
				+ "powerLevel INTEGER, "
				+ "override INTEGER, "
				+ "userOverride INTEGER, "
				+ "MAC TEXT, "
				+ "email TEXT, "
				+ "password TEXT, "
				+ "lastModificationRelay INTEGER, "
				+ "lastModificationPowerLevel INTEGER, "
				+ "lastModificationUserOverride INTEGER" + ");");

		db.execSQL("CREATE TABLE water_heater_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
				+ "id INTEGER, "
				+ "type INTEGER, "
				+ "parent INTEGER, "
				+ "name TEXT, "
				+ "lastUpdate INTEGER, "
				+ "isOnOrOff INTEGER, "
				+ "operationalState INTEGER, "
				+ "sensor1 INTEGER, "
				+ "sensor2 INTEGER, "
				+ "override INTEGER, "
				+ "userOverride INTEGER, "
				+ "MAC TEXT, "
				+ "firmware TEXT, "
				+ "buildTime TEXT, "
				+ "email TEXT, "
				+ "password TEXT, "
				+ "lastModification INTEGER, "
				+ "lastModificationUserOverride INTEGER, "
				+ "lastSentSchedule TEXT" +");");
		
		db.execSQL("CREATE TABLE sky_snap_new_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
				+ "id INTEGER, "
				+ "type INTEGER, "
				+ "parent INTEGER, "
				+ "name TEXT, "
				+ "lastUpdate INTEGER, "
				+ "currentSensor INTEGER, "
				+ "currentCt INTEGER, "
				+ "MAC TEXT, "
				+ "email TEXT, "
				+ "password TEXT" + ");");
		
		db.execSQL("CREATE TABLE ev_charger_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
				+ "id INTEGER, "
				+ "type INTEGER, "
				+ "parent INTEGER, "
				+ "name TEXT, "
				+ "lastUpdate INTEGER, "
				+ "isOnOrOff INTEGER, "
				+ "operationalState INTEGER, "
				+ "powerLevel INTEGER, "
				+ "override INTEGER, "
				+ "userOverride INTEGER, "
				+ "MAC TEXT, "
				+ "firmware TEXT, "
				+ "buildTime TEXT, "
				+ "email TEXT, "
				+ "password TEXT, "
				+ "lastModificationUserOverride INTEGER, "
				+ "lastModificationRelay INTEGER, "
				+ "lastModificationPowerLevel INTEGER" + ");");
		
		// The four thermostat tables share many column names but not the same set. For example,
		// only this table has humidity and fanState, and the mitsubishi table lacks temperature
		// and mode, so ContentValues built for one table may fail to insert into another.
		db.execSQL("CREATE TABLE thermostat_ct_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
				+ "id INTEGER, "
				+ "type INTEGER, "
				+ "parent INTEGER, "
				+ "name TEXT, "
				+ "temperature REAL, "
				+ "mode INTEGER, "
				+ "firmware TEXT, "
				+ "buildTime TEXT, "
				+ "state INTEGER, "
				+ "fanMode INTEGER, "
				+ "fanState INTEGER, "
				+ "humidity REAL, "
				+ "coolTemperature REAL, "
				+ "heatTemperature REAL, "
				+ "saveEnergy INTEGER, "
				+ "hold INTEGER, "
				+ "setpointType INTEGER, "
				+ "lastUpdate INTEGER, "
				+ "MAC TEXT, "
				+ "email TEXT, "
				+ "password TEXT, "
				+ "lastModificationMode INTEGER, "
				+ "lastModificationHold INTEGER, "
				+ "lastModificationFan INTEGER, "
				+ "lastModificationCool INTEGER, "
				+ "lastModificationHeat INTEGER, "
				+ "lastSentSchedule TEXT" + ");");
		
		db.execSQL("CREATE TABLE thermostat_ptac_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
				+ "id INTEGER, "
				+ "type INTEGER, "
				+ "parent INTEGER, "
				+ "name TEXT, "
				+ "relay INTEGER, "
				+ "override INTEGER, "
				+ "userOverride INTEGER, "
				+ "state INTEGER, "
				+ "holdMode INTEGER, "
				+ "offset REAL, "
				+ "coolTemperature REAL, "
				+ "heatTemperature REAL, "
				+ "temperature REAL, "
				+ "fanMode INTEGER, "
				+ "mode INTEGER, "
				+ "firmware TEXT, "
				+ "buildTime TEXT, "
				+ "setpointType INTEGER, "
				+ "setpointMode INTEGER, "
				+ "lastUpdate INTEGER, "
				+ "MAC TEXT, "
				+ "email TEXT, "
				+ "password TEXT, "
				+ "lastModificationMode INTEGER, "
				+ "lastModificationHold INTEGER, "
				+ "lastModificationFan INTEGER, "
				+ "lastModificationCool INTEGER, "
				+ "lastModificationHeat INTEGER, "
				+ "lastModificationOffset INTEGER, "
				+ "lastModificationUserOverride INTEGER, "
				+ "lastSentSchedule TEXT" + ");");
		
		db.execSQL("CREATE TABLE thermostat_mitsubishi_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
				+ "id INTEGER, "
				+ "type INTEGER, "
				+ "parent INTEGER, "
				+ "name TEXT, "
				+ "relay INTEGER, "
				+ "override INTEGER, "
				+ "userOverride INTEGER, "
				+ "state INTEGER, "
				+ "holdMode INTEGER, "
				+ "offset REAL, "
				+ "coolTemperature REAL, "
				+ "heatTemperature REAL, "
				+ "firmware TEXT, "
				+ "buildTime TEXT, "
				+ "setpointType INTEGER, "
				+ "setpointMode INTEGER, "
				+ "lastUpdate INTEGER, "
				+ "MAC TEXT, "
				+ "email TEXT, "
				+ "password TEXT, "
				+ "lastModificationHold INTEGER, "
				+ "lastModificationCool INTEGER, "
				+ "lastModificationHeat INTEGER, "
				+ "lastModificationOffset INTEGER, "
				+ "lastModificationUserOverride INTEGER, "
				+ "lastSentSchedule TEXT" + ");");
		
		db.execSQL("CREATE TABLE thermostat_emerson_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
				+ "id INTEGER, "
				+ "type INTEGER, "
				+ "parent INTEGER, "
				+ "name TEXT, "
				+ "relay INTEGER, "
				+ "override INTEGER, "
				+ "userOverride INTEGER, "
				+ "state INTEGER, "
				+ "holdMode INTEGER, "
				+ "offset REAL, "
				+ "coolTemperature REAL, "
				+ "heatTemperature REAL, "
				+ "temperature REAL, "
				+ "mode INTEGER, "
				+ "firmware TEXT, "
				+ "buildTime TEXT, "
				+ "setpointType INTEGER, "
				+ "setpointMode INTEGER, "
				+ "lastUpdate INTEGER, "
				+ "MAC TEXT, "
				+ "email TEXT, "
				+ "password TEXT, "
				+ "lastModificationMode INTEGER, "
				+ "lastModificationHold INTEGER, "
				+ "lastModificationUserOverride INTEGER, "
				+ "lastModificationCool INTEGER, "
				+ "lastModificationHeat INTEGER, "
				+ "lastModificationOffset INTEGER" + ");");
		
		// In this table, id and type are TEXT, unlike the device tables, and deviceId is a
		// separate INTEGER column.
		db.execSQL("CREATE TABLE sensor_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
				+ "id TEXT, "
				+ "deviceId INTEGER, "
				+ "units TEXT, "
				+ "type TEXT, "
				+ "data REAL" + ");");

		// power_factor uses an underscore, unlike the camelCase names elsewhere, and callers must
		// spell it exactly this way.
		db.execSQL("CREATE TABLE ct_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
				+ "id INTEGER, "
				+ "deviceId INTEGER, "
				+ "rating INTEGER, "
				+ "voltage REAL, "
				+ "current REAL, "
				+ "power REAL, "
				+ "power_factor REAL" + ");");
		
		db.execSQL("CREATE TABLE camera_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
				+ "id INTEGER, "
				+ "type INTEGER, "
				+ "parent INTEGER, "
				+ "name TEXT, "
				+ "url TEXT, "
				+ "model TEXT, "
				+ "presets TEXT, "
				+ "auth TEXT, "
				+ "deviceAuth TEXT" + ");");
				
		db.execSQL("CREATE TABLE commodity_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
				+ "id INTEGER, "
				+ "type INTEGER, "
				+ "code INTEGER, "
				+ "name TEXT, "
				+ "units TEXT, "
				+ "estimated INTEGER, "
				+ "instantaneous REAL, "
				+ "cumulative REAL" + ");");

		// Under SQLite's affinity rules, FLOAT gives REAL affinity, while LONG contains none of
		// the recognised substrings and gives NUMERIC affinity. So lastUpdate here is not
		// INTEGER-typed like lastUpdate in the other tables, although whole numbers are still
		// stored as integers.
		db.execSQL("CREATE TABLE eagles_table ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
				+ "id INTEGER, "
				+ "type INTEGER, "
				+ "name TEXT, "
				+ "MAC TEXT, "
				+ "parent INTEGER, "
				+ "mfg TEXT, "
				+ "mfl TEXT, "
				+ "url TEXT, "
				+ "current FLOAT, "
				+ "total FLOAT, "
				+ "lastUpdate LONG" + ");");
	}

	/**
	 * Called when the stored version is below DATABASE_VERSION (110). It keeps no data: every row
	 * in every table is lost and the schema is rebuilt, whatever oldVersion is. IF EXISTS lets
	 * each drop succeed even if an older schema never had that table.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS group_table");
		db.execSQL("DROP TABLE IF EXISTS pool_pump_table");
		db.execSQL("DROP TABLE IF EXISTS water_heater_table");
		db.execSQL("DROP TABLE IF EXISTS sky_snap_new_table");
		db.execSQL("DROP TABLE IF EXISTS ev_charger_table");
		db.execSQL("DROP TABLE IF EXISTS thermostat_ct_table");
		db.execSQL("DROP TABLE IF EXISTS thermostat_ptac_table");
		db.execSQL("DROP TABLE IF EXISTS thermostat_mitsubishi_table");
		db.execSQL("DROP TABLE IF EXISTS thermostat_emerson_table");
		db.execSQL("DROP TABLE IF EXISTS sensor_table");
		db.execSQL("DROP TABLE IF EXISTS ct_table");
		db.execSQL("DROP TABLE IF EXISTS camera_table");
		db.execSQL("DROP TABLE IF EXISTS commodity_table");
		db.execSQL("DROP TABLE IF EXISTS eagles_table");
		
		// Must come after all the drops, because the CREATE TABLE statements would fail on any
		// table that still exists.
		onCreate(db);
	}
}
