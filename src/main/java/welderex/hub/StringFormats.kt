package welderex.hub

import com.google.common.base.Strings

/** Message formatting for argument checks: each %s takes the next argument (Guava's lenient format). */
object StringFormats {
    @JvmStatic
    fun lenientFormat(template: String?, vararg args: Any?): String = Strings.lenientFormat(template, *args)
}
