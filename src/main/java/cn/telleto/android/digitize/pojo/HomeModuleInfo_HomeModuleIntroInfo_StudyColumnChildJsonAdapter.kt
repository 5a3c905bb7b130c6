/*
 * Converts a two-key JSON object, with keys key and value, to and from StudyColumnChild with
 * Moshi, using one shared String? adapter for both keys. fromJson reads the keys into locals and
 * copies only those present onto a new instance; toJson writes both keys back in the same order.
 */
package cn.telleto.android.digitize.pojo

import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo.StudyColumnChild
import welderex.hub.LogFormatter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class HomeModuleInfo_HomeModuleIntroInfo_StudyColumnChildJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StudyColumnChild>() {
  /**
   * selectName returns 0 for key and 1 for value, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "key")

  override fun toString(): String = LogFormatter.newStringAppend(73,
      "GeneratedJsonAdapter(HomeModuleInfo.HomeModuleIntroInfo.StudyColumnChild)",
      "toString(...)")

  override fun fromJson(reader: JsonReader): StudyColumnChild {
    // The Set flags separate an explicit null, which overwrites the constructor default, from an
    // absent key, which keeps it.
    var key: String? = null
    var keySet = false
    var value: String? = null
    var valueSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys are dropped together with their entire value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
          keySet = true
        }
        1 -> {
          value = nullableStringAdapter.fromJson(reader)
          valueSet = true
        }
      }
    }
    reader.endObject()
    // Properties absent from the JSON keep the defaults of the no-arg constructor
    val result = StudyColumnChild()
    if (keySet) {
      result.key = key
    }
    if (valueSet) {
      result.value = value
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: StudyColumnChild?) {
    // A null instance throws; wrapping the adapter with nullSafe() is needed to accept null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)

    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)

    writer.endObject()
  }
}
