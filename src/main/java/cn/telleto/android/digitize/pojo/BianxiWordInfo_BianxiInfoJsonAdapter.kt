/*
 * Reads and writes a BianxiWordInfo.BianxiInfo as a JSON object whose only known key is "pinyin",
 * a nullable string. Other keys are skipped, and pinyin is assigned only when its key was present,
 * so an empty object leaves the instance's default value.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class BianxiWordInfo_BianxiInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BianxiWordInfo.BianxiInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pinyin")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pinyin")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(BianxiWordInfo.BianxiInfo)") }

  override fun fromJson(reader: JsonReader): BianxiWordInfo.BianxiInfo {
    var pinyin_: String? = null
    var pinyin_Set: Boolean = false
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      // With a single option, selectName returns 0 for "pinyin" and -1 otherwise, and a repeated
      // "pinyin" key overwrites the earlier value.
      val options_0: Int = reader.selectName(options)
      when (options_0) {
        0 -> {
          pinyin_ = nullableStringAdapter.fromJson(reader) as String?
          pinyin_Set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: BianxiWordInfo.BianxiInfo = BianxiWordInfo.BianxiInfo().apply {
      if (pinyin_Set) {
        this.pinyin = pinyin_
      }
    }
    return result
  }

  /**
   * Always writes the "pinyin" key and passes a null value on to the string delegate.
   */
  override fun toJson(writer: JsonWriter, value_: BianxiWordInfo.BianxiInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pinyin")
    nullableStringAdapter.toJson(writer, value_.pinyin)
    writer.endObject()
  }
}
