package cn.telleto.android.digitize.pojo

import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo.StudyColumnChild
import welderex.hub.LogFormatter
import welderex.hub.hb1
import welderex.hub.hx0
import welderex.hub.nx0
import welderex.hub.ox0
import welderex.hub.vx0

class HomeModuleInfo_HomeModuleIntroInfo_StudyColumnChildJsonAdapter(
  moshi: hb1
) : hx0<StudyColumnChild>() {
  /**
   * Branch 0 reads "key" and branch 1 reads "value", so this order and the branch numbers must
   * stay in step.
   */
  private val options: nx0 = nx0.a("key", "value")

  private val nullableStringAdapter: hx0<String?> =
      moshi.b(String::class.java, emptySet(), "key")

  /**
   * 73 is the character count of the adapter-name literal.
   */
  override fun toString(): String = LogFormatter.newStringAppend(73,
      "GeneratedJsonAdapter(HomeModuleInfo.HomeModuleIntroInfo.StudyColumnChild)",
      "toString(...)")

  /**
   * The Set flags let an explicit JSON null overwrite the default while a missing key keeps it; a
   * repeated key keeps its last value.
   */
  override fun fromJson(reader: ox0): StudyColumnChild {
    var key: String? = null
    var keySet = false
    var value: String? = null
    var valueSet = false
    reader.t()
    while (reader.w()) {
      when (reader.G(options)) {
        -1 -> {
          reader.I()
          reader.J()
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
    reader.v()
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

  override fun toJson(writer: vx0, value_: StudyColumnChild?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.t()
    writer.x("key")
    nullableStringAdapter.toJson(writer, value_.key)

    writer.x("value")
    nullableStringAdapter.toJson(writer, value_.value)

    writer.w()
  }
}
