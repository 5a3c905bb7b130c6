/*
 * Converts AppWordModel.DictPronounce to and from a JSON object with keys lang, v, name, phon and
 * pinyin, all read and written through one shared nullable String adapter. fromJson clears mask
 * bit n for the key at options index n and calls the constructor directly when all five keys
 * appeared, otherwise a reflective default-argument constructor cached in cachedConstructor.
 */
package cn.telleto.android.digitize.module.base

import welderex.hub.JsonAdapter
import com.squareup.moshi.JsonReader
import welderex.hub.JsonWriter
import welderex.hub.Moshi
import welderex.hub.Util
import java.lang.reflect.Constructor

public class AppWordModel_DictPronounceJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppWordModel.DictPronounce>() {
  /**
   * Positions fix the mask bits: lang is bit 0 (0x1) through pinyin at bit 4 (0x10).
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "lang",
      "v",
      "name",
      "phon",
      "pinyin")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.javaObjectType,
      emptySet(), "lang")

  @Volatile
  private var cachedConstructor: Constructor<AppWordModel.DictPronounce>? = null

  override fun fromJson(reader: JsonReader): AppWordModel.DictPronounce {
    var mask = -1
    var lang: String? = null
    // Holds the "v" key; it is passed as the v parameter and written back under "v".
    var variant: String? = null
    var name: String? = null
    var phon: String? = null
    var pinyin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lang = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          variant = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          phon = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          pinyin = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means all five low bits are cleared. Example: with "phon" missing, bit 0x8 stays
    // set, mask is 0xffffffe8, and the reflective constructor receives that mask so phon takes its
    // default.
    if (mask == 0xffffffe0.toInt()) {
      return AppWordModel.DictPronounce(
          lang = lang,
          v = variant,
          name = name,
          phon = phon,
          pinyin = pinyin
      )
    } else {
      val localConstructor = cachedConstructor
      return if (localConstructor == null) {
        // Five String parameters, then the int mask and the marker, which is passed as null;
        // looked up once and reused.
        val constructor = AppWordModel.DictPronounce::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = constructor
        constructor
      } else {
        localConstructor
      }.newInstance(lang,
            variant,
            name,
            phon,
            pinyin,
            mask,
            null)
    }
  }

  /**
   * Writes all five keys in options order; a null model throws instead of writing null.
   */
  override fun toJson(writer: JsonWriter, value_: AppWordModel.DictPronounce?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lang")
    stringAdapter.toJson(writer, value_.lang)
    writer.name("v")
    stringAdapter.toJson(writer, value_.v)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phon")
    stringAdapter.toJson(writer, value_.phon)
    writer.name("pinyin")
    stringAdapter.toJson(writer, value_.pinyin)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AppWordModel.DictPronounce)"
}
