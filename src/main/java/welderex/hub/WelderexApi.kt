// The app's WelderexApi: the key/value storage its free-use counters and limits use.
package welderex.hub

object WelderexApi {
    /** String values of [owner] (an app id) in the app's key/value table (type "0"). */
    object Storage {
        @JvmStatic
        fun get(owner: String, key: String): String? = DBUtil.getString("0", owner, key)

        @JvmStatic
        fun put(owner: String, key: String, value: String) = DBUtil.putString("0", owner, key, value)
    }
}
