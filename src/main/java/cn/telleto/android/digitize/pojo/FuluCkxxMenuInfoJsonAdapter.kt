/*
 * Moshi adapter that reads and writes a menu node as a JSON object with keys ch, en, id and root.
 * Reading matches each key against a fixed option list, skips unknown keys, and sets only the
 * properties whose keys appeared. Nested root nodes go through the list adapter that Moshi
 * resolves, which reads each child node with this same kind of adapter.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FuluCkxxMenuInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FuluCkxxMenuInfo>() {
    /**
     * selectName returns an index into this list, so this order must match the 0 to 3 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ch",
            "en",
            "id",
            "root")

    /**
     * One nullable string adapter serves ch, en and id alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "ch")

    /**
     * Resolved through Moshi for List of FuluCkxxMenuInfo, so nested nodes recurse into this kind
     * of adapter.
     */
    private val nullableListOfFuluCkxxMenuInfoAdapter: JsonAdapter<List<FuluCkxxMenuInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FuluCkxxMenuInfo::class.java),
            emptySet(), "root")


    override fun toString(): String {
        return "GeneratedJsonAdapter(FuluCkxxMenuInfo)"
    }

    /**
     * Each _set flag records whether its key appeared, so only keys present in the JSON overwrite
     * the new object's defaults. For example, {"en":"A","x":1,"root":[]} matches en as 1, x as -1
     * (skipped) and root as 3. That yields en "A", an empty root, and ch and id left null.
     */
    override fun fromJson(reader: JsonReader): FuluCkxxMenuInfo {
        reader.beginObject()
        var ch: String? = null
        var ch_set = false
        var en: String? = null
        var en_set = false
        var id: String? = null
        var id_set = false
        var root: List<FuluCkxxMenuInfo>? = null
        var root_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ch = nullableStringAdapter.fromJson(reader)
                    ch_set = true
                }
                1 -> {
                    en = nullableStringAdapter.fromJson(reader)
                    en_set = true
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    id_set = true
                }
                3 -> {
                    root = nullableListOfFuluCkxxMenuInfoAdapter.fromJson(reader)
                    root_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value must be consumed before the next
                    // key can be read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = FuluCkxxMenuInfo()
        if (ch_set) {
            result.ch = ch
        }
        if (en_set) {
            result.en = en
        }
        if (id_set) {
            result.id = id
        }
        if (root_set) {
            result.root = root
        }
        return result
    }

    /**
     * Always writes all four names, even when a value is null; whether null pairs appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FuluCkxxMenuInfo?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ch")
        nullableStringAdapter.toJson(writer, value_.ch)
        writer.name("en")
        nullableStringAdapter.toJson(writer, value_.en)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("root")
        nullableListOfFuluCkxxMenuInfoAdapter.toJson(writer, value_.root)
        writer.endObject()
    }

}
