/*
 * Binds suggestion items to one of two layouts in a shared row. Type 2 items show a group header
 * whose word may carry a %1$ placeholder filled from the typed text; all other items show a word
 * line and a definition line. For the word line, the typed text becomes a case-widened regex, each
 * match in the cleaned word is rebuilt through StringFormatter.format, and an optional bracketed
 * prefix is grayed and put back in front. Typefaces are loaded on the first bind and kept for the
 * adapter's lifetime.
 */
package cn.telleto.android.digitize.module.dict.adapter

import android.graphics.Typeface
import cn.telleto.android.digitize.pojo.Suggestion
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.DictResourceCache
import welderex.hub.PreferenceProperty
import welderex.hub.StringFormatter
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class SuggestListAdapter :
    BaseQuickAdapter<Suggestion, BaseViewHolder>(R.layout.item_suggest) {
    /**
     * Display type is read from a preference with a default of 1 and passed to getDef to choose
     * the definition text.
     */
    private val showTypeDelegate = PreferenceProperty("072", 1)
    private val showType by showTypeDelegate
    private var mSymbolTypeface: Typeface? = null
    private var mLangTypeface: Typeface? = null

    override fun convert(helper: BaseViewHolder, item: Suggestion) {
        if (mSymbolTypeface == null) {
            mSymbolTypeface = DictResourceCache.loadTypeface("font/symbol.ttf")
        }
        if (mLangTypeface == null) {
            mLangTypeface = DictResourceCache.loadTypeface("font/lang.ttf")
        }

        val fullText = item.fullText
        // Type 2 selects the group layout; every other type, including 3, goes through the default
        // layout below.
        when (item.type) {
            2 -> {
                var word = item.word
                // Only a word containing the %1$ positional placeholder is formatted, so plain
                // group titles are shown as they are.
                if (word != null && word.contains("%1\$")) {
                    word = String.format(word, StringFormatter.format(fullText.toString()).toString())
                }
                helper.setTypeface(mSymbolTypeface, R.id.groupTextView)
                    .setText(
                        R.id.groupTextView,
                        WelderexAppStringApi.text2Html(word)
                    )
                    .setGone(R.id.defaultItem, false)
                    .setGone(R.id.groupItem, true)
            }
            else -> {
                val itemWordText = StringFormatter.clean(item.word.toString())

                if (item.insideData?.language.toString() == "")
                    helper.setTypeface(mSymbolTypeface, R.id.defaultWordTextView)
                else
                    helper.setTypeface(mLangTypeface, R.id.defaultWordTextView)

                var mTextHtml = StringFormatter.trim(itemWordText)

                val fullTextString = fullText.toString()
                // Matching is skipped when either the word or the typed text is empty, and the
                // trimmed word is then shown without changes.
                if (mTextHtml.isNotEmpty() && fullTextString.isNotEmpty()) {
                    // Ampersands are removed from the stripped query before it is turned into a
                    // pattern.
                    val stripFullText = StringFormatter.strip(fullTextString).toString().replace("&", "")
                    var beforeSubStr: String? = null //拼音前段字符串
                    var afterSubStr: String? = null //拼音后段字符串

                    val processMTextBuilder = StringBuilder()

                    // A leading bracketed part is wrapped in a gray font tag and set aside so
                    // matching sees only the rest; for "[n.]apple" the prefix becomes a gray
                    // "[n.]" and matching runs on "apple". With no ']' indexOf gives -1, so the
                    // gray tag wraps an empty span and the text stays whole.
                    if (mTextHtml.startsWith("[")) {
                        val temp = StringBuilder("<font color='#888888'>")
                            .append(mTextHtml.substring(0, mTextHtml.indexOf("]") + 1))
                            .append("</font>")

                        beforeSubStr = temp.toString()

                        mTextHtml = mTextHtml.substring(mTextHtml.indexOf("]") + 1)
                    }

                    if (mTextHtml.contains("")) {
                        afterSubStr = mTextHtml.substring(mTextHtml.indexOf(""))
                        mTextHtml = mTextHtml.substring(0, mTextHtml.indexOf(""))
                    }

                    // Each query character becomes a character class holding itself and its
                    // uppercase, both quoted, so "ab" matches ab, Ab, aB and AB in sequence; an
                    // uppercase query character only matches itself.
                    val sBuilder = StringBuilder("")
                    for (c in stripFullText) {
                        val cStr = c.toString().uppercase(Locale.getDefault())
                        sBuilder.append("[")
                                .append(Pattern.quote(c.toString()))
                                .append(Pattern.quote(cStr.ifEmpty { "" }))
                                .append("]")
                    }
                    val regex = sBuilder.toString()

                    val pattern = Pattern.compile(regex)
                    val matcher = pattern.matcher(mTextHtml)
                    val resultFList = ArrayList<String>()
                    val resultList = ArrayList<String>()
                    val positionFixedList = ArrayList<Int>()
                    val positionFixedListEnd = ArrayList<Int>()

                    // Collect each match together with its start and end offsets
                    while (matcher.find()) {
                        resultFList.add(matcher.group())
                        positionFixedList.add(matcher.start())
                        positionFixedListEnd.add(matcher.end())
                    }
                    if (resultFList.isNotEmpty()) {
                        // A single match either covers the whole text, which is then formatted as
                        // a whole, or is replaced at its first literal occurrence;
                        // quoteReplacement keeps any $ or \ in the formatted text from being read
                        // as group references.
                        if (resultFList.size == 1) {
                            if (mTextHtml == resultFList[0]) {
                                resultList.add(
                                    StringFormatter.format(resultFList[0]).toString()
                                )
                            } else {
                                resultList.add(
                                    Pattern.compile(Pattern.quote(resultFList[0])).matcher(mTextHtml)
                                        .replaceFirst(
                                            Matcher.quoteReplacement(StringFormatter.format(resultFList[0]).toString())
                                        )
                                )
                            }
                        } else {
                            // Several matches rebuild the text piece by piece: the lead-in before
                            // the first match, each formatted match, the gap to the next match
                            // when they are not adjacent, and the tail after the last. For "abXab"
                            // with query "ab" the pieces are "", format("ab"), "X", format("ab"),
                            // "".
                            resultList.add(mTextHtml.substring(0, positionFixedList[0]))
                            for (i in resultFList.indices) {
                                val v = mTextHtml.substring(
                                    positionFixedList[i],
                                    positionFixedListEnd[i]
                                )

                                resultList.add(StringFormatter.format(v).toString())

                                if (i + 1 < resultFList.size) {
                                    if (positionFixedListEnd[i] != positionFixedList[i + 1]) {
                                        val spanText =
                                            mTextHtml.substring(
                                                positionFixedListEnd[i],
                                                positionFixedList[i + 1]
                                            )
                                        resultList.add(spanText)
                                    }
                                } else {
                                    val textLength = mTextHtml.length
                                    val spanText =
                                        mTextHtml.substring(
                                            positionFixedListEnd[i],
                                            textLength
                                        )
                                    resultList.add(spanText)
                                }
                            }
                        }
                    }
                    // An empty resultList means no match was found, so the text is appended as it
                    // stands.
                    if (resultList.isNotEmpty()) {
                        for (str in resultList) {
                            processMTextBuilder.append(str)
                        }
                    } else {
                        processMTextBuilder.append(mTextHtml)
                    }
                    // Any text cut off after the matched part is added back at the end, and the
                    // gray bracketed prefix goes in front.
                    if (!afterSubStr.isNullOrEmpty()) {
                        processMTextBuilder.append(afterSubStr)
                    }
                    mTextHtml = if (!beforeSubStr.isNullOrEmpty()) {
                        beforeSubStr + processMTextBuilder.toString()
                    } else {
                        processMTextBuilder.toString()
                    }
                }

                // Shows the default layout, hides the group layout and gives the definition line
                // the symbol typeface.
                helper.setText(R.id.defaultWordTextView, WelderexAppStringApi.text2Html(mTextHtml))
                    .setGone(R.id.groupItem, false)
                    .setGone(R.id.defaultItem, true)
                    .setTypeface(mSymbolTypeface, R.id.defaultDefTextView)

                when (item.type) {
                    // Type 3 passes the typed text to getDef and sets the definition only when
                    // that text is non-empty; other types use the display type alone.
                    3 -> {
                        if (!fullText.isNullOrEmpty()) {
                            val def = item.getDef(showType, fullText)
                            helper.setText(R.id.defaultDefTextView, WelderexAppStringApi.text2Html(def.toString()))
                        }
                    }
                    else -> {
                        val def = item.getDef(showType)
                        helper.setText(R.id.defaultDefTextView, WelderexAppStringApi.text2Html(def.toString()))
                    }
                }
                // When the entry has both a parent word and a parent ID, the definition line is
                // overwritten with the cleaned parent word.
                if (!item.insideData?.parentWord.isNullOrEmpty() && !item.insideData?.parentID.isNullOrEmpty())
                    helper.setText(R.id.defaultDefTextView,WelderexAppStringApi.text2Html(StringBuilder("").append(StringFormatter.clean(item.insideData?.parentWord?:"")).toString()))

            }
        }
    }
}
