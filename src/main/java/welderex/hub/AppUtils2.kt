/*
 * Static app helpers: a lazily cached install id, a check for content URIs whose authority is
 * media, and a formatter that substitutes %s placeholders without throwing on bad arguments.
 * getInstallId shares InstallIdHolder.cached under a lock on the InstallIdHolder class.
 * lenientFormat turns each argument into text through lenientToString before any substitution.
 */
package welderex.hub

import android.content.Context
import android.net.Uri
import java.util.logging.Level
import java.util.logging.Logger

@Suppress("DEPRECATION")
object AppUtils2 : AppService {

    /**
     * Gets the install id of the app.
     *
     * @return install id
     */
    @Deprecated("")
    @JvmStatic
    fun getInstallId(context: Context?): String {
        // The lock makes check-then-load atomic, so concurrent first callers do not both load; a
        // null context or a null load result leaves the cache empty, and the next call tries
        // again.
        val info = synchronized(InstallIdHolder::class.java) {
            var cached = InstallIdHolder.cached
            if (cached == null && context != null) {
                cached = InstallIdHolder.load(context)
                InstallIdHolder.cached = cached
            }
            cached
        }
        // A missing holder and an empty id both fall back to the fixed string.
        return if (info != null && !StringChecks.isEmpty(info.id)) info.id!! else "ffffffffffffffffffffffff"
    }

    /**
     * 是否媒体地址
     */
    @JvmStatic
    fun isMediaUri(uri: Uri?): Boolean{
        // A null uri yields false, because its null scheme never equals "content".
        return ("content" == uri?.scheme && "media" == uri.authority)
    }

    /**
     * Each %s is replaced in order by the next argument's text, and any other % sequence stays
     * literal. Surplus arguments are appended in brackets, and surplus placeholders are left as
     * they are: ("%s + %s", 1, 2, 3) gives "1 + 2 [3]" and ("%s %s", 1) gives "1 %s".
     */
    @JvmStatic
    fun lenientFormat(template: String?, vararg args: Any?): String? {
        var template = template
        val cargs = arrayOfNulls<Any>(args.size)
        var i = 0
        val length = args.size
        while (i < length) {
            cargs[i] = lenientToString(args[i])
            i++
        }
        // The capacity guess allows about 16 characters per argument on top of the template.
        var builder: StringBuilder? =
            StringBuilder(template!!.length + 16 * cargs.size)
        var templateStart = 0
        i = 0
        while (i < cargs.size) {
            val placeholderStart = template!!.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder!!.append(template, templateStart, placeholderStart)
            builder.append(cargs[i])
            templateStart = placeholderStart + 2
            i++
        }
        builder!!.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < cargs.size) {
            builder.append(" [")
            builder.append(cargs[i++])
            while (i < cargs.size) {
                builder.append(", ")
                builder.append(cargs[i++])
            }
            builder.append(']')
        }
        template = builder.toString()

        builder = null

        return template
    }

    /**
     * Returns the string representation of `o`, or a placeholder naming its class and the
     * exception if `toString` fails.
     *
     * <p>This method does not throw.
     */
    private fun lenientToString(o: Any?): String? {
        if (o == null) {
            return "null"
        }
        return try {
            o.toString()
        } catch (e: Exception) {
            // System.identityHashCode does not call the object's own methods, so building this
            // text cannot hit the failing toString again; the failure is logged at WARNING before
            // the placeholder is returned.
            val objectToString =
                o.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(o))
            Logger.getLogger("com.google.common.base.Strings")
                .logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectToString",
                    e
                )
            "<$objectToString threw ${e.javaClass.name}>"
        }
    }

    fun handleEvent(event: AppEvent) {
        throw NullPointerException()
    }
}
