/*
 * Shared constants: a tag computed from the class's simple name on first access, and the UTF-8
 * charset.
 */
package welderex.hub

object ConstantsHolder {
    val TAG by lazy { ConstantsHolder::class.java.simpleName }

    val CHARSET = Charsets.UTF_8
}
