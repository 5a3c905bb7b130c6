// The app's filterPlayablePronounces (missing top-level form): PronounceUtils' filter as an extension on a word's pronunciations.
package welderex.hub

import cn.telleto.android.digitize.pojo.DictWord

/** The pronunciations whose audio can be played here ([PronounceUtils.filterPlayablePronounces]). */
fun ArrayList<DictWord.DictPronounce>?.filterPlayablePronounces(): ArrayList<DictWord.DictPronounce>? =
    PronounceUtils.filterPlayablePronounces(this)
