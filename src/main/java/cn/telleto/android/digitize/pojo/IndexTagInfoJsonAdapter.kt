/*
 * Converts IndexTagInfo to and from a JSON object with seven string keys. Reading stores each
 * known key in a local variable and sets a flag saying the key appeared. Other keys are skipped.
 * The method then assigns only the flagged properties onto a fresh IndexTagInfo(). Writing emits
 * all seven keys in a fixed order, and one String adapter serves every field.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class IndexTagInfoJsonAdapter(moshi: Moshi) : JsonAdapter<IndexTagInfo>() {
    /**
     * selectName returns the index of the matching entry. This order must therefore match branches
     * 0 to 6 below; moving "key" to the front would send its value into uwid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uwid", "key", "classify", "modify_time", "parentName", "position", "indexKey")

    /**
     * All seven fields use this one adapter, although it is requested under the name uwid.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uwid")

    override fun toString(): String = "GeneratedJsonAdapter(IndexTagInfo)"

    override fun fromJson(reader: JsonReader): IndexTagInfo {
        var uwid: String? = null
        var key: String? = null
        var classify: String? = null
        var modify_time: String? = null
        var parentName: String? = null
        var position: String? = null
        var indexKey: String? = null
        // The flags tell a key present as null apart from an absent key. For {"key":null}, key_set
        // becomes true and key is set to null, while a missing key keeps whatever IndexTagInfo()
        // starts with.
        var uwid_set = false
        var key_set = false
        var classify_set = false
        var modify_time_set = false
        var parentName_set = false
        var position_set = false
        var indexKey_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier local, so its last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    uwid = nullableStringAdapter.fromJson(reader)
                    uwid_set = true
                }
                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    key_set = true
                }
                2 -> {
                    classify = nullableStringAdapter.fromJson(reader)
                    classify_set = true
                }
                3 -> {
                    modify_time = nullableStringAdapter.fromJson(reader)
                    modify_time_set = true
                }
                4 -> {
                    parentName = nullableStringAdapter.fromJson(reader)
                    parentName_set = true
                }
                5 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    position_set = true
                }
                6 -> {
                    indexKey = nullableStringAdapter.fromJson(reader)
                    indexKey_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value, which may be any nested JSON.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so an enclosing reader continues after this object.
        reader.endObject()
        return IndexTagInfo().apply {
            if (uwid_set) {
                this.uwid = uwid
            }
            if (key_set) {
                this.key = key
            }
            if (classify_set) {
                this.classify = classify
            }
            if (modify_time_set) {
                this.modify_time = modify_time
            }
            if (parentName_set) {
                this.parentName = parentName
            }
            if (position_set) {
                this.position = position
            }
            if (indexKey_set) {
                this.indexKey = indexKey
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: IndexTagInfo?) {
        // Callers that may hold null must use the nullSafe() wrapper instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are always written. Whether null values show up in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("uwid")
        nullableStringAdapter.toJson(writer, value_.uwid)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("classify")
        nullableStringAdapter.toJson(writer, value_.classify)
        writer.name("modify_time")
        nullableStringAdapter.toJson(writer, value_.modify_time)
        writer.name("parentName")
        nullableStringAdapter.toJson(writer, value_.parentName)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value_.position)
        writer.name("indexKey")
        nullableStringAdapter.toJson(writer, value_.indexKey)
        writer.endObject()
    }
}
