/*
 * Converts AiCreationStreamRequestBean to and from a JSON object with the keys data, msg,
 * servertime and state. The constructor asks the Moshi instance for one delegate adapter per value
 * type, and fromJson and toJson send each key through its delegate. fromJson first collects values
 * into locals, then builds an empty bean and copies in only the keys that were present, so absent
 * keys keep the bean's own defaults.
 */
package cn.telleto.android.digitize.pojo

import com.welderex.lib.creation.bean.CreationHistoryInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class AiCreationStreamRequestBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<AiCreationStreamRequestBean>() {
  /**
   * selectName returns this key order as indices 0 to 3, and the when branches in fromJson depend
   * on that order.
   */
  private val options =
      JsonReader.Options.of(
          "data",
          "msg",
          "servertime",
          "state",
      )

  private val nullableCreationHistoryInfoAdapter: JsonAdapter<CreationHistoryInfo?> =
      moshi.adapter<CreationHistoryInfo?>(CreationHistoryInfo::class.java, setOf(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, setOf(), "msg")

  /**
   * The delegate uses the primitive int type because state is non-nullable; fromJson rejects a
   * null result from it through Util.unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType!!, setOf(), "state")

  override fun toString(): String =
      buildString(49) {
        append("GeneratedJsonAdapter(").append("AiCreationStreamRequestBean").append(')')
      }

  override fun fromJson(reader: JsonReader): AiCreationStreamRequestBean {
    var data: CreationHistoryInfo? = null
    var msg: String? = null
    var servertime: String? = null
    var state: Int? = null
    // The _Set flags tell an absent key apart from one sent as JSON null, because in both cases
    // the local stays null.
    var data_Set = false
    var msg_Set = false
    var servertime_Set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that is not in options returns -1. For example, a key "extra" is skipped together
      // with its value, so unknown keys do not stop parsing.
      when (reader.selectName(options)) {
        // data
        0 -> {
          data = nullableCreationHistoryInfoAdapter.fromJson(reader)
          data_Set = true
        }
        // msg
        1 -> {
          msg = nullableStringAdapter.fromJson(reader)
          msg_Set = true
        }
        // servertime
        2 -> {
          servertime = nullableStringAdapter.fromJson(reader)
          servertime_Set = true
        }
        // state
        3 -> state = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull(
              "state",
              "state",
              reader
          )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val _result = AiCreationStreamRequestBean()
    // Example: the input {"data":null} sets data_Set, so data is assigned null explicitly, while
    // the input {} leaves data at the bean's default.
    if (data_Set) {
      _result.data = data
    }
    if (msg_Set) {
      _result.msg = msg
    }
    if (servertime_Set) {
      _result.servertime = servertime
    }
    // state has no flag because a null local can only mean the key was absent, so the value the
    // base class set up is kept.
    _result.state = state ?: _result.state
    return _result
  }

  override fun toJson(writer: JsonWriter, value_: AiCreationStreamRequestBean?) {
    // A null bean cannot be written as JSON null here; a caller must wrap the adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the four keys in the same order as options, with no check for presence; null values
    // are passed to the writer as null.
    writer.beginObject()
    writer.name("data")
    nullableCreationHistoryInfoAdapter.toJson(writer, value_.data)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("servertime")
    nullableStringAdapter.toJson(writer, value_.servertime)
    writer.name("state")
    intAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
