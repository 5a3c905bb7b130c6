/*
 * Maps SuggestSuggInfo to and from a JSON object with the names key, title, subtitle and content,
 * using Moshi delegates built once per adapter. fromJson reads values into locals, marks which
 * names occurred and skips unknown names. It then copies only the marked values onto a fresh
 * SuggestSuggInfo, so absent names leave its defaults untouched. toJson rejects a null value and
 * otherwise writes every property, whether or not it was set.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

/**
 * Moshi adapter for [SuggestRequestBean.SuggestSuggInfo].
 */
class SuggestRequestBean_SuggestSuggInfoJsonAdapter(moshi: Moshi): JsonAdapter<SuggestRequestBean.SuggestSuggInfo>() {
  /**
   * Index order used by the when in fromJson: key 0, title 1, subtitle 2, content 3.
   */
  private val options: Options = Options.of("key", "title", "subtitle", "content")
  /**
   * One String adapter reads key, title and subtitle; each may come back null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "key")
  /**
   * content is a list whose elements may be null, e.g. ["a", null] reads as a two-item list.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "content")
  override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(SuggestRequestBean.SuggestSuggInfo)") }

  override fun fromJson(reader: JsonReader): SuggestRequestBean.SuggestSuggInfo {
    var key: String? = null
    var title: String? = null
    var subtitle: String? = null
    var content: List<String?>? = null
    // These flags separate an explicit null, which does overwrite the default, from a name that
    // never appeared.
    var keySet: Boolean = false
    var titleSet: Boolean = false
    var subtitleSet: Boolean = false
    var contentSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
          keySet = true
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          titleSet = true
        }
        2 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          subtitleSet = true
        }
        3 -> {
          content = nullableListOfStringAdapter.fromJson(reader)
          contentSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the unknown name's value, however deeply nested, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result = SuggestRequestBean.SuggestSuggInfo()
    if(keySet) {
        result.key = key
    }
    if(titleSet) {
        result.title = title
    }
    if(subtitleSet) {
        result.subtitle = subtitle
    }
    if(contentSet) {
        result.content = content
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SuggestRequestBean.SuggestSuggInfo?) {
    if (value_ == null) {
      throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values.""")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("content")
    nullableListOfStringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
