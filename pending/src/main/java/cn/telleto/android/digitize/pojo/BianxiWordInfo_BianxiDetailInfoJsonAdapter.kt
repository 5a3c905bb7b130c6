package cn.telleto.android.digitize.pojo

import welderex.hub.hb1
import welderex.hub.hx0
import welderex.hub.nx0
import welderex.hub.ox0
import welderex.hub.vx0

class BianxiWordInfo_BianxiDetailInfoJsonAdapter(
  moshi: hb1
) : hx0<BianxiWordInfo.BianxiDetailInfo>() {
  /**
   * The branch numbers in fromJson follow this order: uwid is 0 and word is 1.
   */
  private val options: nx0 = nx0.a("uwid", "word")

  /**
   * Both uwid and word are nullable strings, so this one adapter serves both.
   */
  private val nullableStringAdapter: hx0<String?> = moshi.b(String::class.java,
      emptySet(), "uwid")

  /**
   * 53 is the exact length of the returned text.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(BianxiWordInfo.BianxiDetailInfo)") }

  override fun fromJson(reader: ox0): BianxiWordInfo.BianxiDetailInfo {
    var uwid_: String? = null
    var word_: String? = null
    var uwid_Set: Boolean = false
    var word_Set: Boolean = false
    reader.t()
    loop@ while (reader.w()) {
      val options_0: Int = reader.G(options)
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
          reader.I()
          reader.J()
        }
      }
    }
    reader.v()
    val result: BianxiWordInfo.BianxiDetailInfo = BianxiWordInfo.BianxiDetailInfo().apply {
      // Only keys that appear in the input are assigned, so an absent key keeps the default from
      // BianxiDetailInfo().
      if (uwid_Set) {
        this.uwid = uwid_
      }
      if (word_Set) {
        this.word = word_
      }
    }
    return result
  }

  override fun toJson(writer: vx0, value_: BianxiWordInfo.BianxiDetailInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // uwid and word are always written in this order, even when null.
    writer.t()
    writer.x("uwid")
    nullableStringAdapter.toJson(writer, value_.uwid)
    writer.x("word")
    nullableStringAdapter.toJson(writer, value_.word)
    writer.w()
  }
}
