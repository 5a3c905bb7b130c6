/*
 * Returns the lexicon dictionary that WelderexAppLexiconApi.getADict loads for this name.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppLexiconApi
import kotlin.jvm.internal.Lambda

class DictProvider:Lambda<Any?>(0),()->Any?{
    override fun invoke()=WelderexAppLexiconApi.getADict("wys_lwddgjyycd_8221.train")
}
