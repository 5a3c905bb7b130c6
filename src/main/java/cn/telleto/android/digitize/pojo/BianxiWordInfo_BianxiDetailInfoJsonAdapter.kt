/*
 * Maps a BianxiWordInfo.BianxiDetailInfo to and from a JSON object with the string keys "uwid" and
 * "word". fromJson reads each known key into a local with a set flag, skips other keys, and
 * applies only the flagged values to a new instance; toJson writes both keys in a fixed order.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class BianxiWordInfo_BianxiDetailInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BianxiWordInfo.BianxiDetailInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uwid", "word")

  /**
   * One nullable String delegate serves both "uwid" and "word".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uwid")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(BianxiWordInfo.BianxiDetailInfo)") }

  override fun fromJson(reader: JsonReader): BianxiWordInfo.BianxiDetailInfo {
    var uwid_: String? = null
    var word_: String? = null
    var uwid_Set: Boolean = false
    var word_Set: Boolean = false
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      // selectName gives 0 for "uwid", 1 for "word" and -1 for any other name, which is then
      // skipped along with its value.
      val options_0: Int = reader.selectName(options)
      when (options_0) {
        0 -> {
          uwid_ = nullableStringAdapter.fromJson(reader) as String?
          uwid_Set = true
        }
        1 -> {
          word_ = nullableStringAdapter.fromJson(reader) as String?
          word_Set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: BianxiWordInfo.BianxiDetailInfo = BianxiWordInfo.BianxiDetailInfo().apply {
      // Fields are assigned only when their key appeared, so {"word":"x"} yields word "x" and
      // leaves uwid at the value the constructor gave it.
      if (uwid_Set) {
        this.uwid = uwid_
      }
      if (word_Set) {
        this.word = word_
      }
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: BianxiWordInfo.BianxiDetailInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uwid")
    nullableStringAdapter.toJson(writer, value_.uwid)
    writer.name("word")
    nullableStringAdapter.toJson(writer, value_.word)
    writer.endObject()
  }
}
