package welderex.hub

import java.lang.reflect.Method

/** Holds ActivityThread.currentApplication, looked up by reflection once and reused (ExifRotationHelper). */
object ActivityThreadReflector {
    @JvmStatic
    var currentApplicationMethod: Method? = null
}
