// Stand-in for Google Play services Vision (com.google.android.gms:play-services-vision), which does not
// resolve here. Own plain code written from the app's calls; only the members the app uses.
// The decoding itself is done with ZXing (com.google.zxing:core): QR codes are read from the frame's
// luminance; corner points are turned to the frame's upright orientation.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Point;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.nio.ByteBuffer;
import java.util.EnumMap;
import java.util.Map;

/** Finds the QR codes in a frame. Ids follow the order the codes are found in. */
public final class BarcodeDetector extends Detector<Barcode> {

    private final QRCodeMultiReader mReader = new QRCodeMultiReader();
    private final Map<DecodeHintType, Object> mHints = new EnumMap<>(DecodeHintType.class);

    private BarcodeDetector() {
        mHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        Frame.Metadata meta = frame.getMetadata();
        int width = meta.getWidth();
        int height = meta.getHeight();
        ByteBuffer data = frame.getGrayscaleImageData();
        if (data == null || width <= 0 || height <= 0) return found;

        ByteBuffer source = data.duplicate();
        source.rewind();
        if (source.remaining() < width * height) return found;
        byte[] luminance = new byte[width * height];
        source.get(luminance);

        Result[] results;
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)));
            results = mReader.decodeMultiple(bitmap, mHints);
        } catch (NotFoundException e) {
            return found;
        } finally {
            mReader.reset();
        }

        for (int i = 0; i < results.length; i++) {
            Result result = results[i];
            ResultPoint[] points = result.getResultPoints();
            Point[] corners = new Point[points == null ? 0 : points.length];
            for (int j = 0; j < corners.length; j++) {
                corners[j] = upright(points[j], width, height, meta.getRotation());
            }
            found.put(i, new Barcode(Barcode.QR_CODE, result.getText(), result.getText(), corners));
        }
        return found;
    }

    /** A point of the raw image in the coordinates of the image turned by rotation quarter turns. */
    private static Point upright(ResultPoint p, int width, int height, int rotation) {
        int x = Math.round(p.getX());
        int y = Math.round(p.getY());
        switch (rotation) {
            case Frame.ROTATION_90:
                return new Point(height - y, x);
            case Frame.ROTATION_180:
                return new Point(width - x, height - y);
            case Frame.ROTATION_270:
                return new Point(y, width - x);
            default:
                return new Point(x, y);
        }
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
