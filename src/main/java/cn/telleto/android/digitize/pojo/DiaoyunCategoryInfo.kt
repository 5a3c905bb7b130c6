/*
 * Models a category record that Moshi builds from JSON, including its nested groups, contents and
 * word lists. Each of the two transformKVProxy methods flattens one level of that tree into a
 * GroupKeyValueProxy, which holds a title and a list of triples. The separate adapter creates the
 * outer object with the no-argument constructor and then assigns each property whose key is
 * present. Any property whose key is absent keeps the default declared here, so type stays 0 and
 * the others stay null.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiaoyunCategoryInfo {
    var list: List<DiaoyunGroupInfo>? = null
    var cover: String? = null
    var introduction: List<String>? = null
    var subtitle: String? = null
    var author: String? = null
    var tips: List<String>? = null
    var title: String? = null
    var fileName: String? = null
    var id: String? = null
    var type: Int = 0
    var isList: Int? = null

    class DiaoyunGroupInfo {
        var frontType: Int? = null
        var title: String? = null
        var content: List<DiaoyunContent>? = null
        var frontDataKey: String? = null


        /**
         * Each content entry becomes a triple of its title, its position as a string, and null.
         * For example, contents titled "A" and "B" give ("A","0",null) and ("B","1",null). A null
         * content list gives empty values.
         */
        fun transformKVProxy(): GroupKeyValueProxy = GroupKeyValueProxy(
            title,
            (content
                ?.mapIndexed { index, content ->
                    Triple(
                        first = content.title,
                        second = index.toString(),
                        third = null
                    )
                }
                .orEmpty())
        )
    }

    class DiaoyunWordsInfo {
        var title: String? = null
        var words: List<DiaoyunWordInfo>? = null


        /**
         * Each word becomes a triple of its title, its uwid (or "" if that is null) and its sense
         * list. A null words list gives empty values.
         */
        fun transformKVProxy(): GroupKeyValueProxy = GroupKeyValueProxy(
            title,
            words.orEmpty().map {
                Triple(
                    first = it.title,
                    second = it.uwid.orEmpty(),
                    third = it.sense
                )
            }
        )
    }


    data class GroupKeyValueProxy(
        val title: String?,
        val values: List<Triple<String?, String, List<String>?>>
    )

    class DiaoyunContent {
        var frontType: Int? = null
        var title: String? = null
        var wordsList: List<DiaoyunWordsInfo>? = null
        var frontDataKey: String? = null
    }

    class DiaoyunWordInfo {
        var sense: List<String>? = null
        var title: String? = null
        var uwid: String? = null
    }
}
