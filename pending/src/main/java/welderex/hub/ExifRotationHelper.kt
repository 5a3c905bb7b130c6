/*
 * Looks up an open ID through MeizuOpenIdManager, returning a cached value while it is unexpired
 * and otherwise querying a content provider to refresh it. It also offers two static utilities:
 * rotating a bitmap by its EXIF orientation and mixing a hash code's bits. The lookup first needs
 * the current application, which it finds by reflection on ActivityThread and caches in
 * ActivityThreadReflector. If that application is null or the manager reports no support, the
 * lookup returns null. The companion methods share no state with the lookup.
 */
package welderex.hub

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.util.Log
import java.io.IOException

class ExifRotationHelper : OpenIdProvider {
    override fun getOpenId(context: Context): String? {
        val application: Context? = try {
            // The reflected Method is looked up only on the first call and stored in
            // ActivityThreadReflector, so later calls reuse it.
            if (ActivityThreadReflector.currentApplicationMethod == null) {
                val method = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                ActivityThreadReflector.currentApplicationMethod = method
                method.isAccessible = true
            }
            ActivityThreadReflector.currentApplicationMethod!!.invoke(null) as Context?
        } catch (e: Exception) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString())
            null
        }
        if (application == null || !MeizuOpenIdManager.getInstance().isSupported(application, false)) {
            return null
        }
        val meizuOpenIdManager = MeizuOpenIdManager.getInstance()
        val applicationContext = context.applicationContext
        var openId: String? = null
        val entry = meizuOpenIdManager.cachedEntry
        // With no cached entry, openId stays null; with an expired entry, the provider is queried
        // only if a forced support check passes.
        if (entry != null) {
            if (entry.expiresAt > System.currentTimeMillis()) {
                openId = entry.value
            } else if (meizuOpenIdManager.isSupported(applicationContext, true)) {
                val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
                var cursor: Cursor? = null
                try {
                    cursor = applicationContext.contentResolver
                        .query(uri, null, null, arrayOf(entry.key), null)
                    if (cursor != null) {
                        val result = MeizuOpenIdManager.parseResult(cursor)
                        openId = result.value
                        entry.value = openId
                        entry.expiresAt = result.expiresAt
                        // A result code other than 1000 resets the support state and then checks
                        // it again, first unforced and then forced.
                        if (result.code != 1000) {
                            meizuOpenIdManager.resetSupport(applicationContext)
                            if (!meizuOpenIdManager.isSupported(applicationContext, false)) {
                                val supported = meizuOpenIdManager.isSupported(applicationContext, true)
                                // message is built but not used
                                "not support, forceQuery isSupported: ".plus(supported.toString())
                            }
                        }
                    } else if (meizuOpenIdManager.isSupported(applicationContext, false)) {
                        val supported = meizuOpenIdManager.isSupported(applicationContext, true)
                        // message is built but not used
                        "forceQuery isSupported : ".plus(supported.toString())
                    }
                } catch (e: Exception) {
                    e.message
                } finally {
                    // The cursor is closed on every path, including when the query or parsing
                    // throws; an exception leaves openId at whatever it held before.
                    cursor?.close()
                }
            }
        }
        return openId
    }

    companion object {
        @Throws(IOException::class)
        @JvmStatic
        fun rotateByExif(bitmap: Bitmap, path: String): Bitmap {
            val exif = ExifInterface(path)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three plain rotations map to degrees; mirrored or transverse orientations
            // and unknown values fall back to 0, which means no rotation.
            val degrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
            // A 90 or 270 degree rotation swaps the output's width and height, so a 400x300 bitmap
            // becomes 300x400; the final true turns on filtering.
            return Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        }

        // Spreads the bits of the hash code (multiply, rotate, multiply)
        @JvmStatic
        fun smearHash(value: Any?): Int {
            // The hash is widened to Long for each multiply and truncated back to Int; a null
            // value hashes to 0, and 0 stays 0 through every step.
            return (Integer.rotateLeft(((value?.hashCode() ?: 0) * -862048943L).toInt(), 15) * 461845907L).toInt()
        }
    }
}
