/*
 * Reads and writes AppAudioMediaSource as a JSON object with four keys. fromJson matches each key
 * to an index through options and clears a mask bit for each defaulted property it reads. It then
 * calls the plain constructor if all three were present, and otherwise the reflective
 * default-argument constructor, which is cached in constructorRef. toJson always writes all four
 * names in a fixed order.
 */
package cn.telleto.android.digitize.module.compose

import com.squareup.moshi.internal.Util
import welderex.hub.JsonAdapter
import com.squareup.moshi.JsonReader
import welderex.hub.JsonWriter
import welderex.hub.Moshi
import java.lang.reflect.Constructor

class AppAudioMediaSourceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppAudioMediaSource>() {
  /**
   * The position of each name gives the index that selectName returns in fromJson: url 0,
   * audioFilePath 1, ttsText 2, isAuthorize 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "audioFilePath", "ttsText",
      "isAuthorize")

  /**
   * One adapter serves all three string properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAuthorize")

  /**
   * Volatile, so a constructor looked up on one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<AppAudioMediaSource>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter").append('(').append("AppAudioMediaSource").append(')') }

  override fun fromJson(reader: JsonReader): AppAudioMediaSource  {
    var url: String? = null
    var audioFilePath: String? = null
    var ttsText: String? = null
    var isAuthorize: Boolean? = null
    // Bits of properties with default values that were read stay cleared
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          // For example, -1 and not 1 gives -2, which clears only bit 0.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          audioFilePath = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          ttsText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        // An explicit JSON null throws here. A missing key is reported only after the object ends.
        3 -> isAuthorize = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isAuthorize", "isAuthorize", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's value is consumed too, so reading continues at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with its low three bits cleared, so it means all three were read. Reading only url
    // and ttsText gives -6 and takes the else branch.
    if (mask0 == -8) {
      // All properties with default values were present
      return AppAudioMediaSource(
          url = url,
          audioFilePath = audioFilePath,
          ttsText = ttsText,
          isAuthorize = isAuthorize ?: throw Util.missingProperty("isAuthorize", "isAuthorize", reader)
      )
    } else {
      // Use the synthetic constructor so that missing properties get their default values
      val localConstructor: Constructor<AppAudioMediaSource> = this.constructorRef
          ?: AppAudioMediaSource::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters get their defaults. isAuthorize
      // has no default, so a missing one throws in both branches.
      return localConstructor.newInstance(
          url,
          audioFilePath,
          ttsText,
          isAuthorize ?: throw Util.missingProperty("isAuthorize", "isAuthorize", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppAudioMediaSource?) {
    if (value_ == null) {
      // A null value throws here, so nullable values need the nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("audioFilePath")
    stringAdapter.toJson(writer, value_.audioFilePath)
    writer.name("ttsText")
    stringAdapter.toJson(writer, value_.ttsText)
    writer.name("isAuthorize")
    booleanAdapter.toJson(writer, value_.isAuthorize)
    writer.endObject()
  }
}
