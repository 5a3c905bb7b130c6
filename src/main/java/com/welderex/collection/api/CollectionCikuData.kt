// The collection module's lexicon lookups on its view models: an entry by uwid from the app's lexicon with a suffix (".dict", ".example"), as CollectionViewModel.findDictWord reads it.
package com.welderex.collection.api

import cn.welderex.lib.welderex_lib_common_base.vm.BaseLibViewModel
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi

/** The lexicon "<atype>_<dtype><suffix>", or the app-wide "<atype><suffix>" when that one is missing. */
private fun collectionLexicon(dtype: String?, suffix: String) =
    (if (dtype.isNullOrEmpty()) null else WelderexAppLexiconApi.getADict("${WelderexAppEnvApi.atypeName}_$dtype$suffix"))
        ?: WelderexAppLexiconApi.getADict("${WelderexAppEnvApi.atypeName}$suffix")

/** The entry of [uwid] in the current gtype's lexicon with [suffix], read as [clazz]; null when missing or unreadable. */
fun <T> BaseLibViewModel.getCikuDataByUwid(clazz: Class<T>, uwid: String?, suffix: String): T? =
    CollectionDictApi.parserCikuDataByUwid(clazz, uwid, collectionLexicon(WelderexAppEnvApi.gtypeId.toString(), suffix))

/** The raw entry (JSON) of [uwid] in book [dtype]'s lexicon with [suffix]; null when missing. */
fun BaseLibViewModel.getCikuDataByUwid(dtype: String?, suffix: String, uwid: String?): String? =
    CollectionDictApi.parserCikuDataByUwid(String::class.java, uwid, collectionLexicon(dtype, suffix))

/** The uwids of every entry spelt [key] in [localDict] (its tab-separated same-key list); null when there is none. */
fun BaseLibViewModel.parserCikuSameKeyUwidsByKey(key: String?, localDict: com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict?): List<String>? =
    if (key.isNullOrEmpty()) null
    else localDict?.findSameKeys(key)?.split("\t")?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
