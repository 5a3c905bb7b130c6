/*
 * Converts SuggestDataInfo to and from JSON with Moshi, passing each field's value to delegate
 * adapters obtained once in the constructor. Reading walks the object's names and stores each
 * known value with a flag saying it appeared. It then fills a default-constructed instance with
 * only the flagged values, so missing keys keep the class defaults while an explicit JSON null
 * still clears a property. Writing emits the four names in a fixed order.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

/**
 * Moshi adapter for [SuggestRequestBean.SuggestDataInfo].
 */
class SuggestRequestBean_SuggestDataInfoJsonAdapter(moshi: Moshi): JsonAdapter<SuggestRequestBean.SuggestDataInfo>() {
  /**
   * The position of each name sets the index selectName returns in fromJson: sugg 0, pvt 1,
   * include 2, match 3; reordering it without changing the when branches sends values to the wrong
   * properties.
   */
  private val options: Options = Options.of("sugg", "pvt", "include", "match")
  /**
   * Shared by sugg and pvt, which are both lists of SuggestSuggInfo that may themselves be null or
   * hold null elements.
   */
  private val nullableListOfSuggestSuggInfoAdapter: JsonAdapter<List<SuggestRequestBean.SuggestSuggInfo?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SuggestRequestBean.SuggestSuggInfo::class.java),
      emptySet(), "sugg")
  /**
   * Shared by include and match; the last argument only names the property in Moshi's error
   * messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "include")
  override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(SuggestRequestBean.SuggestDataInfo)") }

  override fun fromJson(reader: JsonReader): SuggestRequestBean.SuggestDataInfo {
    var sugg: List<SuggestRequestBean.SuggestSuggInfo?>? = null
    var pvt: List<SuggestRequestBean.SuggestSuggInfo?>? = null
    var include: String? = null
    var match: String? = null
    // A flag is needed because a null variable cannot tell a JSON null from a missing key.
    var suggSet: Boolean = false
    var pvtSet: Boolean = false
    var includeSet: Boolean = false
    var matchSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sugg = nullableListOfSuggestSuggInfoAdapter.fromJson(reader)
          suggSet = true
        }
        1 -> {
          pvt = nullableListOfSuggestSuggInfoAdapter.fromJson(reader)
          pvtSet = true
        }
        2 -> {
          include = nullableStringAdapter.fromJson(reader)
          includeSet = true
        }
        3 -> {
          match = nullableStringAdapter.fromJson(reader)
          matchSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated name overwrites the earlier value in the loop above, so the last occurrence wins.
    var result = SuggestRequestBean.SuggestDataInfo()
    if(suggSet) {
        result.sugg = sugg
    }
    if(pvtSet) {
        result.pvt = pvt
    }
    if(includeSet) {
        result.include = include
    }
    if(matchSet) {
        result.match = match
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SuggestRequestBean.SuggestDataInfo?) {
    if (value_ == null) {
      throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values.""")
    }
    writer.beginObject()
    writer.name("sugg")
    nullableListOfSuggestSuggInfoAdapter.toJson(writer, value_.sugg)
    writer.name("pvt")
    nullableListOfSuggestSuggInfoAdapter.toJson(writer, value_.pvt)
    writer.name("include")
    nullableStringAdapter.toJson(writer, value_.include)
    writer.name("match")
    nullableStringAdapter.toJson(writer, value_.match)
    writer.endObject()
  }
}
