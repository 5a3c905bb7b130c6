/*
 * Maps the JSON for a HomeModuleLessonIndexInfo onto that type and back with Moshi: four string
 * keys, a list of strings and a string-to-string map. Three delegate adapters are built once from
 * the Moshi instance and used by both directions. fromJson records each recognised key in a local
 * with a Set flag. After the object closes, it assigns only the flagged ones onto a
 * default-constructed instance. toJson emits all six keys in the options order.
 */
package cn.telleto.android.digitize.pojo

import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleLessonIndexInfo
import welderex.hub.LogFormatter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class HomeModuleInfo_HomeModuleLessonIndexInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeModuleLessonIndexInfo>() {
  /**
   * selectName returns dtype as 0 through pathMap as 5 in this order, and each when branch below
   * is tied to one of those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dtype", "grant", "ver", "host",
      "file_list", "pathMap")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "dtype")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "file_list")

  /**
   * Reads pathMap as a JSON object of String keys to String values. Its nullable type lets an
   * explicit JSON null be stored as null.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "pathMap")

  override fun toString(): String = LogFormatter.newStringAppend(62,
      "GeneratedJsonAdapter(HomeModuleInfo.HomeModuleLessonIndexInfo)", "toString(...)")

  override fun fromJson(reader: JsonReader): HomeModuleLessonIndexInfo {
    var dtype: String? = null
    var dtypeSet = false
    var grant: String? = null
    var grantSet = false
    var ver: String? = null
    var verSet = false
    var host: String? = null
    var hostSet = false
    // A present key whose JSON value is null still sets its flag. {"file_list":null} replaces any
    // default list with null, while a missing file_list leaves the default.
    var file_list: List<String>? = null
    var file_listSet = false
    var pathMap: Map<String, String>? = null
    var pathMapSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their whole value, nested arrays and objects
          // included.
          reader.skipName()
          reader.skipValue()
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
    reader.endObject()
    // Properties absent from the JSON keep the defaults of the no-arg constructor
    val result = HomeModuleLessonIndexInfo()
    // Each assignment is guarded by its flag, so only keys seen in this object change the
    // instance.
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

  override fun toJson(writer: JsonWriter, value_: HomeModuleLessonIndexInfo?) {
    // This adapter cannot write a null instance directly; nullSafe() is needed for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("dtype")
    nullableStringAdapter.toJson(writer, value_.dtype)

    writer.name("grant")
    nullableStringAdapter.toJson(writer, value_.grant)

    writer.name("ver")
    nullableStringAdapter.toJson(writer, value_.ver)

    writer.name("host")
    nullableStringAdapter.toJson(writer, value_.host)

    // The list and the map go to their delegates unchanged, and null values follow the writer's
    // serializeNulls setting.
    writer.name("file_list")
    nullableListOfStringAdapter.toJson(writer, value_.file_list)

    writer.name("pathMap")
    nullableMapOfStringStringAdapter.toJson(writer, value_.pathMap)

    writer.endObject()
  }
}
