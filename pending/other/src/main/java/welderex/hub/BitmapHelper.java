/*
 * Static bitmap utilities: a QR code rendered from text as black and white pixels, snapshots of a
 * view, a resource image decoded at half size into PNG bytes, PNG saving, recycling, and two
 * bitmaps combined on a white canvas. On API 26 and later the window snapshots copy pixels with
 * PixelCopy, passing the callback and target bitmap to a PixelCopyListener that PixelCopy notifies
 * on the main looper. On older releases they draw the view into a new bitmap and invoke the
 * callback directly. The QR, capture and save methods catch exceptions and log them under
 * getLogTag, yielding null, false or no callback instead.
 */
package welderex.hub;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import cn.telleto.android.digitize.repo.system.BitmapApiConstants;
import cn.telleto.android.digitize.repo.system.ScreenApiConstants;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.welderex.log.api.WelderexLogApi;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public abstract class BitmapHelper {

    // 生成二维码
    public static Bitmap createQrCode(String content, int width, int height, int version) {
        // Encodes with a fixed QR version, error correction level M and a one-module margin, then
        // copies the grid row by row into an ARGB pixel array sized from the grid's own width and
        // height rather than the requested ones.
        NullChecks.checkNotNullParameter(content, "content");
        QrCodeWriter qrCodeWriter = new QrCodeWriter();
        try {
            HashMap<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.QR_VERSION, Integer.valueOf(version));
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.MARGIN, 1);
            BitGrid bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            NullChecks.checkNotNullExpressionValue(bitMatrix, "encode(...)");
            int w = bitMatrix.width;
            int h = bitMatrix.height;
            int[] pixelArr = new int[w * h];
            for (int y = 0; y < h; y++) {
                // The row-major index y * w + x matches the stride w passed to setPixels below;
                // for w = 200 the cell at x 5, y 2 lands at index 405.
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    // Set cells become -16777216 (0xFF000000, opaque black) and clear cells -1
                    // (0xFFFFFFFF, opaque white).
                    pixelArr[offset + x] = bitMatrix.get(x, y) ? -16777216 : -1;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixelArr, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(getLogTag(), e);
            return null;
        }
    }

    /**
     * Snapshots source minus a 56dp band at its top and at its bottom. The bitmap is sourceHeight
     * - 2 × dpToPx(56) tall, and the window rect runs from the view's top + dpToPx(56) to its top
     * + height - dpToPx(56), so the two always match. For example, with dpToPx(56) = 168, a 1000px
     * view at y 200 copies rows 368 to 1032, which is 664px, into a 664px bitmap. Below API 26 the
     * whole view is drawn uncropped. A null window or source returns with no callback.
     */
    public static void captureWindowCropped(Window window, View source, UnaryFunction callback) {
        if (source == null) {
            return;
        }
        if (window == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                int sourceWidth = source.getWidth();
                int sourceHeight = source.getHeight();
                ScreenState screenState = ScreenApiConstants.state;
                // 上下各裁掉 56dp
                Bitmap bitmap = Bitmap.createBitmap(sourceWidth, sourceHeight - (ScreenUtils.dpToPx(source.getContext(), 56.0f) * 2), Bitmap.Config.ARGB_8888);
                NullChecks.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                int[] position = new int[2];
                source.getLocationInWindow(position);
                int width = source.getWidth();
                int height = source.getHeight() - ScreenUtils.dpToPx(source.getContext(), 56.0f);
                // The main-looper Handler makes PixelCopy report on the main thread, whichever
                // thread called this.
                PixelCopy.request(window, new Rect(position[0], position[1] + ScreenUtils.dpToPx(source.getContext(), 56.0f), position[0] + width, position[1] + height), bitmap, new PixelCopyListener(callback, bitmap, 1), new Handler(Looper.getMainLooper()));
                return;
            }
            // Pre-26 path: the bitmap takes the view's measured size, so an unmeasured view gives
            // zero sides, createBitmap throws and only the log runs.
            source.setDrawingCacheEnabled(true);
            source.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(source.getMeasuredWidth(), source.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            NullChecks.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            canvas.drawBitmap(bitmap, 0.0f, source.getMeasuredHeight(), paint);
            source.draw(canvas);
            source.setDrawingCacheEnabled(false);
            callback.invoke(bitmap);
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(getLogTag(), e);
        }
    }

    /**
     * Treats resourceId as a 1-based position in InputTypeConfig.imageResIds: with three ids,
     * resourceId 3 reads index 2 and 4 returns null. A null context or null table also gives null.
     * The bounds-only pass fills opts with dimensions without decoding pixels. The second pass
     * decodes with inSampleSize 2, halving each side, so 1080×1920 becomes 540×960. PNG is
     * lossless, so the quality value 100 has no effect.
     */
    public static byte[] decodeResourcePng(Context context, int resourceId) {
        if (context == null) {
            return null;
        }
        Resources res = context.getResources();
        int[] splashImageResources = InputTypeConfig.imageResIds;
        if (splashImageResources == null || resourceId > splashImageResources.length) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, splashImageResources[resourceId - 1], opts);
        opts.inSampleSize = 2;
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(res, splashImageResources[resourceId - 1], opts);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static String getLogTag() {
        return (String) BitmapApiConstants.logTag.getValue();
    }

    /**
     * Synchronous snapshot: returns the drawn bitmap, null for a null source, or whatever bitmap
     * was assigned before an exception, which is null if creation failed.
     */
    public static Bitmap captureView(View source) {
        if (source == null) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            // A WebView is first measured with unspecified size specs and laid out at 0,0 to that
            // size, so the bitmap follows the size the WebView asks for rather than its current
            // on-screen bounds, and the WebView stays laid out at that size afterwards.
            if (source instanceof WebView) {
                ((WebView) source).measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                ((WebView) source).layout(0, 0, ((WebView) source).getMeasuredWidth(), ((WebView) source).getMeasuredHeight());
                ((WebView) source).setDrawingCacheEnabled(true);
                ((WebView) source).buildDrawingCache();
                bitmap = Bitmap.createBitmap(((WebView) source).getMeasuredWidth(), ((WebView) source).getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                NullChecks.checkNotNull(bitmap);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                canvas.drawBitmap(bitmap, 0.0f, ((WebView) source).getMeasuredHeight(), paint);
                ((WebView) source).draw(canvas);
                ((WebView) source).setDrawingCacheEnabled(false);
            } else {
                source.setDrawingCacheEnabled(true);
                source.buildDrawingCache();
                bitmap = Bitmap.createBitmap(source.getMeasuredWidth(), source.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                NullChecks.checkNotNull(bitmap);
                Canvas canvas2 = new Canvas(bitmap);
                Paint paint2 = new Paint();
                canvas2.drawBitmap(bitmap, 0.0f, source.getMeasuredHeight(), paint2);
                source.draw(canvas2);
                source.setDrawingCacheEnabled(false);
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(getLogTag(), e);
        }
        return bitmap;
    }

    /**
     * Same flow as captureWindowCropped but without the 56dp bands: on API 26+ the copied rect is
     * exactly the view's bounds in window coordinates, so a 720×400 view at (0, 300) copies (0,
     * 300)-(720, 700) into a 720×400 bitmap.
     */
    public static void captureWindow(Window window, View source, UnaryFunction callback) {
        if (source == null) {
            return;
        }
        if (window == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                NullChecks.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                int[] position = new int[2];
                source.getLocationInWindow(position);
                int left = position[0];
                int top = position[1];
                PixelCopy.request(window, new Rect(left, top, left + source.getWidth(), top + source.getHeight()), bitmap, new PixelCopyListener(callback, bitmap, 0), new Handler(Looper.getMainLooper()));
                return;
            }
            source.setDrawingCacheEnabled(true);
            source.buildDrawingCache();
            Bitmap bitmap2 = Bitmap.createBitmap(source.getMeasuredWidth(), source.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            NullChecks.checkNotNullExpressionValue(bitmap2, "createBitmap(...)");
            Canvas canvas = new Canvas(bitmap2);
            Paint paint = new Paint();
            canvas.drawBitmap(bitmap2, 0.0f, source.getMeasuredHeight(), paint);
            source.draw(canvas);
            source.setDrawingCacheEnabled(false);
            callback.invoke(bitmap2);
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(getLogTag(), e);
        }
    }

    /**
     * Ignores null and already-recycled bitmaps, so repeated calls recycle at most once.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Returns false without opening the file for a null or recycled bitmap, and true once opening,
     * compressing and closing raise no IOException; quality 80 does not change lossless PNG
     * output.
     */
    public static boolean saveBitmapToPng(Bitmap bitmap, String imagePath) {
        NullChecks.checkNotNullParameter(imagePath, "imagePath");
        boolean status = false;
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        try {
            FileOutputStream out = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
            out.close();
            status = true;
        } catch (IOException e) {
            WelderexLogApi.INSTANCE.exception(getLogTag(), e);
        }
        return status;
    }

    /**
     * The canvas is as wide as the wider bitmap and as tall as both heights combined, so heights
     * 200 and 1500 give 1700px, and it is filled with base_white. With bitmap1 present, bitmap1
     * goes at x 0, y dpToPx(8) and bitmap2 at y dpToPx(80). Without bitmap1 the canvas equals
     * bitmap2's size and bitmap2 sits at 0,0. A null bitmap2 returns null whatever bitmap1 is.
     */
    public static Bitmap concatBitmaps(Context context, Bitmap bitmap1, Bitmap bitmap2) {
        if (bitmap2 == null) {
            return null;
        }
        int newWidth = Math.max(bitmap2.getWidth(), bitmap1 == null ? 0 : bitmap1.getWidth());
        // bitmap2 is shifted right by half of how much narrower it is than the canvas; for example,
        // widths 1080 and 720 give startX 180.
        float startX = 0.0f + ((newWidth - bitmap2.getWidth()) / 2.0f);
        Bitmap newBitmap = Bitmap.createBitmap(newWidth, bitmap2.getHeight() + (bitmap1 == null ? 0 : bitmap1.getHeight()), Bitmap.Config.ARGB_8888);
        NullChecks.checkNotNullExpressionValue(newBitmap, "createBitmap(...)");
        newBitmap.eraseColor(ContextCompat.getColor(context, R.color.base_white));
        Canvas canvas = new Canvas(newBitmap);
        ScreenState screenState = ScreenApiConstants.state;
        int topOffset = ScreenUtils.dpToPx(context, 80.0f);
        canvas.drawBitmap(bitmap2, startX, bitmap1 == null ? 0 : topOffset, null);
        int startY = ScreenUtils.dpToPx(context, 8.0f);
        if (bitmap1 != null) {
            canvas.drawBitmap(bitmap1, 0.0f, startY, null);
        }
        return newBitmap;
    }
}
