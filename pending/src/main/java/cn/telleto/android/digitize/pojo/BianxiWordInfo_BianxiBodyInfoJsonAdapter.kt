package cn.telleto.android.digitize.pojo

import com.google.gson.JsonElement
import welderex.hub.hb1
import welderex.hub.hx0
import welderex.hub.nx0
import welderex.hub.ox0
import welderex.hub.vx0

/**
 * Keys missing from the input keep the values BianxiBodyInfo() starts with, and unknown keys are
 * skipped.
 */
class BianxiWordInfo_BianxiBodyInfoJsonAdapter(
  moshi: hb1
) : hx0<BianxiWordInfo.BianxiBodyInfo>() {
  /**
   * The branch numbers in fromJson follow this order: sense is 0 and head is 1. Reordering one
   * means reordering the other.
   */
  private val options: nx0 = nx0.a("sense", "head")

  private val nullableJsonElementAdapter: hx0<JsonElement?> =
      moshi.b(JsonElement::class.java, emptySet(), "sense")

  private val nullableBianxiHeadInfoAdapter: hx0<BianxiWordInfo.BianxiHeadInfo?> =
      moshi.b(BianxiWordInfo.BianxiHeadInfo::class.java, emptySet(), "head")

  /**
   * 51 is the exact length of the returned text.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(BianxiWordInfo.BianxiBodyInfo)") }

  override fun fromJson(reader: ox0): BianxiWordInfo.BianxiBodyInfo {
    var sense_: JsonElement? = null
    var head_: BianxiWordInfo.BianxiHeadInfo? = null
    var sense_Set: Boolean = false
    var head_Set: Boolean = false
    reader.t()
    loop@ while (reader.w()) {
      val options_0: Int = reader.G(options)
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
          reader.I()
          reader.J()
        }
      }
    }
    reader.v()
    val result: BianxiWordInfo.BianxiBodyInfo = BianxiWordInfo.BianxiBodyInfo().apply {
      // A key read as null still overwrites the default with null. Only a key that never appears
      // leaves the default untouched.
      if (sense_Set) {
        this.sense = sense_
      }
      if (head_Set) {
        this.head = head_
      }
    }
    return result
  }

  override fun toJson(writer: vx0, value_: BianxiWordInfo.BianxiBodyInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, even when their value is null.
    writer.t()
    writer.x("sense")
    nullableJsonElementAdapter.toJson(writer, value_.sense)
    writer.x("head")
    nullableBianxiHeadInfoAdapter.toJson(writer, value_.head)
    writer.w()
  }
}
