/*
 * Converts AppWordModel to and from a JSON object with 21 named keys, handing each value to one of
 * several delegate adapters taken from the Moshi instance passed in. fromJson matches keys by
 * their position in options, keeps each value in a local, and marks which keys after uwid appeared
 * by clearing bits in an int mask. The mask then decides between a direct constructor call and a
 * reflective call on a constructor that takes the mask, cached in cachedConstructor after its
 * first lookup. toJson writes the same keys in the same order.
 */
package cn.telleto.android.digitize.module.base

import welderex.hub.JsonAdapter
import com.squareup.moshi.JsonReader
import welderex.hub.JsonWriter
import welderex.hub.Moshi
import welderex.hub.Types
import welderex.hub.Util
import java.lang.reflect.Constructor

public class AppWordModelJsonAdapter(moshi: Moshi) : JsonAdapter<AppWordModel>() {
  /**
   * Key order is the index contract for fromJson: selectName returns a key's position, so "uwid"
   * is 0 and "language" is 20, and the branch for index n clears mask bit n. Reordering entries
   * means changing the when branches and mask constants together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "uwid",
      "parentUwid",
      "parentWord",
      "word",
      "key",
      "pron",
      "dictionary",
      "pos",
      "level",
      "tense",
      "bar",
      "prev",
      "next",
      "defdtype",
      "local",
      "pinyin",
      "renqun",
      "dtype",
      "def",
      "chn",
      "language")

  /**
   * Used only for uwid; fromJson still guards its result with an elvis throw, so a JSON null there
   * is an error.
   */
  private val uwidAdapter: JsonAdapter<String> = moshi.adapter(String::class.javaObjectType,
      emptySet(), "uwid")

  /**
   * Shared by every nullable String property, in both directions.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.javaObjectType,
      emptySet(), "parentUwid")

  private val pronounceListAdapter: JsonAdapter<List<AppWordModel.DictPronounce>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppWordModel.DictPronounce::class.java),
      emptySet(), "pron")

  private val dictionaryAdapter:
      JsonAdapter<Map<String, List<AppWordModel.DictionaryItem>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, AppWordModel.DictionaryItem::class.java)),
      emptySet(), "dictionary")

  private val barAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "bar")

  /**
   * Boxed Integer class, matching the nullable Int? renqun field.
   */
  private val renqunAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "renqun")

  @Volatile
  private var cachedConstructor: Constructor<AppWordModel>? = null

  /**
   * Unknown keys are skipped, a repeated key keeps its last value, and an explicit null for any
   * key other than uwid is stored with its bit cleared, so it replaces the property's default
   * instead of triggering it.
   */
  override fun fromJson(reader: JsonReader): AppWordModel {
    // -1 has all 32 bits set; bit n still set at the end means the key at options index n was
    // absent, while bits 21 to 31 and bit 0 are never cleared.
    var mask = -1
    var uwid: String? = null
    var parentUwid: String? = null
    var parentWord: String? = null
    var word: String? = null
    var key: String? = null
    var pron: List<AppWordModel.DictPronounce>? = null
    var dictionary: Map<String, List<AppWordModel.DictionaryItem>>? = null
    var pos: String? = null
    var level: String? = null
    var tense: String? = null
    var bar: List<String>? = null
    var prev: String? = null
    var next: String? = null
    var defdtype: String? = null
    var local: String? = null
    var pinyin: String? = null
    var renqun: Int? = null
    var dtype: String? = null
    var def: String? = null
    var chn: String? = null
    var language: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown key: skip both name and value so the loop stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        // uwid clears no mask bit; a present null fails here, an absent key fails only after
        // endObject.
        0 -> uwid = uwidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uwid", "uwid",
            reader)

        1 -> {
          parentUwid = stringAdapter.fromJson(reader)
          // Clears bit 1 (0x2); each later branch clears bit n for its index, so language at 20
          // clears 0x100000.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          parentWord = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          word = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          key = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          pron = pronounceListAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          dictionary = dictionaryAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          pos = stringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          level = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          tense = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          bar = barAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          prev = stringAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          next = stringAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          defdtype = stringAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          local = stringAdapter.fromJson(reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          pinyin = stringAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          renqun = renqunAdapter.fromJson(reader)
          mask = mask and 0xfffeffff.toInt()
        }
        17 -> {
          dtype = stringAdapter.fromJson(reader)
          mask = mask and 0xfffdffff.toInt()
        }
        18 -> {
          def = stringAdapter.fromJson(reader)
          mask = mask and 0xfffbffff.toInt()
        }
        19 -> {
          chn = stringAdapter.fromJson(reader)
          mask = mask and 0xfff7ffff.toInt()
        }
        20 -> {
          language = stringAdapter.fromJson(reader)
          mask = mask and 0xffefffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffe00001 means bits 1 to 20 are all cleared, so every key after uwid was present and the
    // plain constructor gets every argument. Example: without "bar" (index 10) bit 0x400 stays
    // set, mask is 0xffe00401, and control takes the reflective branch.
    if (mask == 0xffe00001.toInt()) {
      return AppWordModel(
          uwid = uwid ?: throw Util.missingProperty("uwid", "uwid", reader),
          parentUwid = parentUwid,
          parentWord = parentWord,
          word = word,
          key = key,
          pron = pron,
          dictionary = dictionary,
          pos = pos,
          level = level,
          tense = tense,
          bar = bar,
          prev = prev,
          next = next,
          defdtype = defdtype,
          local = local,
          pinyin = pinyin,
          renqun = renqun,
          dtype = dtype,
          def = def,
          chn = chn,
          language = language
      )
    } else {
      // Read the volatile field once so the null check and the call use the same reference.
      val localConstructor = cachedConstructor
      return if (localConstructor == null) {
        // The 21 property types, then a primitive int mask and the marker type; this must match
        // AppWordModel's default-argument constructor exactly or the lookup throws. Each set mask
        // bit makes that constructor use the declared default for that parameter, and the marker
        // argument is passed as null.
        val constructor = AppWordModel::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            List::class.java, Map::class.java, String::class.java, String::class.java,
            String::class.java, List::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = constructor
        constructor
      } else {
        localConstructor
      }.newInstance(
          uwid ?: throw Util.missingProperty("uwid", "uwid", reader),
          parentUwid,
          parentWord,
          word,
          key,
          pron,
          dictionary,
          pos,
          level,
          tense,
          bar,
          prev,
          next,
          defdtype,
          local,
          pinyin,
          renqun,
          dtype,
          def,
          chn,
          language,
          mask,
          null
      )
    }
  }

  /**
   * Writes all 21 keys in options order through the same delegates fromJson uses, passing null
   * values to them instead of dropping the key; a null model throws because this adapter is not
   * null-safe by itself.
   */
  override fun toJson(writer: JsonWriter, value_: AppWordModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uwid")
    uwidAdapter.toJson(writer, value_.uwid)
    writer.name("parentUwid")
    stringAdapter.toJson(writer, value_.parentUwid)
    writer.name("parentWord")
    stringAdapter.toJson(writer, value_.parentWord)
    writer.name("word")
    stringAdapter.toJson(writer, value_.word)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("pron")
    pronounceListAdapter.toJson(writer, value_.pron)
    writer.name("dictionary")
    dictionaryAdapter.toJson(writer, value_.dictionary)
    writer.name("pos")
    stringAdapter.toJson(writer, value_.pos)
    writer.name("level")
    stringAdapter.toJson(writer, value_.level)
    writer.name("tense")
    stringAdapter.toJson(writer, value_.tense)
    writer.name("bar")
    barAdapter.toJson(writer, value_.bar)
    writer.name("prev")
    stringAdapter.toJson(writer, value_.prev)
    writer.name("next")
    stringAdapter.toJson(writer, value_.next)
    writer.name("defdtype")
    stringAdapter.toJson(writer, value_.defdtype)
    writer.name("local")
    stringAdapter.toJson(writer, value_.local)
    writer.name("pinyin")
    stringAdapter.toJson(writer, value_.pinyin)
    writer.name("renqun")
    renqunAdapter.toJson(writer, value_.renqun)
    writer.name("dtype")
    stringAdapter.toJson(writer, value_.dtype)
    writer.name("def")
    stringAdapter.toJson(writer, value_.def)
    writer.name("chn")
    stringAdapter.toJson(writer, value_.chn)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AppWordModel)"
}
