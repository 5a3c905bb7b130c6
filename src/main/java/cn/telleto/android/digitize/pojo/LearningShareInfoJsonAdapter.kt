/*
 * Converts LearningShareInfo to and from a JSON object whose toteacher and toparent keys each hold
 * a nested ShareDetailInfo object. Reading fills locals and presence flags and skips unknown keys.
 * It then assigns only the keys that appeared onto a fresh LearningShareInfo(). Writing emits both
 * keys in that order.
 */
package cn.telleto.android.digitize.pojo

import cn.telleto.android.digitize.pojo.LearningShareInfo.ShareDetailInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class LearningShareInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LearningShareInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("toteacher", "toparent")

    /**
     * One adapter, looked up from Moshi for ShareDetailInfo, handles both keys. Nested objects are
     * therefore decoded by whatever adapter Moshi resolves for that class.
     */
    private val nullableShareDetailInfoAdapter: JsonAdapter<ShareDetailInfo?> = moshi.adapter(ShareDetailInfo::class.java, emptySet(), "toteacher")

    override fun toString(): String = "GeneratedJsonAdapter(LearningShareInfo)"

    override fun fromJson(reader: JsonReader): LearningShareInfo {
        var toteacher: ShareDetailInfo? = null
        var toparent: ShareDetailInfo? = null
        var toteacher_set = false
        var toparent_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Any other key returns -1 and is discarded, so extra fields do not make parsing fail.
            when (reader.selectName(options)) {
                0 -> {
                    toteacher = nullableShareDetailInfoAdapter.fromJson(reader)
                    toteacher_set = true
                }
                1 -> {
                    toparent = nullableShareDetailInfoAdapter.fromJson(reader)
                    toparent_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name must be skipped before its value, because selectName did
                    // not consume it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key present as null still sets its property to null; an absent key keeps the value the
        // constructor gave it.
        return LearningShareInfo().apply {
            if (toteacher_set) {
                this.toteacher = toteacher
            }
            if (toparent_set) {
                this.toparent = toparent
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: LearningShareInfo?) {
        // A null value throws here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("toteacher")
        nullableShareDetailInfoAdapter.toJson(writer, value_.toteacher)
        writer.name("toparent")
        nullableShareDetailInfoAdapter.toJson(writer, value_.toparent)
        writer.endObject()
    }
}
