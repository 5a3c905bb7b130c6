/*
 * Reads and writes a BianxiWordInfo.BianxiBodyInfo as a JSON object with keys "sense" and "head"
 * through Moshi. Parsing keeps each known value in a local with a set flag, skips unknown keys,
 * then copies only the flagged values onto a new instance, so absent keys keep that instance's
 * defaults. Writing always emits both keys, "sense" first.
 */
package cn.telleto.android.digitize.pojo

import com.google.gson.JsonElement
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class BianxiWordInfo_BianxiBodyInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BianxiWordInfo.BianxiBodyInfo>() {
  /**
   * The order here fixes the indexes that selectName returns, 0 for "sense" and 1 for "head", and
   * the when branches in fromJson rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sense", "head")

  private val nullableJsonElementAdapter: JsonAdapter<JsonElement?> =
      moshi.adapter(JsonElement::class.java, emptySet(), "sense")

  private val nullableBianxiHeadInfoAdapter: JsonAdapter<BianxiWordInfo.BianxiHeadInfo?> =
      moshi.adapter(BianxiWordInfo.BianxiHeadInfo::class.java, emptySet(), "head")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(BianxiWordInfo.BianxiBodyInfo)") }

  override fun fromJson(reader: JsonReader): BianxiWordInfo.BianxiBodyInfo {
    var sense_: JsonElement? = null
    var head_: BianxiWordInfo.BianxiHeadInfo? = null
    var sense_Set: Boolean = false
    var head_Set: Boolean = false
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      val options_0: Int = reader.selectName(options)
      when (options_0) {
        0 -> {
          sense_ = nullableJsonElementAdapter.fromJson(reader) as JsonElement?
          sense_Set = true
        }
        1 -> {
          head_ = nullableBianxiHeadInfoAdapter.fromJson(reader) as BianxiWordInfo.BianxiHeadInfo?
          head_Set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: BianxiWordInfo.BianxiBodyInfo = BianxiWordInfo.BianxiBodyInfo().apply {
      // The flag separates an explicit JSON null, which overwrites the field with null, from a
      // missing key, which leaves it untouched; with a repeated key the last value wins.
      if (sense_Set) {
        this.sense = sense_
      }
      if (head_Set) {
        this.head = head_
      }
    }
    return result
  }

  /**
   * A null value is rejected here, and both keys are written even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: BianxiWordInfo.BianxiBodyInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sense")
    nullableJsonElementAdapter.toJson(writer, value_.sense)
    writer.name("head")
    nullableBianxiHeadInfoAdapter.toJson(writer, value_.head)
    writer.endObject()
  }
}
