/*
 * Converts ServerAppInfo objects to and from JSON with Moshi, using one fixed list of 38 JSON keys
 * in a single order. The constructor looks up one delegate adapter per value type; many keys of
 * the same type share a delegate. fromJson reads each key into a local variable and notes whether
 * it was present. It then builds a default ServerAppInfo and overwrites only the properties that
 * the input supplied. toJson writes every property back under the same keys, in the same order.
 */
package cn.telleto.android.digitize.pojo

import com.welderex.framework.repo.db.pojo.AppSpreadingInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import welderex.hub.LogFormatter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds no per-call state beyond the delegates fetched from the given Moshi instance at
 * construction, so one instance can serve any number of fromJson and toJson calls.
 */
class ServerAppInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServerAppInfo>() {
  /**
   * The position of each key is the number that selectName returns, and the when branches in
   * fromJson depend on it. Adding, removing or reordering a key means changing the matching
   * branch, its mask bit and its assignment together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("servertime", "version", "durl",
      "ac", "vlimit", "sv", "svmd5", "negativeText", "positiveText", "update_title", "log_mask",
      "enable_en", "jycs", "maxAuthts", "sugg_modified_at", "questionnaire", "res_packages",
      "market_score", "market_popup", "share_info", "dict_ver", "fulu_url", "fulu_url_prefix",
      "homepage_update_ttl", "maintain", "jyctz", "bsdhtz", "ccjgyzc", "xxtg", "aimall", "aipoem",
      "noauthgoods_id", "authgoods_id", "aimallbanner", "tikuzhancover", "tftikuzhanUrl",
      "ystikuzhanUrl", "xxtg_details")


  /**
   * Serves every String property. The last argument is only the field name Moshi reports in
   * errors, so sharing this delegate with other string keys changes no parsing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "servertime")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "ac")

  /**
   * Built from Boolean::class.java, which is the primitive boolean class in Kotlin, so this
   * delegate has no use for JSON null. fromJson therefore turns a null read for any boolean key
   * into an error rather than storing it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "enable_en")

  /**
   * javaObjectType asks for the boxed Long, so an explicit JSON null for maxAuthts or
   * homepage_update_ttl is read as a null value rather than failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "maxAuthts")

  /**
   * Resolved through Types.newParameterizedType so Moshi finds an adapter for the element type.
   * Each list element is then parsed by whatever adapter OffLinePackageInfo has in the same Moshi
   * instance.
   */
  private val nullableListOfOffLinePackageInfoAdapter: JsonAdapter<List<OffLinePackageInfo>?>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java, OffLinePackageInfo::class.java), emptySet(),
      "res_packages")

  private val nullableMarketScoreInfoAdapter: JsonAdapter<MarketScoreInfo?> =
      moshi.adapter(MarketScoreInfo::class.java, emptySet(), "market_score")

  private val nullableListOfMarketPopUpInfoAdapter: JsonAdapter<List<MarketPopUpInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MarketPopUpInfo::class.java), emptySet(), "market_popup")

  private val nullableLearningShareInfoAdapter: JsonAdapter<LearningShareInfo?> =
      moshi.adapter(LearningShareInfo::class.java, emptySet(), "share_info")

  private val nullableServerMaintainInfoAdapter: JsonAdapter<ServerMaintainInfo?> =
      moshi.adapter(ServerMaintainInfo::class.java, emptySet(), "maintain")

  private val nullableAppSpreadingInfoAdapter: JsonAdapter<AppSpreadingInfo?> =
      moshi.adapter(AppSpreadingInfo::class.java, emptySet(), "xxtg_details")


  /**
   * Returns whatever LogFormatter.newStringAppend gives for these arguments; nothing in fromJson
   * or toJson reads it.
   */
  override fun toString(): String = LogFormatter.newStringAppend(35,
      "GeneratedJsonAdapter(ServerAppInfo)", "toString(...)")

  /**
   * Reads exactly one JSON object from the reader and returns a new ServerAppInfo. Keys may come
   * in any order, and a key that appears twice keeps its last value. Keys not in options are
   * skipped. A JSON null for any boolean key throws from Util.unexpectedNull. A JSON null for any
   * other key is stored as null.
   */
  override fun fromJson(reader: JsonReader): ServerAppInfo {
    // These locals hold parsed values until the whole object has been read, because the result is
    // built only after endObject.
    var servertime: String? = null
    var version: String? = null
    var durl: String? = null
    var ac: List<String>? = null
    var vlimit: String? = null
    var sv: String? = null
    var svmd5: String? = null
    var negativeText: String? = null
    var positiveText: String? = null
    var update_title: String? = null
    var log_mask: String? = null
    var enable_en: Boolean? = null
    var jycs: Boolean? = null
    var maxAuthts: Long? = null
    var sugg_modified_at: String? = null
    var questionnaire: String? = null
    var res_packages: List<OffLinePackageInfo>? = null
    var market_score: MarketScoreInfo? = null
    var market_popup: List<MarketPopUpInfo>? = null
    var share_info: LearningShareInfo? = null
    var dict_ver: String? = null
    var fulu_url: String? = null
    var fulu_url_prefix: String? = null
    var homepage_update_ttl: Long? = null
    var maintain: ServerMaintainInfo? = null
    var jyctz: Boolean? = null
    var bsdhtz: Boolean? = null
    var ccjgyzc: Boolean? = null
    var xxtg: Boolean? = null
    var aimall: Boolean? = null
    var aipoem: Boolean? = null
    var noauthgoods_id: String? = null
    var authgoods_id: String? = null
    var aimallbanner: String? = null
    var tikuzhancover: String? = null
    var tftikuzhanUrl: String? = null
    var ystikuzhanUrl: String? = null
    var xxtg_details: AppSpreadingInfo? = null
    // Bit n is set once the nullable field at option index n was present in the input
    var mask0 = 0

    // Bit n is set once the nullable field at option index n + 31 was present in the input
    var mask2 = 0


    // Fails if the next token is not the start of an object, so a top-level array or string is
    // rejected before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching key in options, or -1 when the name is not
      // among them.
      when (reader.selectName(options)) {
        0 -> {
          servertime = nullableStringAdapter.fromJson(reader)
          // Setting the bit separately from the value lets fromJson tell "present with null" apart
          // from "absent". For example, {"servertime":null} sets bit 0, so the result's servertime
          // becomes null. An input without servertime leaves bit 0 clear, so the default from
          // ServerAppInfo() stays.
          mask0 = mask0 or (1 shl 0)

        }

        1 -> {
          version = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 1)

        }

        2 -> {
          durl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 2)

        }

        3 -> {
          ac = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 3)

        }

        4 -> {
          vlimit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 4)

        }

        5 -> {
          sv = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 5)

        }

        6 -> {
          svmd5 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 6)

        }

        7 -> {
          negativeText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 7)

        }

        8 -> {
          positiveText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 8)

        }

        9 -> {
          update_title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 9)

        }

        10 -> {
          log_mask = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 10)

        }

        // No mask bit is set here. The non-null local itself marks presence, because any JSON null
        // for this key throws before the assignment.
        11 -> {
          enable_en =
              booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable_en", "enable_en", reader)

        }

        12 -> {
          jycs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jycs", "jycs", reader)

        }

        13 -> {
          maxAuthts = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 13)

        }

        14 -> {
          sugg_modified_at = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 14)

        }

        15 -> {
          questionnaire = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 15)

        }

        16 -> {
          res_packages = nullableListOfOffLinePackageInfoAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 16)

        }

        17 -> {
          market_score = nullableMarketScoreInfoAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 17)

        }

        18 -> {
          market_popup = nullableListOfMarketPopUpInfoAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 18)

        }

        19 -> {
          share_info = nullableLearningShareInfoAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 19)

        }

        20 -> {
          dict_ver = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 20)

        }

        21 -> {
          fulu_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 21)

        }

        22 -> {
          fulu_url_prefix = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 22)

        }

        23 -> {
          homepage_update_ttl = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 23)

        }

        24 -> {
          maintain = nullableServerMaintainInfoAdapter.fromJson(reader)
          mask0 = mask0 or (1 shl 24)

        }

        25 -> {
          jyctz = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jyctz", "jyctz", reader)

        }

        26 -> {
          bsdhtz = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bsdhtz", "bsdhtz", reader)

        }

        27 -> {
          ccjgyzc = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ccjgyzc", "ccjgyzc", reader)

        }

        28 -> {
          xxtg = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xxtg", "xxtg", reader)

        }

        29 -> {
          aimall = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aimall", "aimall", reader)

        }

        30 -> {
          aipoem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aipoem", "aipoem", reader)

        }

        // Indices 31 to 37 are recorded in mask2 at bit index minus 31. For example, index 33
        // (aimallbanner) sets bit 2, which is value 4.
        31 -> {
          noauthgoods_id = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 or (1 shl (31 - 31))

        }

        32 -> {
          authgoods_id = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 or (1 shl (32 - 31))

        }

        33 -> {
          aimallbanner = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 or (1 shl (33 - 31))

        }

        34 -> {
          tikuzhancover = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 or (1 shl (34 - 31))

        }

        35 -> {
          tftikuzhanUrl = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 or (1 shl (35 - 31))

        }

        36 -> {
          ystikuzhanUrl = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 or (1 shl (36 - 31))

        }

        37 -> {
          xxtg_details = nullableAppSpreadingInfoAdapter.fromJson(reader)
          mask2 = mask2 or (1 shl (37 - 31))

        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. Without it the reader would be left inside the object for the
    // caller.
    reader.endObject()

    // Starts from the no-argument constructor, so every key missing from the input keeps whatever
    // default ServerAppInfo gives it.
    val result = ServerAppInfo()

    // Each nullable property is copied only when its presence bit is set. Writing unconditionally
    // would replace defaults with null for absent keys.
    if ((mask0 and (1 shl 0)) != 0) {
      result.servertime = servertime
    }
    if ((mask0 and (1 shl 1)) != 0) {
      result.version = version
    }
    if ((mask0 and (1 shl 2)) != 0) {
      result.durl = durl
    }
    if ((mask0 and (1 shl 3)) != 0) {
      result.ac = ac
    }
    if ((mask0 and (1 shl 4)) != 0) {
      result.vlimit = vlimit
    }
    if ((mask0 and (1 shl 5)) != 0) {
      result.sv = sv
    }
    if ((mask0 and (1 shl 6)) != 0) {
      result.svmd5 = svmd5
    }
    if ((mask0 and (1 shl 7)) != 0) {
      result.negativeText = negativeText
    }
    if ((mask0 and (1 shl 8)) != 0) {
      result.positiveText = positiveText
    }
    if ((mask0 and (1 shl 9)) != 0) {
      result.update_title = update_title
    }
    if ((mask0 and (1 shl 10)) != 0) {
      result.log_mask = log_mask
    }
    // For booleans, a null local can only mean the key was absent, since a JSON null throws
    // earlier, so falling back to the current property keeps the default.
    result.enable_en = enable_en ?: result.enable_en
    result.jycs = jycs ?: result.jycs
    if ((mask0 and (1 shl 13)) != 0) {
      result.maxAuthts = maxAuthts
    }
    if ((mask0 and (1 shl 14)) != 0) {
      result.sugg_modified_at = sugg_modified_at
    }
    if ((mask0 and (1 shl 15)) != 0) {
      result.questionnaire = questionnaire
    }
    if ((mask0 and (1 shl 16)) != 0) {
      result.res_packages = res_packages
    }
    if ((mask0 and (1 shl 17)) != 0) {
      result.market_score = market_score
    }
    if ((mask0 and (1 shl 18)) != 0) {
      result.market_popup = market_popup
    }
    if ((mask0 and (1 shl 19)) != 0) {
      result.share_info = share_info
    }
    if ((mask0 and (1 shl 20)) != 0) {
      result.dict_ver = dict_ver
    }
    if ((mask0 and (1 shl 21)) != 0) {
      result.fulu_url = fulu_url
    }
    if ((mask0 and (1 shl 22)) != 0) {
      result.fulu_url_prefix = fulu_url_prefix
    }
    if ((mask0 and (1 shl 23)) != 0) {
      result.homepage_update_ttl = homepage_update_ttl
    }
    if ((mask0 and (1 shl 24)) != 0) {
      result.maintain = maintain
    }
    // Same presence rule as enable_en. Bits 25 to 30 of mask0 are never set or tested because
    // these six keys use their non-null locals instead.
    result.jyctz = jyctz ?: result.jyctz
    result.bsdhtz = bsdhtz ?: result.bsdhtz
    result.ccjgyzc = ccjgyzc ?: result.ccjgyzc
    result.xxtg = xxtg ?: result.xxtg
    result.aimall = aimall ?: result.aimall
    result.aipoem = aipoem ?: result.aipoem
    // Checks the same bit that was set during reading, so bit 0 of mask2 corresponds to option
    // index 31.
    if ((mask2 and (1 shl (31 - 31))) != 0) {
      result.noauthgoods_id = noauthgoods_id
    }
    if ((mask2 and (1 shl (32 - 31))) != 0) {
      result.authgoods_id = authgoods_id
    }
    if ((mask2 and (1 shl (33 - 31))) != 0) {
      result.aimallbanner = aimallbanner
    }
    if ((mask2 and (1 shl (34 - 31))) != 0) {
      result.tikuzhancover = tikuzhancover
    }
    if ((mask2 and (1 shl (35 - 31))) != 0) {
      result.tftikuzhanUrl = tftikuzhanUrl
    }
    if ((mask2 and (1 shl (36 - 31))) != 0) {
      result.ystikuzhanUrl = ystikuzhanUrl
    }
    if ((mask2 and (1 shl (37 - 31))) != 0) {
      result.xxtg_details = xxtg_details
    }

    return result
  }

  /**
   * Emits one JSON object with all 38 keys, in options order, so output from this method read back
   * by fromJson marks every key as present.
   */
  override fun toJson(writer: JsonWriter, value: ServerAppInfo?) {
    // A null value is rejected rather than written as JSON null. Callers that need null output
    // must wrap the adapter as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("servertime")

    // Null properties are passed to the delegate as is. Whether their names appear in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.servertime)

    writer.name("version")
    nullableStringAdapter.toJson(writer, value.version)

    writer.name("durl")
    nullableStringAdapter.toJson(writer, value.durl)

    writer.name("ac")
    nullableListOfStringAdapter.toJson(writer, value.ac)

    writer.name("vlimit")
    nullableStringAdapter.toJson(writer, value.vlimit)

    writer.name("sv")
    nullableStringAdapter.toJson(writer, value.sv)

    writer.name("svmd5")
    nullableStringAdapter.toJson(writer, value.svmd5)

    writer.name("negativeText")
    nullableStringAdapter.toJson(writer, value.negativeText)

    writer.name("positiveText")
    nullableStringAdapter.toJson(writer, value.positiveText)

    writer.name("update_title")
    nullableStringAdapter.toJson(writer, value.update_title)

    writer.name("log_mask")
    nullableStringAdapter.toJson(writer, value.log_mask)

    writer.name("enable_en")
    // Boolean properties are always written as true or false, so fromJson never needs its null
    // error path for JSON produced here.
    booleanAdapter.toJson(writer, value.enable_en)

    writer.name("jycs")
    booleanAdapter.toJson(writer, value.jycs)

    writer.name("maxAuthts")
    nullableLongAdapter.toJson(writer, value.maxAuthts)

    writer.name("sugg_modified_at")
    nullableStringAdapter.toJson(writer, value.sugg_modified_at)

    writer.name("questionnaire")
    nullableStringAdapter.toJson(writer, value.questionnaire)

    writer.name("res_packages")
    nullableListOfOffLinePackageInfoAdapter.toJson(writer, value.res_packages)

    writer.name("market_score")
    nullableMarketScoreInfoAdapter.toJson(writer, value.market_score)

    writer.name("market_popup")
    nullableListOfMarketPopUpInfoAdapter.toJson(writer, value.market_popup)

    writer.name("share_info")
    nullableLearningShareInfoAdapter.toJson(writer, value.share_info)

    writer.name("dict_ver")
    nullableStringAdapter.toJson(writer, value.dict_ver)

    writer.name("fulu_url")
    nullableStringAdapter.toJson(writer, value.fulu_url)

    writer.name("fulu_url_prefix")
    nullableStringAdapter.toJson(writer, value.fulu_url_prefix)

    writer.name("homepage_update_ttl")
    nullableLongAdapter.toJson(writer, value.homepage_update_ttl)

    writer.name("maintain")
    nullableServerMaintainInfoAdapter.toJson(writer, value.maintain)

    writer.name("jyctz")
    booleanAdapter.toJson(writer, value.jyctz)

    writer.name("bsdhtz")
    booleanAdapter.toJson(writer, value.bsdhtz)

    writer.name("ccjgyzc")
    booleanAdapter.toJson(writer, value.ccjgyzc)

    writer.name("xxtg")
    booleanAdapter.toJson(writer, value.xxtg)

    writer.name("aimall")
    booleanAdapter.toJson(writer, value.aimall)

    writer.name("aipoem")
    booleanAdapter.toJson(writer, value.aipoem)

    writer.name("noauthgoods_id")
    nullableStringAdapter.toJson(writer, value.noauthgoods_id)

    writer.name("authgoods_id")
    nullableStringAdapter.toJson(writer, value.authgoods_id)

    writer.name("aimallbanner")
    nullableStringAdapter.toJson(writer, value.aimallbanner)

    writer.name("tikuzhancover")
    nullableStringAdapter.toJson(writer, value.tikuzhancover)

    writer.name("tftikuzhanUrl")
    nullableStringAdapter.toJson(writer, value.tftikuzhanUrl)

    writer.name("ystikuzhanUrl")
    nullableStringAdapter.toJson(writer, value.ystikuzhanUrl)

    writer.name("xxtg_details")
    // Nested objects and lists are written by their own adapters from the same Moshi instance, so
    // their format follows those adapters.
    nullableAppSpreadingInfoAdapter.toJson(writer, value.xxtg_details)

    // Closes the object opened by beginObject. Every name above must be followed by exactly one
    // value before this call, or the writer rejects the sequence.
    writer.endObject()
  }
}
