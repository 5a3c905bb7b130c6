package cn.telleto.android.digitize.pojo

import welderex.hub.hb1
import welderex.hub.hx0
import welderex.hub.nx0
import welderex.hub.ox0
import welderex.hub.sf2
import welderex.hub.vx0

class AiShareVerifyRequestBeanJsonAdapter(moshi: hb1) :
    hx0<AiShareVerifyRequestBean>() {
  /**
   * Key order fixes the index each branch matches: data 0, msg 1, servertime 2, state 3.
   * Reordering these names means renumbering the branches.
   */
  private val options =
      nx0.a(
          "data",
          "msg",
          "servertime",
          "state",
      )

  private val nullableVerifyResultAdapter: hx0<
      AiShareVerifyRequestBean.VerifyResult?> =
      moshi.b<AiShareVerifyRequestBean.VerifyResult?>(
      AiShareVerifyRequestBean.VerifyResult::class.java, setOf(), "data")

  private val nullableStringAdapter: hx0<String?> =
      moshi.b<String?>(String::class.java, setOf(), "msg")

  private val intAdapter: hx0<Int> =
      moshi.b<Int>(Int::class.javaPrimitiveType!!, setOf(), "state")

  override fun toString(): String =
      buildString(46) {
        append("GeneratedJsonAdapter(").append("AiShareVerifyRequestBean").append(')')
      }

  override fun fromJson(reader: ox0): AiShareVerifyRequestBean {
    var data: AiShareVerifyRequestBean.VerifyResult? = null
    var msg: String? = null
    var servertime: String? = null
    var state: Int? = null
    // These flags tell an absent key from an explicit null, so only keys present in the JSON
    // overwrite the new bean's values.
    var data_Set = false
    var msg_Set = false
    var servertime_Set = false
    reader.t()
    while (reader.w()) {
      when (reader.G(options)) {
        // data
        0 -> {
          data = nullableVerifyResultAdapter.fromJson(reader)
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
    val _result = AiShareVerifyRequestBean()
    if (data_Set) {
      _result.data = data
    }
    if (msg_Set) {
      _result.msg = msg
    }
    if (servertime_Set) {
      _result.servertime = servertime
    }
    // state has no flag: a null read for it throws, so null here only means the key was absent and
    // the bean's starting value is kept.
    _result.state = state ?: _result.state
    return _result
  }

  override fun toJson(writer: vx0, value_: AiShareVerifyRequestBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written in a fixed order, whether or not they were present when read.
    writer.t()
    writer.x("data")
    nullableVerifyResultAdapter.toJson(writer, value_.data)
    writer.x("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.x("servertime")
    nullableStringAdapter.toJson(writer, value_.servertime)
    writer.x("state")
    intAdapter.toJson(writer, value_.state)
    writer.w()
  }
}
