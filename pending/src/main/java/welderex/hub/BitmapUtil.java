/*
 * Bitmap helpers. They decode a file with its EXIF rotation applied and a size cap, decode a
 * content or file Uri through ImageDecoder, pick a readable text color for a background, and find
 * the most frequent opaque color in a coarse pixel grid. The file decoder returns null on any
 * exception and the Uri decoder on IOException, both logging under the context's class name.
 */
package welderex.hub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BitmapUtil {

	public static Bitmap decodeFileWithOrientation(@NonNull Context context, @NonNull String path) {
		try {
			// check the rotation of the image and display it properly
			BitmapFactory.Options options = new BitmapFactory.Options();
			// First pass reads only the dimensions; the size estimate assumes 4 bytes per pixel.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			int bytesPreviewWithoutScale = options.outWidth * options.outHeight * 4;
			options.inJustDecodeBounds = false;
			// Above the 6.7108864E7-byte threshold the width shrinks by the square root of the
			// ratio, so the area fits. An 8000x6000 image gives 192000000 bytes, a multiplier of
			// about 0.591 and a target width of about 4729. With inDensity set to the original
			// width, the decoder scales by finalWidth/outWidth.
			if (((float) bytesPreviewWithoutScale) > 6.7108864E7f) {
				float densityMultiplier = (float) Math.sqrt(6.7108864E7f / bytesPreviewWithoutScale);
				int finalWidth = (int) (((float) options.outWidth) * densityMultiplier);
				options.inScaled = true;
				options.inDensity = options.outWidth;
				options.inTargetDensity = finalWidth >= 0 ? finalWidth : 0;
			}
			Bitmap decodeFile = BitmapFactory.decodeFile(path, options);
			ExifInterface exif = new ExifInterface(path);
			int rotation = 0;
			// Orientations 3, 6 and 8 map to 180, 90 and 270 degrees. 1 and every other value,
			// mirrored ones included, leave rotation at 0.
			switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
				case 1:
					rotation= 0;
					break;
				case 3:
					rotation = 180;
					break;
				case 6:
					rotation = 90;
					break;
				case 8:
					rotation = 270;
					break;
			}
			Matrix matrix = new Matrix();
			matrix.postRotate(rotation);
			// A failed decode leaves decodeFile null, so this call throws and the catch returns
			// null.
			Bitmap rotatedBitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
			return rotatedBitmap;
		} catch (Exception e) {
			Log.e(context.getClass().getName(), String.valueOf(e.getMessage()));
			return null;
		}
	}

	@Nullable
	public static Bitmap decodeUri(@NonNull Context context, @NonNull Uri uri) {
		// ImageDecoder needs API 28. Below that, or for any scheme other than content or file, it
		// returns null without trying.
		if (Build.VERSION.SDK_INT < 28 || !("content".equals(uri.getScheme()) || "file".equals(uri.getScheme()))) {
			return null;
		}
		Bitmap bitmap = null;
		try {
			ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
			bitmap = ImageDecoder.decodeBitmap(source, new ImageSizeLimiter());
		} catch (IOException e) {
			Log.e(context.getClass().getName(), String.valueOf(e.getMessage()));
		}
		return bitmap;
	}

	@ColorInt
	public static final int contrastTextColor(@ColorInt int color) {
		// Weighted brightness on a 0 to 255 scale. Pure red gives about 76.2 and gets white text,
		// while mid gray 128 is not below 128 and gets the dark color.
		double luminance = ((Color.red(color) * 0.299d) + (Color.green(color) * 0.587d)) + (Color.blue(color) * 0.114d);
		return luminance < 128.0d ? Color.parseColor("#FFFFFF") : Color.parseColor("#343434");
	}

	@ColorInt
	public static final int dominantColor(@NonNull Bitmap bitmap) {
		LinkedHashMap map = new LinkedHashMap();
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// The sampling step is a tenth of each side, at least 1; a 95-pixel width gives a step of
		// 9.
		int sampleWidth = Math.max(1, width / 10);
		int sampleHeight = Math.max(1, height / 10);
		IntStepRange columns = RangeCoercions.step(sampleWidth, RangeCoercions.until(0, width));
		int x = columns.first;
		int lastX = columns.last;
		int xStep = columns.step;
		if ((xStep > 0 && x <= lastX) || (xStep < 0 && lastX <= x)) {
			while (true) {
				IntStepRange rows = RangeCoercions.step(sampleHeight, RangeCoercions.until(0, height));
				int y = rows.first;
				int lastY = rows.last;
				int yStep = rows.step;
				if ((yStep > 0 && y <= lastY) || (yStep < 0 && lastY <= y)) {
					while (true) {
						int pixel = bitmap.getPixel(x, y);
						// Only fully opaque pixels are counted, and only on API 24 and above;
						// otherwise the map stays empty and 0 is returned.
						if (Color.alpha(pixel) >= 255 && Build.VERSION.SDK_INT >= 24) {
							map.put(pixel, ((Number) AndroidCompat.getCountOrZero(map, pixel)).intValue() + 1);
						}
						if (y == lastY) {
							break;
						}
						y += yStep;
					}
				}
				if (x == lastX) {
					break;
				}
				x += xStep;
			}
		}
		Iterator it = ((Iterable) map.entrySet()).iterator();
		if (!it.hasNext()) {
			return 0;
		}
		Object best = it.next();
		if (it.hasNext()) {
			int bestCount = ((Number) ((Map.Entry) best).getValue()).intValue();
			do {
				Object candidate = it.next();
				int count = ((Number) ((Map.Entry) candidate).getValue()).intValue();
				// The strict comparison keeps the earlier entry on a tie. LinkedHashMap iterates
				// in first-seen order, so the color sampled first wins.
				if (bestCount < count) {
					best = candidate;
					bestCount = count;
				}
			} while (it.hasNext());
		}
		Map.Entry entry = (Map.Entry) best;
		return entry != null ? ((Number) entry.getKey()).intValue() : 0;
	}
}
