package cn.telleto.android.digitize.repo.system;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The tag is computed lazily, on the first read of TAG.
 */
public abstract class BitmapApiConstants {
    /**
     * TAG
     */
    public static final Lazy TAG = LazyKt.lazy(() -> "BitmapApi");

    /** A black-on-white QR code of [content] at the given size and QR version; null when it can't be encoded. */
    public static Bitmap createQrCode(String content, int width, int height, int version) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.QR_VERSION, version);
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            Log.e((String) TAG.getValue(), "createQrCode()", e);
            return null;
        }
    }

    /** The view drawn at its laid-out size (a WebView at its full content size); null when it has no size. */
    public static Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }
        try {
            if (view instanceof WebView) {
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            int w = view.getWidth() > 0 ? view.getWidth() : view.getMeasuredWidth();
            int h = view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
            if (w <= 0 || h <= 0) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Exception e) {
            Log.e((String) TAG.getValue(), "captureView()", e);
            return null;
        }
    }

    /**
     * One image of [content] with [bottom] below it, on white, as wide as the wider of the two;
     * either may be null, and null comes back when both are.
     */
    public static Bitmap concatBitmaps(Context context, Bitmap bottom, Bitmap content) {
        Bitmap top = content != null && !content.isRecycled() ? content : null;
        Bitmap low = bottom != null && !bottom.isRecycled() ? bottom : null;
        if (top == null && low == null) {
            return null;
        }
        int width = Math.max(top == null ? 0 : top.getWidth(), low == null ? 0 : low.getWidth());
        int height = (top == null ? 0 : top.getHeight()) + (low == null ? 0 : low.getHeight());
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int y = 0;
        if (top != null) {
            canvas.drawBitmap(top, (width - top.getWidth()) / 2f, 0f, null);
            y = top.getHeight();
        }
        if (low != null) {
            canvas.drawBitmap(low, (width - low.getWidth()) / 2f, y, null);
        }
        return result;
    }

    /** Frees the bitmap's pixels unless it is null or already recycled. */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
