/*
 * Reads and writes AiIntentionRequestBean as a JSON object with the keys data, msg, servertime and
 * state. data is a non-null Int, so it shares the int delegate with state and needs no presence
 * flag. fromJson parses into locals, builds a default bean, and then overwrites only the values
 * the input supplied.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class AiIntentionRequestBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<AiIntentionRequestBean>() {
  private val options =
      JsonReader.Options.of(
          "data",
          "msg",
          "servertime",
          "state",
      )

  /**
   * This one int delegate handles both data and state.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType!!, setOf(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, setOf(), "msg")

  override fun toString(): String =
      buildString(44) {
        append("GeneratedJsonAdapter(").append("AiIntentionRequestBean").append(')')
      }

  override fun fromJson(reader: JsonReader): AiIntentionRequestBean {
    // A null local means the key was not seen. That is enough for the Int fields because a null
    // value for them throws below, so only the string fields need _Set flags.
    var data_: Int? = null
    var msg: String? = null
    var servertime: String? = null
    var state: Int? = null
    var msg_Set = false
    var servertime_Set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // The key "data" maps to index 0; a null int there throws, and the error names both the
      // property data_ and the JSON key data.
      when (reader.selectName(options)) {
        // data
        0 -> data_ = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull(
              "data_",
              "data",
              reader
          )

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
    val _result = AiIntentionRequestBean()
    // Example: {"msg":"x"} leaves data_ null, so data keeps its default 0, while {"data":5} sets
    // data to 5.
    _result.data = data_ ?: _result.data
    if (msg_Set) {
      _result.msg = msg
    }
    if (servertime_Set) {
      _result.servertime = servertime
    }
    // If state is missing, the bean keeps whatever value the base class gave it.
    _result.state = state ?: _result.state
    return _result
  }

  override fun toJson(writer: JsonWriter, value_: AiIntentionRequestBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // data is written directly, so a bean left at its defaults produces "data":0.
    intAdapter.toJson(writer, value_.data)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("servertime")
    nullableStringAdapter.toJson(writer, value_.servertime)
    writer.name("state")
    intAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
