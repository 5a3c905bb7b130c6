/*
 * Supplies the lexicon dictionary fetched by its archetype key, for lazy initialization.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppLexiconApi

internal object ArchetypeDictProvider : Function0<Any?> {
    override operator fun invoke(): Any? {
        return WelderexAppLexiconApi.getADict("wys_lwddgjyycd.archetype")
    }
}
