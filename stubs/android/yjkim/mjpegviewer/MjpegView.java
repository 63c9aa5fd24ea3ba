// Stand-in for the MJPEG viewer library (yjkim.mjpegviewer.MjpegView, JitPack), which no registry here
// serves. Own plain code: Start(url) reads an MJPEG stream (multipart/x-mixed-replace of JPEG parts) over
// HTTP on a background thread and shows the latest frame, scaled to fit; Stop() ends the stream.
package yjkim.mjpegviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class MjpegView extends View {

    private static final String TAG = "MjpegView";

    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mDst = new Rect();
    private volatile Bitmap mFrame;
    private StreamThread mThread;

    public MjpegView(Context context) {
        super(context);
    }

    public MjpegView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MjpegView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts showing the stream at url (a running stream is stopped first). */
    public void Start(String url) {
        Stop();
        mThread = new StreamThread(url);
        mThread.start();
    }

    /** Stops reading the stream; the last frame stays shown. */
    public void Stop() {
        if (mThread != null) {
            mThread.cancel();
            mThread = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        Stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap frame = mFrame;
        if (frame == null || getWidth() == 0 || getHeight() == 0) return;
        float scale = Math.min(getWidth() / (float) frame.getWidth(), getHeight() / (float) frame.getHeight());
        int w = Math.round(frame.getWidth() * scale);
        int h = Math.round(frame.getHeight() * scale);
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        mDst.set(left, top, left + w, top + h);
        canvas.drawBitmap(frame, null, mDst, mPaint);
    }

    private void showFrame(Bitmap frame) {
        mFrame = frame;
        postInvalidate();
    }

    private final class StreamThread extends Thread {

        private final String mUrl;
        private volatile boolean mCancelled;
        private volatile HttpURLConnection mConnection;

        StreamThread(String url) {
            super("MjpegView");
            mUrl = url;
        }

        void cancel() {
            mCancelled = true;
            HttpURLConnection connection = mConnection;
            if (connection != null) connection.disconnect();
            interrupt();
        }

        @Override
        public void run() {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
                mConnection = connection;
                connection.setConnectTimeout(5_000);
                connection.setReadTimeout(10_000);
                if (mCancelled) return;
                InputStream in = new BufferedInputStream(connection.getInputStream());
                while (!mCancelled) {
                    byte[] jpeg = readPart(in);
                    if (jpeg == null) break;
                    Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                    if (frame != null && !mCancelled) showFrame(frame);
                }
            } catch (IOException e) {
                if (!mCancelled) Log.w(TAG, "Stream " + mUrl + " ended: " + e);
            } finally {
                HttpURLConnection connection = mConnection;
                if (connection != null) connection.disconnect();
            }
        }
    }

    /**
     * Reads one part: boundary line and part headers, then the JPEG body (Content-Length bytes, or up
     * to the JPEG end marker when the part has no length). null at the end of the stream.
     */
    private static byte[] readPart(InputStream in) throws IOException {
        int length = -1;
        boolean inHeaders = false;
        while (true) {
            String line = readLine(in);
            if (line == null) return null;
            if (line.isEmpty()) {
                if (inHeaders) break;
                continue;
            }
            if (line.startsWith("--")) {
                inHeaders = true;
                continue;
            }
            int colon = line.indexOf(':');
            if (colon > 0) {
                inHeaders = true;
                if (line.substring(0, colon).trim().toLowerCase(Locale.US).equals("content-length")) {
                    try {
                        length = Integer.parseInt(line.substring(colon + 1).trim());
                    } catch (NumberFormatException ignored) {
                        length = -1;
                    }
                }
            }
        }
        return length >= 0 ? readFully(in, length) : readUntilJpegEnd(in);
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') return sb.toString();
            if (b != '\r') sb.append((char) b);
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(data, read, length - read);
            if (n < 0) throw new EOFException("part ended after " + read + " of " + length + " bytes");
            read += n;
        }
        return data;
    }

    /** Reads from the JPEG start marker (FF D8) through the end marker (FF D9). */
    private static byte[] readUntilJpegEnd(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int prev = -1;
        int b;
        boolean started = false;
        while ((b = in.read()) != -1) {
            if (!started) {
                if (prev == 0xFF && b == 0xD8) {
                    started = true;
                    out.write(0xFF);
                    out.write(0xD8);
                }
            } else {
                out.write(b);
                if (prev == 0xFF && b == 0xD9) return out.toByteArray();
            }
            prev = b;
        }
        return null;
    }
}
