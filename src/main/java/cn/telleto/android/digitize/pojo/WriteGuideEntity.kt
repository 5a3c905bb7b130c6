/*
 * Builds styled text for one writing-guide entry. Markers are inserted after each Chinese full
 * stop, comma, semicolon and closing quote. They are then stripped one pair at a time while their
 * positions are recorded. Each recorded range gets a kai typeface span at size 15.
 */
package cn.telleto.android.digitize.pojo

import android.content.Context
import android.text.Spannable
import android.text.SpannableString

import cn.telleto.android.digitize.utils.CustomTypefaceSpan

import welderex.hub.BaselineUtils

class WriteGuideEntity {

    var content: String? = null
    var img: String? = null
    var info: String? = null


    fun getFixedFontString(context: Context?): SpannableString {

        // A null content gives an empty spannable, and no font is loaded.
        var text = content ?: return SpannableString("")
        // Each marker pair wraps a single space, so every span covers only the space added after
        // the punctuation mark.
        text = text.replace("。".toRegex(), "。<bu> </bu>")
        text = text.replace("，".toRegex(), "，<bu> </bu>")
        text = text.replace("；".toRegex(), "；<bu> </bu>")
        text = text.replace("”".toRegex(), "”<bu> </bu>")

        // Maps the start offset of each wrapped range to its end offset in the stripped text.
        val replaceLocation = HashMap<Int, Int>()
        var first = -1
        var start = 0
        var end = 0

        // 逐个去掉<bu></bu>标记并记录其包围的区间
        while (text.contains("<bu>")) {
            start = text.indexOf("<bu>")
            // Subtracting 4, the length of "<bu>", gives the end offset after the opening tag is
            // removed. For "a。<bu> </bu>b", start is 2 and "</bu>" is found at 7, so end is 3.
            // That range [2,3) covers the space in "a。 b".
            end = text.indexOf("</bu>") - 4
            text = text.replaceFirst("<bu>".toRegex(), "")
            text = text.replaceFirst("</bu>".toRegex(), "")
            replaceLocation[start] = end
            if (first < 0) {
                first = start
            }
        }

        val spannableString = SpannableString(text)
        //创建自定义字体对象
        val typefaceNyushu = BaselineUtils.loadTypeface("font/kai.ttf")

        if (replaceLocation.isNotEmpty()) {
            for (indexStart in replaceLocation.keys) {
                spannableString.setSpan(
                    CustomTypefaceSpan("kai", typefaceNyushu, 15f),
                    indexStart,
                    replaceLocation[indexStart] ?: 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // When markers were found, start and end still hold the last pair, so this repeats the
        // final range already spanned above.
        if (start >= 0 && end >= 0)
            spannableString.setSpan(
                CustomTypefaceSpan("kai", typefaceNyushu, 15f),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        return spannableString
    }

   companion object {
        private const val TAG = "WriteGuideEntity"
    }
}
