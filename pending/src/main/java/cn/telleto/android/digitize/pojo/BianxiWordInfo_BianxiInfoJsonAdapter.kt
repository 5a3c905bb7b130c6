package cn.telleto.android.digitize.pojo

import welderex.hub.hb1
import welderex.hub.hx0
import welderex.hub.nx0
import welderex.hub.ox0
import welderex.hub.vx0

/**
 * Reads and writes BianxiInfo through its single pinyin field. Any other key in the input is
 * skipped.
 */
class BianxiWordInfo_BianxiInfoJsonAdapter(
  moshi: hb1
) : hx0<BianxiWordInfo.BianxiInfo>() {
  private val options: nx0 = nx0.a("pinyin")

  private val nullableStringAdapter: hx0<String?> = moshi.b(String::class.java,
      emptySet(), "pinyin")

  /**
   * 47 is the exact length of the returned text.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(BianxiWordInfo.BianxiInfo)") }

  override fun fromJson(reader: ox0): BianxiWordInfo.BianxiInfo {
    var pinyin_: String? = null
    var pinyin_Set: Boolean = false
    reader.t()
    loop@ while (reader.w()) {
      val options_0: Int = reader.G(options)
      when (options_0) {
        0 -> {
          pinyin_ = nullableStringAdapter.fromJson(reader) as String?
          pinyin_Set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.I()
          reader.J()
        }
      }
    }
    reader.v()
    val result: BianxiWordInfo.BianxiInfo = BianxiWordInfo.BianxiInfo().apply {
      // An absent pinyin keeps the default, while a pinyin present as null overwrites it with
      // null.
      if (pinyin_Set) {
        this.pinyin = pinyin_
      }
    }
    return result
  }

  override fun toJson(writer: vx0, value_: BianxiWordInfo.BianxiInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.t()
    writer.x("pinyin")
    nullableStringAdapter.toJson(writer, value_.pinyin)
    writer.w()
  }
}
