package cn.telleto.android.digitize.pojo

import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleLessonIndexInfo
import welderex.hub.LogFormatter
import welderex.hub.hb1
import welderex.hub.hx0
import welderex.hub.kg3
import welderex.hub.nx0
import welderex.hub.ox0
import welderex.hub.vx0

class HomeModuleInfo_HomeModuleLessonIndexInfoJsonAdapter(
  moshi: hb1
) : hx0<HomeModuleLessonIndexInfo>() {
  /**
   * Branches 0 to 5 in fromJson follow this order, and toJson writes keys in the same order;
   * "file_list" keeps the underscore as the property name too.
   */
  private val options: nx0 = nx0.a("dtype", "grant", "ver", "host",
      "file_list", "pathMap")

  private val nullableStringAdapter: hx0<String?> =
      moshi.b(String::class.java, emptySet(), "dtype")

  private val nullableListOfStringAdapter: hx0<List<String>?> =
      moshi.b(kg3.d(List::class.java, String::class.java),
      emptySet(), "file_list")

  /**
   * Both keys and values of pathMap are declared as String.
   */
  private val nullableMapOfStringStringAdapter: hx0<Map<String, String>?> =
      moshi.b(kg3.d(Map::class.java, String::class.java,
      String::class.java), emptySet(), "pathMap")

  /**
   * 62 is the character count of the adapter-name literal.
   */
  override fun toString(): String = LogFormatter.newStringAppend(62,
      "GeneratedJsonAdapter(HomeModuleInfo.HomeModuleLessonIndexInfo)", "toString(...)")

  /**
   * Every property is nullable with a Set flag, so no key is required: an empty object gives a
   * HomeModuleLessonIndexInfo holding only constructor defaults, and an explicit null replaces a
   * default.
   */
  override fun fromJson(reader: ox0): HomeModuleLessonIndexInfo {
    var dtype: String? = null
    var dtypeSet = false
    var grant: String? = null
    var grantSet = false
    var ver: String? = null
    var verSet = false
    var host: String? = null
    var hostSet = false
    var file_list: List<String>? = null
    var file_listSet = false
    var pathMap: Map<String, String>? = null
    var pathMapSet = false
    reader.t()
    while (reader.w()) {
      when (reader.G(options)) {
        -1 -> {
          reader.I()
          reader.J()
        }
        0 -> {
          dtype = nullableStringAdapter.fromJson(reader)
          dtypeSet = true
        }
        1 -> {
          grant = nullableStringAdapter.fromJson(reader)
          grantSet = true
        }
        2 -> {
          ver = nullableStringAdapter.fromJson(reader)
          verSet = true
        }
        3 -> {
          host = nullableStringAdapter.fromJson(reader)
          hostSet = true
        }
        4 -> {
          file_list = nullableListOfStringAdapter.fromJson(reader)
          file_listSet = true
        }
        5 -> {
          pathMap = nullableMapOfStringStringAdapter.fromJson(reader)
          pathMapSet = true
        }
      }
    }
    reader.v()
    // Properties absent from the JSON keep the defaults of the no-arg constructor
    val result = HomeModuleLessonIndexInfo()
    if (dtypeSet) {
      result.dtype = dtype
    }
    if (grantSet) {
      result.grant = grant
    }
    if (verSet) {
      result.ver = ver
    }
    if (hostSet) {
      result.host = host
    }
    if (file_listSet) {
      result.file_list = file_list
    }
    if (pathMapSet) {
      result.pathMap = pathMap
    }
    return result
  }

  /**
   * All six keys are passed to the writer on every call, null ones included; a null object is
   * rejected rather than written.
   */
  override fun toJson(writer: vx0, value_: HomeModuleLessonIndexInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.t()
    writer.x("dtype")
    nullableStringAdapter.toJson(writer, value_.dtype)

    writer.x("grant")
    nullableStringAdapter.toJson(writer, value_.grant)

    writer.x("ver")
    nullableStringAdapter.toJson(writer, value_.ver)

    writer.x("host")
    nullableStringAdapter.toJson(writer, value_.host)

    writer.x("file_list")
    nullableListOfStringAdapter.toJson(writer, value_.file_list)

    writer.x("pathMap")
    nullableMapOfStringStringAdapter.toJson(writer, value_.pathMap)

    writer.w()
  }
}
