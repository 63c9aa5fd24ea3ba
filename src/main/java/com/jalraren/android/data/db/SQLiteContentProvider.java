package com.jalraren.android.data.db;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of a content provider backed by one <code>SQLite</code> database. Every insert, update and
 * delete runs its *InTransaction method inside a transaction held in {@link #mDb}; a batch or a
 * bulk insert runs in a single transaction. Changed URIs are notified once the transaction is
 * committed.
 *
 * @param <D> the database helper
 */
public abstract class SQLiteContentProvider<D extends SQLiteOpenHelper> extends ContentProvider {

	// The helper built in onCreate
	private D mOpenHelper;

	// The writable database of the running transaction
	protected SQLiteDatabase mDb;

	// URIs changed in the running transactions, notified after they are committed; the app writes
	// from several threads at once
	private final Set<Uri> mChangedUris = Collections.synchronizedSet(new LinkedHashSet<>());

	// Number of transactions begun and not yet ended, over all threads
	private final AtomicInteger mOpenTransactions = new AtomicInteger();

	// True on the thread running a batch, so the single operations join its transaction
	private final ThreadLocal<Boolean> mApplyingBatch = new ThreadLocal<>();

	@Override
	public boolean onCreate() {
		mOpenHelper = getDatabaseHelper(getContext());
		return true;
	}

	/**
	 * Builds the database helper. Called once, from onCreate.
	 */
	protected abstract D getDatabaseHelper(Context context);

	/**
	 * The helper built in onCreate.
	 */
	public D getDatabaseHelper() {
		return mOpenHelper;
	}

	protected abstract Uri insertInTransaction(Uri uri, ContentValues values);

	protected abstract int updateInTransaction(Uri uri, ContentValues values, String selection,
			String[] selectionArgs);

	protected abstract int deleteInTransaction(Uri uri, String selection, String[] selectionArgs);

	private boolean applyingBatch() {
		return mApplyingBatch.get() != null && mApplyingBatch.get();
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (applyingBatch()) {
			Uri result = insertInTransaction(uri, values);
			mChangedUris.add(uri);
			return result;
		}
		Uri result;
		mDb = mOpenHelper.getWritableDatabase();
		mDb.beginTransaction();
		mOpenTransactions.incrementAndGet();
		try {
			result = insertInTransaction(uri, values);
			mChangedUris.add(uri);
			mDb.setTransactionSuccessful();
		} finally {
			mDb.endTransaction();
			mOpenTransactions.decrementAndGet();
		}
		notifyChange();
		return result;
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		int count = 0;
		mDb = mOpenHelper.getWritableDatabase();
		mDb.beginTransaction();
		mOpenTransactions.incrementAndGet();
		try {
			for (ContentValues value : values) {
				insertInTransaction(uri, value);
				count++;
				mDb.yieldIfContendedSafely();
			}
			mChangedUris.add(uri);
			mDb.setTransactionSuccessful();
		} finally {
			mDb.endTransaction();
			mOpenTransactions.decrementAndGet();
		}
		notifyChange();
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		if (applyingBatch()) {
			int count = updateInTransaction(uri, values, selection, selectionArgs);
			if (count > 0) mChangedUris.add(uri);
			return count;
		}
		int count;
		mDb = mOpenHelper.getWritableDatabase();
		mDb.beginTransaction();
		mOpenTransactions.incrementAndGet();
		try {
			count = updateInTransaction(uri, values, selection, selectionArgs);
			if (count > 0) mChangedUris.add(uri);
			mDb.setTransactionSuccessful();
		} finally {
			mDb.endTransaction();
			mOpenTransactions.decrementAndGet();
		}
		notifyChange();
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		if (applyingBatch()) {
			int count = deleteInTransaction(uri, selection, selectionArgs);
			if (count > 0) mChangedUris.add(uri);
			return count;
		}
		int count;
		mDb = mOpenHelper.getWritableDatabase();
		mDb.beginTransaction();
		mOpenTransactions.incrementAndGet();
		try {
			count = deleteInTransaction(uri, selection, selectionArgs);
			if (count > 0) mChangedUris.add(uri);
			mDb.setTransactionSuccessful();
		} finally {
			mDb.endTransaction();
			mOpenTransactions.decrementAndGet();
		}
		notifyChange();
		return count;
	}

	@Override
	public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
			throws OperationApplicationException {
		mDb = mOpenHelper.getWritableDatabase();
		mDb.beginTransaction();
		mOpenTransactions.incrementAndGet();
		try {
			mApplyingBatch.set(true);
			// Each operation calls insert, update or delete, which join this transaction.
			ContentProviderResult[] results = super.applyBatch(operations);
			mDb.setTransactionSuccessful();
			return results;
		} finally {
			mApplyingBatch.set(false);
			mDb.endTransaction();
			mOpenTransactions.decrementAndGet();
			notifyChange();
		}
	}

	/**
	 * Notifies the URIs changed by the committed transactions, once no transaction is open.
	 */
	protected void notifyChange() {
		Uri[] changed;
		synchronized (mChangedUris) {
			if (mOpenTransactions.get() > 0) return;
			changed = mChangedUris.toArray(new Uri[0]);
			mChangedUris.clear();
		}
		for (Uri uri : changed) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
	}
}
