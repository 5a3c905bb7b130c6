/*
 * Converts the JSON object for an AppModuleIntroDirectoryInfo entry to and from that Kotlin type
 * with Moshi, using three delegate adapters built once in the constructor and shared by both
 * directions. fromJson walks the object's keys once and matches each against options by index. It
 * stores each decoded value in a local, then copies only the keys that appeared onto a freshly
 * built instance, so absent keys keep the constructor defaults. toJson writes all twelve
 * properties in the options order. The subid key holds a list of this same type, so one entry can
 * carry nested entries.
 */
package cn.telleto.android.digitize.pojo

import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo
import welderex.hub.LogFormatter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class HomeModuleInfo_HomeModuleIntroInfo_AppModuleIntroDirectoryInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppModuleIntroDirectoryInfo>() {
  /**
   * The position of each name here is the number selectName returns, and the when branches in
   * fromJson depend on it. Reordering or inserting a name shifts every later index, so the
   * branches must be renumbered with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "author",
      "id", "length", "start", "chapter", "type", "audio", "cfi", "href", "subid")

  /**
   * One String? adapter serves all seven string keys: title, subtitle, author, id, audio, cfi and
   * href. The last argument only names the title property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Adapter for the primitive Int behind length, start, chapter and type. Its result is never
   * stored as null; see the throw in each of their branches.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "length")

  /**
   * The element type is this same class, so reading subid goes back through Moshi's adapter for
   * AppModuleIntroDirectoryInfo once for each nested entry.
   */
  private val nullableListOfAppModuleIntroDirectoryInfoAdapter:
      JsonAdapter<List<AppModuleIntroDirectoryInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        AppModuleIntroDirectoryInfo::class.java), emptySet(), "subid")

  override fun toString(): String = LogFormatter.newStringAppend(84,
      "GeneratedJsonAdapter(HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo)",
      "toString(...)")

  override fun fromJson(reader: JsonReader): AppModuleIntroDirectoryInfo {
    // Each nullable property has a value and a Set flag, because null alone cannot tell an
    // explicit JSON null from a missing key. {"title":null} sets titleSet and overwrites the
    // default with null, while {} leaves the default in place.
    var title: String? = null
    var titleSet = false
    var subtitle: String? = null
    var subtitleSet = false
    var author: String? = null
    var authorSet = false
    var id: String? = null
    var idSet = false
    // The four Int locals have no Set flag because they are only ever assigned a non-null number,
    // so null here means the key was absent.
    var length: Int? = null
    var start: Int? = null
    var chapter: Int? = null
    var type: Int? = null
    var audio: String? = null
    var audioSet = false
    var cfi: String? = null
    var cfiSet = false
    var href: String? = null
    var hrefSet = false
    var subid: List<AppModuleIntroDirectoryInfo>? = null
    var subidSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, its branch runs again and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // For a key not in options, both its name and its whole value, nested objects or arrays
          // included, are skipped so the loop stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          titleSet = true
        }
        1 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          subtitleSet = true
        }
        2 -> {
          author = nullableStringAdapter.fromJson(reader)
          authorSet = true
        }
        3 -> {
          id = nullableStringAdapter.fromJson(reader)
          idSet = true
        }
        4 -> {
          // A null from the Int adapter becomes an exception naming length and the reader's path.
          // A present-but-null length therefore fails the whole parse instead of falling back to
          // the default.
          length = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length", "length",
              reader)
        }
        5 -> {
          start = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
              reader)
        }
        6 -> {
          chapter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapter", "chapter",
              reader)
        }
        7 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        8 -> {
          audio = nullableStringAdapter.fromJson(reader)
          audioSet = true
        }
        9 -> {
          cfi = nullableStringAdapter.fromJson(reader)
          cfiSet = true
        }
        10 -> {
          href = nullableStringAdapter.fromJson(reader)
          hrefSet = true
        }
        11 -> {
          subid = nullableListOfAppModuleIntroDirectoryInfoAdapter.fromJson(reader)
          subidSet = true
        }
      }
    }
    // endObject consumes the closing brace so the caller's reader is left just past this object.
    reader.endObject()
    // Properties absent from the JSON keep the defaults of the no-arg constructor
    val result = AppModuleIntroDirectoryInfo()
    if (titleSet) {
      result.title = title
    }
    if (subtitleSet) {
      result.subtitle = subtitle
    }
    if (authorSet) {
      result.author = author
    }
    if (idSet) {
      result.id = id
    }
    // The elvis operator keeps the constructor default when the key was missing: {"length":30}
    // gives 30, while {} leaves result.length unchanged.
    result.length = length ?: result.length
    result.start = start ?: result.start
    result.chapter = chapter ?: result.chapter
    result.type = type ?: result.type
    if (audioSet) {
      result.audio = audio
    }
    if (cfiSet) {
      result.cfi = cfi
    }
    if (hrefSet) {
      result.href = href
    }
    if (subidSet) {
      result.subid = subid
    }
    return result
  }

  /**
   * A null instance throws rather than being written as JSON null. Callers holding a nullable
   * entry need the nullSafe() wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value_: AppModuleIntroDirectoryInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All twelve keys are written in the same order as options. For a null property, the writer's
    // serializeNulls setting decides whether the name and null appear.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)

    writer.name("author")
    nullableStringAdapter.toJson(writer, value_.author)

    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("length")
    intAdapter.toJson(writer, value_.length)

    writer.name("start")
    intAdapter.toJson(writer, value_.start)

    writer.name("chapter")
    intAdapter.toJson(writer, value_.chapter)

    writer.name("type")
    intAdapter.toJson(writer, value_.type)

    writer.name("audio")
    nullableStringAdapter.toJson(writer, value_.audio)

    writer.name("cfi")
    nullableStringAdapter.toJson(writer, value_.cfi)

    writer.name("href")
    nullableStringAdapter.toJson(writer, value_.href)

    writer.name("subid")
    // A non-null subid list is written by passing each element back through this type's adapter.
    nullableListOfAppModuleIntroDirectoryInfoAdapter.toJson(writer, value_.subid)

    writer.endObject()
  }
}
