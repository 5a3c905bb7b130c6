package cn.telleto.android.digitize.pojo

import welderex.hub.hb1
import welderex.hub.hx0
import welderex.hub.nx0
import welderex.hub.ox0
import welderex.hub.sf2
import welderex.hub.vx0

class AiIntentionRequestBeanJsonAdapter(moshi: hb1) :
    hx0<AiIntentionRequestBean>() {
  /**
   * Key order fixes the index each branch matches: data 0, msg 1, servertime 2, state 3.
   */
  private val options =
      nx0.a(
          "data",
          "msg",
          "servertime",
          "state",
      )

  /**
   * This adapter serves both data and state, and both of them throw on a JSON null.
   */
  private val intAdapter: hx0<Int> =
      moshi.b<Int>(Int::class.javaPrimitiveType!!, setOf(), "data")

  private val nullableStringAdapter: hx0<String?> =
      moshi.b<String?>(String::class.java, setOf(), "msg")

  override fun toString(): String =
      buildString(44) {
        append("GeneratedJsonAdapter(").append("AiIntentionRequestBean").append(')')
      }

  override fun fromJson(reader: ox0): AiIntentionRequestBean {
    // Stays null only when the key is absent, because a null value throws. The bean then keeps its
    // default 0.
    var data_: Int? = null
    var msg: String? = null
    var servertime: String? = null
    var state: Int? = null
    // data needs no flag, since it can never be read as an explicit null.
    var msg_Set = false
    var servertime_Set = false
    reader.t()
    while (reader.w()) {
      when (reader.G(options)) {
        // data
        0 -> data_ = intAdapter.fromJson(reader) ?:
            throw sf2.l(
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
            throw sf2.l(
              "state",
              "state",
              reader
          )

        -1 -> {
          // Unknown name, skip it.
          reader.I()
          reader.J()
        }
      }
    }
    reader.v()
    val _result = AiIntentionRequestBean()
    _result.data = data_ ?: _result.data
    if (msg_Set) {
      _result.msg = msg
    }
    if (servertime_Set) {
      _result.servertime = servertime
    }
    _result.state = state ?: _result.state
    return _result
  }

  override fun toJson(writer: vx0, value_: AiIntentionRequestBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written in a fixed order, whether or not they were present when read.
    writer.t()
    writer.x("data")
    intAdapter.toJson(writer, value_.data)
    writer.x("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.x("servertime")
    nullableStringAdapter.toJson(writer, value_.servertime)
    writer.x("state")
    intAdapter.toJson(writer, value_.state)
    writer.w()
  }
}
