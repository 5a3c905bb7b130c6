/*
 * Picks a legacy Camera preview size for a given view size, derives the display rotation from the
 * sensor orientation and facing, and applies focus, preview size, flash and exposure settings.
 * configure must run before initializeTorch: it fills the resolution fields and
 * displayOrientation, which initializeTorch reads and then corrects to what the driver accepted.
 * setTorchAndExposure works on any Camera it is given.
 */
package welderex.hub

import android.content.Context
import android.graphics.Point
import android.hardware.Camera
import android.util.Log
import android.view.Surface
import android.view.WindowManager
import java.util.Collections
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

class CameraConfig2(val context: Context) {
    /**
     * These points stay null until configure runs, and initializeTorch later overwrites
     * previewResolution in place.
     */
    var screenResolution: Point? = null
    var cameraResolution: Point? = null
    var previewResolution: Point? = null
    var displayOrientation: Int = 0

    fun configure(ci: OpenCamera, width: Int, height: Int) {
        val parameters = ci.camera.parameters

        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val rotation = display.rotation
        val degrees: Int
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
            else -> {
                // Any other value is accepted only if it is a multiple of 90, and is then brought
                // into 0..359; for example, -90 gives 270.
                if (rotation % 90 != 0) {
                    throw IllegalArgumentException("Bad rotation: $rotation")
                }
                degrees = (rotation + 360) % 360
            }
        }

        // Camera direction compensation
        var angle = ci.orientation.let {
            // A front sensor's orientation is reflected as (360 - o) % 360, and the added 360
            // keeps the angle non-negative after degrees is subtracted.
            if (ci.facing == CameraFacing.FRONT) {
                (360 - it) % 360
            } else {
                it
            }
        } + 360

        // Clockwise rotation
        angle -= degrees

        // For example, a back camera with orientation 90 on a display at ROTATION_90 gives 90 +
        // 360 - 90 = 360, so 0. A front camera with orientation 270 at ROTATION_0 gives 90 + 360 =
        // 450, so 90.
        displayOrientation = angle % 360

        // Mirror compensation, computed but not applied
        if (ci.facing == CameraFacing.FRONT) {
            val mirroredOrientation = (360 - displayOrientation) % 360
        }

        screenResolution = Point(width, height)
        cameraResolution = findCameraResolution(parameters, screenResolution!!)
        previewResolution = findCameraResolution(parameters, screenResolution!!)

        val swapScreenResolution =
            screenResolution!!.x < screenResolution!!.y != previewResolution!!.x < previewResolution!!.y

        if (swapScreenResolution) {
            Point(previewResolution!!.y, previewResolution!!.x)
        }
    }

    /**
     * Throws if configure has not set previewResolution. Focus is set to auto only outside safe
     * mode and only when the camera lists it.
     */
    fun initializeTorch(ci: OpenCamera, safeMode: Boolean) {
        val camera = ci.camera
        val parameters = camera.parameters ?: return
        var newSetting: String? = null
        if (!safeMode) {
            newSetting = ValueFinder.findFirstMatch(
                parameters.supportedFocusModes,
                Camera.Parameters.FOCUS_MODE_AUTO
            )
        }
        if (newSetting != null) {
            parameters.focusMode = newSetting
        }
        val width = previewResolution!!.x
        val height = previewResolution!!.y
        parameters.setPreviewSize(width, height)
        camera.parameters = parameters

        camera.setDisplayOrientation(displayOrientation)

        // The driver may adjust the requested size, so the size is read back and stored in
        // previewResolution.
        val afterParameters = camera.parameters
        val afterSize = afterParameters.previewSize
        if (afterSize != null && (previewResolution!!.x != afterSize.width || previewResolution!!.y != afterSize.height)) {
            previewResolution!!.x = afterSize.width
            previewResolution!!.y = afterSize.height
        }
    }

    companion object {
        val tag by lazy { CameraConfig2::class.java.simpleName }

        object ValueFinder {
            /**
             * Patterns are tried in argument order, so earlier ones take priority; a null
             * collection or no match gives null.
             */
            fun findFirstMatch(values: Collection<String>?, vararg patterns: String): String? {
                if (values == null) return null
                for (value in patterns) if (values.contains(value)) return value
                return null
            }
        }

        @JvmStatic
        fun setTorchAndExposure(on: Boolean, camera: Camera) {
            // 设置与曝光有关的参数
            val parameters = camera.parameters
            val modes = parameters.supportedFlashModes
            // Turning the light on prefers torch over flash-on; if none of the wanted modes is
            // supported, the flash mode is left as it is.
            var newSetting: String? = if (on) ValueFinder.findFirstMatch(
                modes,
                Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_ON
            ) else ValueFinder.findFirstMatch(modes, Camera.Parameters.FLASH_MODE_OFF)

            if (newSetting != null) {
                val flashMode = parameters.flashMode
                if (newSetting != flashMode) {
                    parameters.flashMode = newSetting
                }
            }
            val minValue = parameters.minExposureCompensation.toLong()
            val maxValue = parameters.maxExposureCompensation.toLong()
            // If both the minimum and maximum are zero, the camera has no exposure compensation;
            // that case, or a non-positive step, skips the exposure change.
            val range = minValue != 0L || maxValue != 0L
            val step = parameters.exposureCompensationStep
            if (range && step > 0.0f) {
                val targetCompensation = if (on) 0.0f else 1.5f
                // The EV target becomes whole steps and is clamped; for example, off with a step
                // of 0.5 gives 1.5 / 0.5 = 3 steps, kept within [min, max].
                var compensationSteps = (targetCompensation / step).toDouble().roundToLong()
                compensationSteps = max(min(compensationSteps, maxValue), minValue)
                val oldCompensation = parameters.exposureCompensation.toLong()
                if (compensationSteps != oldCompensation) {
                    parameters.exposureCompensation = compensationSteps.toInt()
                }
            }
            camera.parameters = parameters
        }

        @JvmStatic
        fun findCameraResolution(
            parameters: Camera.Parameters,
            screenResolution: Point
        ): Point {
            val rawSupportedSizes = parameters.supportedPreviewSizes

            if (rawSupportedSizes == null) {
                val defaultSize = parameters.previewSize
                return Point(defaultSize.width, defaultSize.height)
            }

            val supportedPreviewSizes = ArrayList(rawSupportedSizes)
            // Sizes are ordered largest area first, so on equal aspect-ratio differences the
            // larger size wins, because only a strictly smaller difference replaces bestSize.
            Collections.sort(supportedPreviewSizes) { a, b -> b.width * b.height - a.width * a.height }

            if (Log.isLoggable(tag, Log.INFO)) {
                for (s in supportedPreviewSizes) {
                    val width = s.width
                }
            }

            val screenAspectRatio = screenResolution.x.toFloat() / screenResolution.y

            var diff = Float.POSITIVE_INFINITY
            var bestSize: Point? = null
            for (s in supportedPreviewSizes) {
                val realWidth = s.width
                val realHeight = s.height
                val area = realWidth * realHeight

                // Only sizes within the accepted pixel count range are candidates
                if (area < 150400 || area > 921600)
                    continue

                // Each candidate is turned so its shorter side is the width before it is compared
                // with screenResolution; an exact match returns the size in its original
                // orientation.
                val isCandidatePortrait = realWidth < realHeight
                val maybeFlippedWidth = if (isCandidatePortrait) realWidth else realHeight;
                val maybeFlippedHeight = if (isCandidatePortrait) realHeight else realWidth;

                if (maybeFlippedWidth == screenResolution.x && maybeFlippedHeight == screenResolution.y) {
                    return Point(realWidth, realHeight)
                }

                // For example, a 1080x1920 screen (0.5625) and a 1280x720 candidate, seen as
                // 720x1280, give a difference of 0.
                val aspectRatio = maybeFlippedWidth.toFloat() / maybeFlippedHeight
                val newDiff = abs(aspectRatio - screenAspectRatio)
                if (newDiff < diff) {
                    bestSize = Point(realWidth, realHeight)
                    diff = newDiff
                }
            }

            // This is reached when no size falls within the area range, and the camera's current
            // preview size is used.
            if (bestSize == null) {
                val defaultSize = parameters.previewSize
                bestSize = Point(defaultSize.width, defaultSize.height)
            }

            return bestSize
        }
    }
}
