package welderex.hub

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log

import cn.telleto.android.digitize.app.BaseApplication

import kotlin.math.cos
import kotlin.math.sin

object AppUtils {

    /**
     * Logs an error-level message with a security tag prefix.
     *
     * @param tag   Log tag string.
     * @param errorMessage  The message describing the error.
     */
    fun logError(tag: String, errorMessage: String) {
        Log.e("SecurityComp10200303: $tag", errorMessage)
    }

    /**
     * Schedules an alarm that fires within a one-day window starting at the given time.
     *
     * @param app            The BaseApplication instance used to access system services.
     * @param startTimeMillis The wall-clock time (in milliseconds) at which the window starts.
     * @param pendingIntent  The PendingIntent to be triggered by the alarm.
     */
    fun scheduleDailyAlarm(
        app: BaseApplication,
        startTimeMillis: Long,
        pendingIntent: PendingIntent
    ) {
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP uses wall-clock time and wakes the device. Delivery can fall anywhere from
        // startTimeMillis to one day later.
        val oneDayMillis = AlarmManager.INTERVAL_DAY // equivalent to 24 * 60 * 60 * 1000

        alarmManager.setWindow(
            AlarmManager.RTC_WAKEUP,
            startTimeMillis,
            oneDayMillis,
            pendingIntent
        )
    }

    /**
     * Calculates the bounding rectangle for a list of points and optionally applies a transformation matrix.
     *
     * @param points List of [Point] vertices defining the polygon.
     * @param matrixOrNull  An optional matrix used to transform the calculated bounding rectangle.
     * @return The minimal enclosing [Rect] for the points (optionally transformed).
     */
    fun boundingRect(points: List<Point>, matrixOrNull: Matrix?): Rect {
        // Sentinels that the first point replaces. An empty list leaves them in place, giving min
        // above max.
        var minX = Int.MAX_VALUE
        var maxX = Int.MIN_VALUE
        var minY = Int.MAX_VALUE
        var maxY = Int.MIN_VALUE

        for (point in points) {
            minX = minOf(minX, point.x)
            maxX = maxOf(maxX, point.x)
            minY = minOf(minY, point.y)
            maxY = maxOf(maxY, point.y)
        }

        val rectF = RectF(
            minX.toFloat(),
            minY.toFloat(),
            maxX.toFloat(),
            maxY.toFloat()
        )

        // mapRect replaces rectF with the bounds of the transformed rectangle, so a rotation
        // enlarges it.
        matrixOrNull?.mapRect(rectF)

        val resultRect = Rect()
        // Each edge rounds to the nearest integer.
        rectF.round(resultRect) // rounds floating point bounds to integer edges
        return resultRect
    }

    /**
     * Picks the quad of the primary source if present, else that of the secondary source,
     * else the display info's own quad.
     *
     * @param displayInfo The [DisplayInfo] containing one or more quad variants.
     */
    fun getDisplayQuad(displayInfo: DisplayInfo): Quad {
        // Primary wins over secondary, which wins over the display info's own quad.
        return when {
            displayInfo.hasPrimary() -> displayInfo.primary().quad()
            displayInfo.hasSecondary() -> displayInfo.secondary().quad()
            else -> displayInfo.quad()
        }
    }

    /**
     * Converts a `Quad` into a list of four corner points.
     *
     * @param quad The [Quad] representing the rotated rectangle.
     * @return A list of the four [Point] corners.
     */
    fun quadPoints(quad: Quad): List<Point> {
        val bounds = arrayOfNulls<Point>(4)
        // The angle is in degrees.
        val sinValue = sin(Math.toRadians(quad.angle().toDouble()))
        val cosValue = cos(Math.toRadians(quad.angle().toDouble()))

        // Corners run from top-left along the width, then down the height. Example: left 10, top
        // 20, width 100, height 50, angle 0 gives (10,20), (110,20), (110,70), (10,70).
        bounds[0] = Point(quad.left(), quad.top())
        bounds[1] = Point(
            (quad.left() + quad.width() * cosValue).toInt(),
            (quad.top() + quad.width() * sinValue).toInt()
        )
        // toInt truncates toward zero, so rotated corners can shift by under a pixel.
        bounds[2] = Point(
            (bounds[1]!!.x - quad.height() * sinValue).toInt(),
            (bounds[1]!!.y + quad.height() * cosValue).toInt()
        )
        // The fourth corner closes the parallelogram as p0 + p2 - p1, using the truncated values.
        bounds[3] = Point(
            bounds[0]!!.x + bounds[2]!!.x - bounds[1]!!.x,
            bounds[0]!!.y + bounds[2]!!.y - bounds[1]!!.y
        )

        // All four slots are filled, so four points are always returned.
        return bounds.filterNotNull()
    }

    /**
     * Joins a list of objects into a multi-line string, each element on its own line.
     */
    fun joinLines(collection: java.util.AbstractList<*>): String = collection.joinToString("\n") { it!!.toString() }
}
