/*
 * Exposes the fourteen tables of SCNDatabase through one content provider, where the single path
 * segment after AUTHORITY names the table. Each operation runs the URI through the shared static
 * URI_MATCHER, maps the matched constant to a table name in a switch, and passes that name, with
 * the caller's values, selection and arguments unchanged, to SQLite. Insert and update write
 * through the inherited mDb handle and send a change notification on the request URI unless mDb
 * reports an open transaction. Query reads from the helper's readable database and registers its
 * cursor on that same URI, so observers of that URI receive those notifications. Any URI the
 * matcher does not know ends in an exception.
 */
package com.jalraren.android.data.db;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

/**
 * Content provider for providing access to the <code>SQLite</code> tables of
 * {@link SCNDatabase}. Each table is addressed by its name as the URI path.
 * 
 * @see UriMatcher
 * @see SQLiteContentProvider
 */
public class SCNContentProvider extends SQLiteContentProvider<SCNDatabase> {
	
	/** Content provider authority. */
    public static final String AUTHORITY = "com.jalraren.android.SCNContentProvider";

	// Private URI matcher
    private static final SCNUriMatcher URI_MATCHER = new SCNUriMatcher();
	
	/**
	 * Supplies the helper for jalraren.db; the superclass's type parameter ties this provider to
	 * SCNDatabase.
	 */
	@Override
	protected SCNDatabase getDatabaseHelper(Context context) {
		return new SCNDatabase(context);
	}
	
	@Override
	protected Uri insertInTransaction (Uri uri, ContentValues values) {
    	
    	String tableName;
    	long rowId = 0;
    	
    	// Split the work by operation specified in the URI.
        switch (URI_MATCHER.match(uri)) {
        
	        // Each case here only picks the table name, and the insert runs once after the switch.
	        // Adding a table therefore needs a matcher constant, a registered path and a case in
	        // each of the four switches.
	        case SCNUriMatcher.EV_CHARGER:
	        	tableName = "ev_charger_table";
	            break;
	            
	        case SCNUriMatcher.POOL_PUMP:
	        	tableName = "pool_pump_table";
	            break;
	            
	        case SCNUriMatcher.WATER_HEATER:
	        	tableName = "water_heater_table";
	            break;
                
            case SCNUriMatcher.THERMOSTAT_CT:
            	tableName = "thermostat_ct_table";
            	break;
            	
            case SCNUriMatcher.THERMOSTAT_EMERSON:
            	tableName = "thermostat_emerson_table";
            	break;
            	
            case SCNUriMatcher.THERMOSTAT_MITSUBISHI:
            	tableName = "thermostat_mitsubishi_table";
            	break;
            	
            case SCNUriMatcher.THERMOSTAT_PTAC:
            	tableName = "thermostat_ptac_table";
                break;
	        
	        case SCNUriMatcher.NEW_SKY_SNAP:
	        	tableName = "sky_snap_new_table";
	            break;
	        
	        case SCNUriMatcher.SENSOR:
	        	tableName = "sensor_table";
	            break;
	            
	        case SCNUriMatcher.CT:
	        	tableName = "ct_table";
	            break;
	        
	        case SCNUriMatcher.CAMERA:
	        	tableName = "camera_table";
	        	break;
	        	
	        case SCNUriMatcher.GROUP:
	        	tableName = "group_table";
	            break;
	            
	        case SCNUriMatcher.COMMODITY:
	        	tableName = "commodity_table"; 
	        	break;
	        	
	        case SCNUriMatcher.EAGLE:
	        	tableName = "eagles_table";
	        	break;
	        
            // Reached whenever match returns NO_MATCH, for example for a path with an id segment,
            // an unregistered table or another authority.
            default:
                throw new IllegalArgumentException("Insert: unknown URI " + uri);
        }
        
        // The keys of values must be columns of the chosen table as created in
        // SCNDatabase.onCreate, otherwise SQLite rejects the row. insertOrThrow reports that
        // failure by throwing rather than by returning a row id.
        rowId = mDb.insertOrThrow(tableName, null, values); 

        // Notify only if there are no batch operations pending.
        if (!mDb.inTransaction()) {
            // Observers registered on this exact URI receive the change, including cursors
            // returned by query for the same table URI. While mDb is inside a transaction, nothing
            // is sent from here.
            getContext().getContentResolver().notifyChange(uri, null);
        }
        
        return ContentUris.withAppendedId(uri, rowId);
	}
	
	/**
	 * Applies values to every row of the matched table that selection and args select, and returns
	 * how many rows changed. A null selection updates the whole table; a selection matching
	 * nothing returns 0 and still notifies when no transaction is open.
	 */
	@Override
	protected int updateInTransaction (Uri uri, ContentValues values, String selection,
			String[] args) {
		
		int count = 0;
    	String tableName;
    	
    	// Split the work by operation specified in the URI.
        switch (URI_MATCHER.match(uri)) {
        
	        case SCNUriMatcher.EV_CHARGER:
	        	tableName = "ev_charger_table";
	            break;
	            
	        case SCNUriMatcher.POOL_PUMP:
	        	tableName = "pool_pump_table";
	            break;
	            
	        case SCNUriMatcher.WATER_HEATER:
	        	tableName = "water_heater_table";
	            break;
        
            case SCNUriMatcher.THERMOSTAT_CT:
            	tableName = "thermostat_ct_table";
	        	break;
	
            case SCNUriMatcher.THERMOSTAT_EMERSON:
            	tableName = "thermostat_emerson_table";
            	break;
            
            case SCNUriMatcher.THERMOSTAT_MITSUBISHI:
            	tableName = "thermostat_mitsubishi_table";
            	break;
            	
            case SCNUriMatcher.THERMOSTAT_PTAC:
            	tableName = "thermostat_ptac_table";
        		break;
	        
	        case SCNUriMatcher.NEW_SKY_SNAP:
	        	tableName = "sky_snap_new_table";
	            break;
	        
	        case SCNUriMatcher.SENSOR:
	        	tableName = "sensor_table";
	            break;
	            
	        case SCNUriMatcher.CT:
	        	tableName = "ct_table";
	            break;
	            
	        case SCNUriMatcher.CAMERA:
	        	tableName = "camera_table";
	        	break;
	        	
	        case SCNUriMatcher.GROUP:
	        	tableName = "group_table";
	            break;
	        	
	        case SCNUriMatcher.COMMODITY:
	        	tableName = "commodity_table"; 
	        	break;
	        		
	        case SCNUriMatcher.EAGLE:
	        	tableName = "eagles_table";
	        	break;
	        
            default:
                throw new IllegalArgumentException("Update: unknown URI " + uri);
        }
        
        // The selection string goes to SQLite as written, so its column names must exist in
        // tableName.
        count = mDb.update(tableName, values, selection, args); 

        // Notify only if there are no batch operations pending.
        if (!mDb.inTransaction()) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        
        return count;
	}
	
	/**
	 * Unlike insert and update, each case calls delete itself, and no change notification is sent
	 * from this method. The result is the number of rows removed, and a null selection removes
	 * every row of the matched table.
	 */
	@Override
	protected int deleteInTransaction (Uri uri, String selection, String[] args) {
		
		int count = 0;
    	
    	// Split the work by operation specified in the URI.
        switch (URI_MATCHER.match(uri)) {
        
	        case SCNUriMatcher.EV_CHARGER:
	        	count = mDb.delete("ev_charger_table", selection, args);
	            break;
	            
	        case SCNUriMatcher.POOL_PUMP:
	        	count = mDb.delete("pool_pump_table", selection, args);
	            break;
	            
	        case SCNUriMatcher.WATER_HEATER:
	        	count = mDb.delete("water_heater_table", selection, args);
	            break;
        
            case SCNUriMatcher.THERMOSTAT_CT:
            	count = mDb.delete("thermostat_ct_table", selection, args);
            	break;
	
            case SCNUriMatcher.THERMOSTAT_EMERSON:
            	count = mDb.delete("thermostat_emerson_table", selection, args);
            	break;
            
            case SCNUriMatcher.THERMOSTAT_MITSUBISHI:
            	count = mDb.delete("thermostat_mitsubishi_table", selection, args);
            	break;
            	
            case SCNUriMatcher.THERMOSTAT_PTAC:
            	count = mDb.delete("thermostat_ptac_table", selection, args);
        		break;
        		
	        case SCNUriMatcher.NEW_SKY_SNAP:
	        	count = mDb.delete("sky_snap_new_table", selection, args);
	            break;
	        
	        case SCNUriMatcher.SENSOR:
	        	count = mDb.delete("sensor_table", selection, args);
	            break;
	            
	        case SCNUriMatcher.CT:
	        	count = mDb.delete("ct_table", selection, args);
	            break;
	            
	        case SCNUriMatcher.CAMERA:
	        	count = mDb.delete("camera_table", selection, args);
	        	break;
	        		
	        case SCNUriMatcher.GROUP:
	        	count = mDb.delete("group_table", selection, args);
	        	break;
	        		
	        case SCNUriMatcher.COMMODITY:
	        	count = mDb.delete("commodity_table", selection, args);
	        	break;
	        	
	        case SCNUriMatcher.EAGLE:
	        	count = mDb.delete("eagles_table", selection, args);
	        	break;
	        	
            // As in the other operations, an unmatched URI throws before any SQL runs.
            default:
                throw new IllegalArgumentException("Insert: unknown URI " + uri);
        }
        
        return count;
	}
	
	/**
	 * Reads through getDatabaseHelper().getReadableDatabase() rather than mDb, with null group-by
	 * and having clauses, so rows come back ungrouped. A null projection returns every column, and
	 * a null sortOrder leaves row order to SQLite. Unknown URIs throw
	 * UnsupportedOperationException here, whereas the write methods throw
	 * IllegalArgumentException.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		Cursor c;
		switch(URI_MATCHER.match(uri)) {
			case SCNUriMatcher.EV_CHARGER:
				c = getDatabaseHelper().getReadableDatabase().query(
						"ev_charger_table",
						projection,
						selection, 
						selectionArgs,
						null,
						null,
						sortOrder);
				break;
				
			case SCNUriMatcher.POOL_PUMP:
				c = getDatabaseHelper().getReadableDatabase().query(
						"pool_pump_table",
						projection,
						selection, 
						selectionArgs,
						null,
						null,
						sortOrder);
				break;
				
			case SCNUriMatcher.WATER_HEATER:
				c = getDatabaseHelper().getReadableDatabase().query(
						"water_heater_table",
						projection,
						selection, 
						selectionArgs,
						null,
						null,
						sortOrder);
				break;
				
			case SCNUriMatcher.THERMOSTAT_CT:
				c = getDatabaseHelper().getReadableDatabase().query(
						"thermostat_ct_table", 
						projection, 
						selection, 
						selectionArgs,
						null,
						null,
						sortOrder);
				break;
				
			case SCNUriMatcher.THERMOSTAT_PTAC:
				c = getDatabaseHelper().getReadableDatabase().query(
						"thermostat_ptac_table",
						projection,
						selection,
						selectionArgs,
						null,
						null,
						sortOrder);
				break;
				
			case SCNUriMatcher.THERMOSTAT_MITSUBISHI:
				c = getDatabaseHelper().getReadableDatabase().query(
						"thermostat_mitsubishi_table",
						projection,
						selection,
						selectionArgs,
						null,
						null,
						sortOrder);
				break;
				
			case SCNUriMatcher.THERMOSTAT_EMERSON:
				c = getDatabaseHelper().getReadableDatabase().query(
						"thermostat_emerson_table", 
						projection, 
						selection, 
						selectionArgs,
						null,
						null,
						sortOrder);
				break;
				
			case SCNUriMatcher.NEW_SKY_SNAP:
				c = getDatabaseHelper().getReadableDatabase().query(
						"sky_snap_new_table",
						projection,
						selection, 
						selectionArgs, 
						null, 
						null, 
						sortOrder);
				break;
				
			case SCNUriMatcher.SENSOR:
				c = getDatabaseHelper().getReadableDatabase().query(
						"sensor_table",
						projection, 
						selection, 
						selectionArgs, 
						null, 
						null, 
						sortOrder);
				break;
				
			case SCNUriMatcher.CT:
				c = getDatabaseHelper().getReadableDatabase().query(
						"ct_table",
						projection, 
						selection, 
						selectionArgs, 
						null, 
						null, 
						sortOrder);
				break;
				
			case SCNUriMatcher.CAMERA:
				c = getDatabaseHelper().getReadableDatabase().query(
						"camera_table",
						projection, 
						selection, 
						selectionArgs, 
						null, 
						null, 
						sortOrder);
				break;
				
			case SCNUriMatcher.GROUP:
				c = getDatabaseHelper().getReadableDatabase().query(
						"group_table",
						projection, 
						selection, 
						selectionArgs, 
						null, 
						null, 
						sortOrder);
				break;
				
			case SCNUriMatcher.COMMODITY:
				c = getDatabaseHelper().getReadableDatabase().query(
						"commodity_table",
						projection, 
						selection, 
						selectionArgs, 
						null, 
						null, 
						sortOrder);
				break;
				
			case SCNUriMatcher.EAGLE:
				c = getDatabaseHelper().getReadableDatabase().query(
						"eagles_table",
						projection,
						selection,
						selectionArgs,
						null,
						null,
						sortOrder);
				break;
				
			default:
				throw new UnsupportedOperationException("Unknown uri: " + uri);
		}
		
		// Ties the cursor to the request URI, so a notifyChange from insert or update on the same
		// table URI tells the cursor's observers to reload.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}
	

	/**
	 * Returns null for every URI, so callers get no MIME type from this provider.
	 */
	@Override
	public String getType(Uri uri) {
		return null;
		
	}
	
	/**
	 * Private static class defining all the constants for the URI matching.
	 */
	private static class SCNUriMatcher extends UriMatcher {
		
		// Define constants for the URI matcher switch

		private static final int EV_CHARGER = 800;
		
		/**
		 * The codes only need to differ from each other and from NO_MATCH (-1). Their size and
		 * order carry no meaning for the switches.
		 */
		private static final int POOL_PUMP = 300;
		
		private static final int WATER_HEATER = 500;
		
		private static final int THERMOSTAT_CT = 900;
		
		private static final int THERMOSTAT_PTAC = 1000;
		
		private static final int THERMOSTAT_MITSUBISHI = 1100;
		
		private static final int THERMOSTAT_EMERSON = 1200;
		
		private static final int NEW_SKY_SNAP = 600;

		private static final int SENSOR = 1300;
		
		private static final int CT = 1400;
		
		private static final int CAMERA = 1500;
		
		private static final int GROUP = 200;

		private static final int COMMODITY = 1700;
		
		private static final int EAGLE = 1800;
		
		/**
		 * NO_MATCH becomes the code of the root URI. The patterns are registered once, because the
		 * static URI_MATCHER is the only instance created.
		 */
		public SCNUriMatcher() {
            super(UriMatcher.NO_MATCH);
            
            registerMatches();
        }

        /** Register all the URI matches necessary. */
        private void registerMatches() {
            addURI(AUTHORITY, "group_table", GROUP);
            addURI(AUTHORITY, "pool_pump_table", POOL_PUMP);
            addURI(AUTHORITY, "water_heater_table", WATER_HEATER);
            addURI(AUTHORITY, "sky_snap_new_table", NEW_SKY_SNAP);
            addURI(AUTHORITY, "ev_charger_table", EV_CHARGER);
            addURI(AUTHORITY, "thermostat_ct_table", THERMOSTAT_CT);
            addURI(AUTHORITY, "thermostat_ptac_table", THERMOSTAT_PTAC);
            addURI(AUTHORITY, "thermostat_mitsubishi_table", THERMOSTAT_MITSUBISHI);
            addURI(AUTHORITY, "thermostat_emerson_table", THERMOSTAT_EMERSON);
            addURI(AUTHORITY, "sensor_table", SENSOR);
            addURI(AUTHORITY, "ct_table", CT);
            addURI(AUTHORITY, "camera_table", CAMERA);
            addURI(AUTHORITY, "commodity_table", COMMODITY);
            addURI(AUTHORITY, "eagles_table", EAGLE);
            
        }
	}
}
