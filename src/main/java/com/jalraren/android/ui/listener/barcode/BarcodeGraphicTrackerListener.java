/*
 * Callbacks for barcode results from a single scan, multiple scans or a bitmap, plus scan errors
 * given as a string code.
 */
package com.jalraren.android.ui.listener.barcode;

import android.util.SparseArray;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

public interface BarcodeGraphicTrackerListener {

    void onScannedMultiple(List<Barcode> barcodes);
    void onScanError(String errorCode);
    void onScanned(Barcode barcode);

    void onBitmapScanned(SparseArray<Barcode> sparseArray);
}
