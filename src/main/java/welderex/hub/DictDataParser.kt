/*
 * Reads dictionary entries from a LexiconDict and decodes them into strings, integer lists or
 * Gson-parsed objects. Raw bytes are decoded as packed 4-byte integers or split on commas. Text
 * entries have their tab-separated prefix stripped before being returned or parsed as JSON. Every
 * parser returns null for a null or empty key or a missing dictionary, and the ones that catch
 * exceptions log them under the shared tag and return null.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.DictWord
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

object DictDataParser {

  /**
   * Computed on first use from the class's simple name and used for every log call in this object.
   */
  private val tag by lazy { DictDataParser::class.java.simpleName }

  /**
   * 针对key、uwid的解析
   */
  object Parsers {

    /**
     * 将slice的四段拼接成int字符串
     */
    fun decodeIntStrings(slice: ByteArray?): ArrayList<String> {
      val arr = ArrayList<String>()
      if (slice == null) return arr
      // Each group of 4 bytes becomes one value, and trailing bytes that do not fill a group are
      // dropped, so a 10-byte slice yields 2 values.
      val size = slice.size / 4
      for (i in 0 until size) {
        val offset = 4 * i
        val byteOne = slice[offset].toInt()
        val byteTwo = slice[offset + 1].toInt()
        val byteThree = slice[offset + 2].toInt()
        val byteFour = slice[offset + 3].toInt()
        // The bytes are combined big-endian into a signed Int, so [0, 0, 1, 2] gives "258" and a
        // leading 0xFF byte gives a negative number.
        arr.add("${(byteOne shl 24 and -0x1000000) + (byteTwo shl 16 and 0x00FF0000) + (byteThree shl 8 and 0x0000FF00) + (byteFour and 0x000000FF)}")
      }
      return arr
    }

    /**
     * 去掉前缀
     */
    fun stripPrefix(strData: String): String {
      var value = strData
      val start = strData.indexOf('\t')
      // Drops everything up to and including the second tab, so "a\tb\tc" becomes "c", while text
      // with fewer than two tabs is returned unchanged.
      val end = strData.indexOf('\t', start + 1)
      if (start != -1 && end != -1) {
        value = value.substring(end + 1)
      }
      return value
    }

    fun parseCommaValues(dict: LexiconDict?, key: String?): List<String>? {
      if (key.isNullOrEmpty() || dict == null) {
        return null
      }
      WelderexLogApi.info(tag, "parserValueDataByKey(): $key")
      return try {
        val valueData = dict.searchByKeyBytes(key)
        val valueString = valueData?.let { String(it, Charsets.UTF_8) }
        // A missing or empty value gives null rather than an empty list, and empty items between
        // adjacent commas are kept.
        val valueSet = valueString?.takeIf { it.isNotEmpty() }?.split(",")
        valueSet
      } catch (e: Exception) {
        WelderexLogApi.exception(tag, e)
        null
      }
    }

    fun loadDataArray(searchKey: String?, type: String, dtype: String,
                      personalise: Boolean): ArrayList<String>? {
      if (searchKey.isNullOrEmpty()) {
        return null
      }
      // findDict takes dtype before type, which is the reverse of this method's parameter order.
      val dict = DictResourceCache.findDict(dtype, type, personalise)
      val valueData = dict?.searchByKeyBytes(searchKey)
      return if (valueData == null || valueData.isEmpty()) {
        null
      } else {
        decodeIntStrings(valueData)
      }
    }

    // function 的第3位(值4)置位时使用当前 gtypeId 代替 resId
    fun loadDataArrayWithDefault(searchKey: String?, sign: String, resId: String, function: Int): ArrayList<String>? {
      // Bit value 4 picks the dictionary id, so function = 5 uses the current gtypeId while
      // function = 3 keeps resId. Personalised dictionaries are never searched on this path.
      return loadDataArray(searchKey, sign,
              if ((function and 4) != 0)
                WelderexAppEnvApi.gtypeId.toString()
              else
                resId, false)
    }

    fun splitTabValues(key: String?, dict: LexiconDict?): ArrayList<String>? {
      if (key.isNullOrEmpty() || dict == null) return null
      val data = dict.searchSameKeys(key)
      // Splitting keeps empty fields, so "x\t\ty" gives ["x", "", "y"].
      return if (data.isNullOrEmpty()) null else ArrayList(data.split("\t"))
    }

    fun parseValue(prototype: Class<*>, gson: Gson?, key: String?, dict: LexiconDict?): Any? {
      if (key.isNullOrEmpty() || dict == null) return null
      return try {
        val value = dict.searchByUwidText(key)
        val data = if (value.isNullOrEmpty()) null else stripPrefix(value)
        // A String prototype gets the stripped text back without JSON parsing. Other types are
        // parsed with Gson, and a DictWord result also stores the raw text through setWordData.
        if (prototype == String::class.java) {
          data
        } else if (!data.isNullOrEmpty()) {
          (if (gson == null) {
            AppHub.Caches.getHub()
            Gson().fromJson(data, prototype)
          } else {
            gson.fromJson(data, prototype)
          }).apply {
            if (this is DictWord) {
              setWordData(data)
            }
          }
        } else {
          null
        }
      } catch (e: Exception) {
        WelderexLogApi.exception(tag, e)
        null
      }
    }

    fun parseDictWord(gson: Gson?, key: String?, dict: LexiconDict?): Any? {
      if (key.isNullOrEmpty() || dict == null) return null
      return try {
        // Same flow as parseValue, but it looks the entry up by key text rather than uwid text and
        // always parses into DictWord.
        val value = dict.searchByKeyText(key)
        val data = if (value.isNullOrEmpty()) null else stripPrefix(value)
        if (!data.isNullOrEmpty()) {
          (if (gson == null) {
            AppHub.Caches.getHub()
            Gson().fromJson(data, DictWord::class.java)
          } else {
            gson.fromJson(data, DictWord::class.java)
          }).apply {
            if (this is DictWord) {
              setWordData(data)
            }
          }
        } else {
          null
        }
      } catch (e: Exception) {
        WelderexLogApi.exception(tag, e)
        null
      }
    }

    fun isValidTimestamp(date: String?): Boolean {
      val timestamp = date?.toIntOrNull() ?: return false
      // True only for text that parses as an Int strictly below this bound, and null or
      // non-numeric input gives false.
      return 119184000 > timestamp
    }
  }

  interface ParseCallback {

    fun onResult(start: Int, executeFlags: Int)
  }
}
