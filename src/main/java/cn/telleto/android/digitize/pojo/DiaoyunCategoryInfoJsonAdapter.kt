/*
 * Converts DiaoyunCategoryInfo to and from a JSON object by matching key names against a fixed
 * option table. The value of each key is handled by a per-type Moshi adapter, and these adapters
 * are created once in the constructor and reused. fromJson gathers values into locals with
 * presence flags and then builds a default object, assigning only the keys that were seen. As a
 * result, absent keys keep the class defaults, while an explicit null sets a property to null.
 * toJson writes all eleven keys in a fixed order.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiaoyunCategoryInfoJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    JsonAdapter<cn.telleto.android.digitize.pojo.DiaoyunCategoryInfo>() {
    /**
     * The position of each name here is the index returned by selectName, so 0 is list and 10 is
     * isList. Reordering this table without changing the when branches in fromJson would put
     * values into the wrong properties.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "list",
            "cover",
            "introduction",
            "subtitle",
            "author",
            "tips",
            "title",
            "fileName",
            "id",
            "type",
            "isList"
        )

    private val nullableListOfDiaoyunGroupInfoAdapter: JsonAdapter<List<DiaoyunCategoryInfo.DiaoyunGroupInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DiaoyunCategoryInfo.DiaoyunGroupInfo::class.java
            ),
            emptySet(),
            "list"
        )

    /**
     * This single string adapter is shared by cover, subtitle, author, title, fileName and id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cover")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "introduction"
        )

    /**
     * The primitive int type is used for type, which is non-null. isList below uses the boxed
     * Integer type, so a JSON null is accepted for it.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "type")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isList")

    override fun toString(): String {
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("DiaoyunCategoryInfo")
            .append(')').toString()
    }

    /**
     * The reader must be positioned at the start of an object, because beginObject is called
     * first.
     */
    override fun fromJson(reader: JsonReader): cn.telleto.android.digitize.pojo.DiaoyunCategoryInfo {
        reader.beginObject()
        var list: List<DiaoyunCategoryInfo.DiaoyunGroupInfo>? = null
        var cover: String? = null
        var introduction: List<String>? = null
        var subtitle: String? = null
        var author: String? = null
        var tips: List<String>? = null
        var title: String? = null
        var fileName: String? = null
        var id: String? = null
        var type: Int? = null
        var isList: Int? = null
        // The flags separate a missing key from a key whose value is null. For example,
        // {"cover":null} sets cover to null with coverSet true. When cover is missing, coverSet
        // stays false and the property keeps its default.
        var listSet: Boolean = false
        var coverSet: Boolean = false
        var introductionSet: Boolean = false
        var subtitleSet: Boolean = false
        var authorSet: Boolean = false
        var tipsSet: Boolean = false
        var titleSet: Boolean = false
        var fileNameSet: Boolean = false
        var idSet: Boolean = false
        var isListSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = nullableListOfDiaoyunGroupInfoAdapter.fromJson(reader)
                    listSet = true
                }
                1 -> {
                    cover = nullableStringAdapter.fromJson(reader)
                    coverSet = true
                }
                2 -> {
                    introduction = nullableListOfStringAdapter.fromJson(reader)
                    introductionSet = true
                }
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    subtitleSet = true
                }
                4 -> {
                    author = nullableStringAdapter.fromJson(reader)
                    authorSet = true
                }
                5 -> {
                    tips = nullableListOfStringAdapter.fromJson(reader)
                    tipsSet = true
                }
                6 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                7 -> {
                    fileName = nullableStringAdapter.fromJson(reader)
                    fileNameSet = true
                }
                8 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idSet = true
                }
                // type has no presence flag. Because an explicit null throws, a null local can
                // only mean the key was absent.
                9 -> {
                    type = intAdapter.fromJson(reader)
                    // An explicit null for type is rejected with the exception built by Util.unexpectedNull,
                    // because the property is a non-null Int.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                10 -> {
                    isList = nullableIntAdapter.fromJson(reader)
                    isListSet = true
                }
                else -> {}
            }
        }
        // This closes the object so the reader is left after it for any caller that reads further.
        reader.endObject()
        val result: DiaoyunCategoryInfo = cn.telleto.android.digitize.pojo.DiaoyunCategoryInfo()
        if (listSet) result.list = list
        if (coverSet) result.cover = cover
        if (introductionSet) result.introduction = introduction
        if (subtitleSet) result.subtitle = subtitle
        if (authorSet) result.author = author
        if (tipsSet) result.tips = tips
        if (titleSet) result.title = title
        if (fileNameSet) result.fileName = fileName
        if (idSet) result.id = id
        // When the key is missing, the default of 0 stays. For example, {} yields type 0, while
        // {"type":3} yields 3.
        result.type = type ?: result.type
        if (isListSet) result.isList = isList
        return result
    }

    override fun toJson(writer: JsonWriter, value_: cn.telleto.android.digitize.pojo.DiaoyunCategoryInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every property is written, including null ones. Whether a null-valued name actually
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("list")
        nullableListOfDiaoyunGroupInfoAdapter.toJson(writer, value_.list)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value_.cover)
        writer.name("introduction")
        nullableListOfStringAdapter.toJson(writer, value_.introduction)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("author")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.name("tips")
        nullableListOfStringAdapter.toJson(writer, value_.tips)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value_.fileName)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("isList")
        nullableIntAdapter.toJson(writer, value_.isList)
        writer.endObject()
    }
}
