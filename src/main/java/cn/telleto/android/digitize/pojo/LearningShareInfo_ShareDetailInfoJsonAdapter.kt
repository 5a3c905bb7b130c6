/*
 * Converts ShareDetailInfo, the nested entry that LearningShareInfo stores under toteacher and
 * toparent, to and from a JSON object with four string keys. Parsing records each known key with a
 * presence flag and ignores the rest. It then copies only the keys present onto ShareDetailInfo().
 * Writing always emits the four names in the same order, whatever the input order was.
 */
package cn.telleto.android.digitize.pojo

import cn.telleto.android.digitize.pojo.LearningShareInfo.ShareDetailInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class LearningShareInfo_ShareDetailInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ShareDetailInfo>() {
    /**
     * This order fixes the indexes 0 to 3 tested in fromJson; for example "url" is index 2, so a
     * JSON "url" value lands in the url local.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "desc", "url", "img")

    /**
     * The same String adapter reads and writes all four fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(LearningShareInfo.ShareDetailInfo)"

    override fun fromJson(reader: JsonReader): ShareDetailInfo {
        var title: String? = null
        var desc: String? = null
        var url: String? = null
        var img: String? = null
        var title_set = false
        var desc_set = false
        var url_set = false
        var img_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier local, so
            // its last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    title_set = true
                }
                1 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                    desc_set = true
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    url_set = true
                }
                3 -> {
                    img = nullableStringAdapter.fromJson(reader)
                    img_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched names stay unread after selectName, so skipName must run before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only keys that appeared are assigned. For {"title":"a"} the result has title "a", with
        // desc, url and img left as ShareDetailInfo() creates them.
        return ShareDetailInfo().apply {
            if (title_set) {
                this.title = title
            }
            if (desc_set) {
                this.desc = desc
            }
            if (url_set) {
                this.url = url
            }
            if (img_set) {
                this.img = img
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShareDetailInfo?) {
        // A null value is rejected; wrapping this adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value_.img)
        writer.endObject()
    }
}
