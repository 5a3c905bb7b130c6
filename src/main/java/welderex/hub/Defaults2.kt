/*
 * Exposes PronounceUtils as a static field of this interface's companion, so Java callers can read
 * it.
 */
package welderex.hub

import kotlin.jvm.JvmField

interface Defaults2 {
    companion object {
        @JvmField
        val defaultInstance = PronounceUtils
    }
}
