package welderex.hub

/** Reads Android system properties (android.os.SystemProperties, reached by reflection). */
object SysProps {
    /** The value of the system property [key], or "" when it is unset or cannot be read. */
    @JvmStatic
    fun get(key: String): String = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as String? ?: ""
    } catch (e: Exception) {
        ""
    }
}
