// The app's application holder: the running BaseApplication, its context, log tags and drawable lookup by name.
package welderex.hub

import android.content.Context
import cn.telleto.android.digitize.app.BaseApplication

class AppHolder(val kind: Int = 0) {

    /** Drawable ids looked up by resource name ("book_<dtype>"); null when the app has none. */
    class ResourceFinder(private val context: Context) {
        fun findId(name: String): Int? {
            val id = context.resources.getIdentifier(name, "drawable", context.packageName)
            return if (id != 0) id else null
        }
    }

    companion object {
        @JvmStatic
        fun get(): BaseApplication = BaseApplication.application

        @JvmStatic
        fun getApplication(): BaseApplication = BaseApplication.application

        @JvmStatic
        fun getInstance(): BaseApplication = BaseApplication.application

        @JvmStatic
        fun t(): BaseApplication = BaseApplication.application

        @JvmStatic
        val context: Context
            get() = BaseApplication.application.applicationContext

        /** Log tag of an owner: a String is used as is, other objects give their class's simple name. */
        @JvmStatic
        fun tagOf(owner: Any?): String = when (owner) {
            null -> "AppHolder"
            is String -> owner
            is Class<*> -> owner.simpleName
            else -> owner.javaClass.simpleName.removeSuffix("Companion").ifEmpty { owner.javaClass.name }
        }

        @JvmStatic
        fun getFontRepository(): ResourceFinder = ResourceFinder(context)
    }
}
