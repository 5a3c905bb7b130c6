package cn.telleto.android.digitize.module.base

import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict

/**
 * What a suggestion list is paged with: the dictionary its words are read from, the purchased
 * dtypes a word must belong to (null: no filter) and the dtypes whose entry is shown first.
 */
data class SearchParams(
    val dict: DaoAppLocalDict?,
    val filterDtypes: List<String>?,
    val sortDtypes: List<String>?,
)
