package cn.telleto.android.digitize.pojo

import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo
import welderex.hub.LogFormatter
import welderex.hub.hb1
import welderex.hub.hx0
import welderex.hub.kg3
import welderex.hub.nx0
import welderex.hub.ox0
import welderex.hub.sf2
import welderex.hub.vx0

class HomeModuleInfo_HomeModuleIntroInfo_AppModuleIntroDirectoryInfoJsonAdapter(
  moshi: hb1
) : hx0<AppModuleIntroDirectoryInfo>() {
  /**
   * Branch numbers 0 to 11 in fromJson are positions in this list, so adding, removing or
   * reordering a name means renumbering those branches to match.
   */
  private val options: nx0 = nx0.a("title", "subtitle", "author",
      "id", "length", "start", "chapter", "type", "audio", "cfi", "href", "subid")

  private val nullableStringAdapter: hx0<String?> =
      moshi.b(String::class.java, emptySet(), "title")

  private val intAdapter: hx0<Int> = moshi.b(Int::class.javaPrimitiveType!!,
      emptySet(), "length")

  /**
   * subid holds entries of this same type, so a directory entry can carry child entries nested to
   * any depth.
   */
  private val nullableListOfAppModuleIntroDirectoryInfoAdapter:
      hx0<List<AppModuleIntroDirectoryInfo>?> = moshi.b(kg3.d(List::class.java,
        AppModuleIntroDirectoryInfo::class.java), emptySet(), "subid")

  /**
   * 84 is the character count of the adapter-name literal that follows.
   */
  override fun toString(): String = LogFormatter.newStringAppend(84,
      "GeneratedJsonAdapter(HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo)",
      "toString(...)")

  /**
   * A repeated key keeps its last value, since each branch simply overwrites its local.
   */
  override fun fromJson(reader: ox0): AppModuleIntroDirectoryInfo {
    var title: String? = null
    // Each Set flag records that the key appeared, even with a null value, so an explicit JSON
    // null replaces the constructor default while a missing key leaves it alone.
    var titleSet = false
    var subtitle: String? = null
    var subtitleSet = false
    var author: String? = null
    var authorSet = false
    var id: String? = null
    var idSet = false
    // The four Int fields have no Set flag: a null local here can only mean the key never
    // appeared.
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
    reader.t()
    while (reader.w()) {
      when (reader.G(options)) {
        -1 -> {
          reader.I()
          reader.J()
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
          // A JSON null for an Int field throws instead of falling back to the default; only a
          // missing key keeps the constructor value.
          length = intAdapter.fromJson(reader) ?: throw sf2.l("length", "length",
              reader)
        }
        5 -> {
          start = intAdapter.fromJson(reader) ?: throw sf2.l("start", "start",
              reader)
        }
        6 -> {
          chapter = intAdapter.fromJson(reader) ?: throw sf2.l("chapter", "chapter",
              reader)
        }
        7 -> {
          type = intAdapter.fromJson(reader) ?: throw sf2.l("type", "type",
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
    reader.v()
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
    // A missing key leaves the value from the no-arg constructor in place rather than writing
    // zero.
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
   * All twelve keys are passed to the writer on every call, in options order, null values
   * included; a null object itself is rejected and must be wrapped with nullSafe.
   */
  override fun toJson(writer: vx0, value_: AppModuleIntroDirectoryInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.t()
    writer.x("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.x("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)

    writer.x("author")
    nullableStringAdapter.toJson(writer, value_.author)

    writer.x("id")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.x("length")
    intAdapter.toJson(writer, value_.length)

    writer.x("start")
    intAdapter.toJson(writer, value_.start)

    writer.x("chapter")
    intAdapter.toJson(writer, value_.chapter)

    writer.x("type")
    intAdapter.toJson(writer, value_.type)

    writer.x("audio")
    nullableStringAdapter.toJson(writer, value_.audio)

    writer.x("cfi")
    nullableStringAdapter.toJson(writer, value_.cfi)

    writer.x("href")
    nullableStringAdapter.toJson(writer, value_.href)

    writer.x("subid")
    nullableListOfAppModuleIntroDirectoryInfoAdapter.toJson(writer, value_.subid)

    writer.w()
  }
}
