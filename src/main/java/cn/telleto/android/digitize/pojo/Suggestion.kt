/*
 * Presents a DictWord entry as a suggestion row, deriving headword, pronunciation symbol and
 * definition text from insideData each time they are read, so results follow whatever entry is
 * currently assigned. The two getDef forms return a Spannable from DictWord's getDefine, while
 * getDefText assembles plain text from pos, chdef and def according to a numeric mode.
 */
package cn.telleto.android.digitize.pojo

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString

class Suggestion {
    var insideData: DictWord? = null
    /**
     * Holds one of the SUGG_TYPE_ codes below, starting at SUGG_TYPE_DEFAULT.
     */
    var type: Int = SUGG_TYPE_DEFAULT
    var isFullTextSearch: Boolean = false
    var fullText: String? = null

    /**
     * A non-empty parentWord is put in brackets before word, e.g. parentWord "run" and word
     * "running" give "[run] running".
     */
    val cleanWord: String?
        get() {
            val builder = StringBuilder()
            if (insideData != null && insideData!!.parentWord != null && insideData!!.parentWord?.length != 0) {
                builder.apply {
                    append("[")
                    append(insideData?.parentWord)
                    append("] ")
                }
            }
            builder.append(word)
            return builder.toString()
        }

    val symbol: String?
        get() = insideData?.pron?.firstOrNull()?.symbol;

    val wid: String?
        get() = insideData?.uwid;

    /**
     * Only a null or empty word triggers the fallback; title and then key are chosen by null
     * checks alone, so an empty title is returned as is.
     */
    val word: String?
        get() = if (insideData != null) {
            if (insideData?.word != null && insideData?.word?.length != 0) insideData?.word
            else insideData?.title ?: insideData?.key;
        } else null

    fun getDef(showType: Int): Spannable? {
        return if (insideData != null) {
            val defStr = insideData?.getDefine(showType);
            // Without a definition, fall back to the author or the first line.
            if (defStr == null || defStr.isEmpty()) {
                // When author and firstline are both null the result is an empty Spannable, so a
                // present entry never yields null here.
                SpannableString.valueOf(SpannedString(SpannableStringBuilder().append(insideData?.author ?: (insideData?.firstline ?: ""))));
            } else defStr;
        } else null
    }

    /**
     * No fallback is applied here, unlike the single-argument form.
     */
    fun getDef(showType: Int, fullText: String?): Spannable? {
        return insideData?.getDefine(showType, fullText);
    }

    /**
     * Mode 0 appends chdef then def and a space, mode 1 prefers chdef over def, mode 2 prefers def
     * over chdef, and any other mode leaves only pos; e.g. pos "n.", empty chdef, def "book" and
     * mode 1 give "n.book ".
     */
    fun getDefText(showType: Int): String? {
        return if (insideData != null) {
            val mPos = insideData?.pos;
            val chdef = insideData?.chdef;
            val endef = insideData?.def;
            val builder = StringBuilder();
            if (mPos != null && mPos.isNotEmpty()) {
                builder.append(mPos)
            }
            when (showType) {
                0 -> {
                    builder.apply {
                        if (chdef != null && chdef.isNotEmpty()) append(chdef);
                        if (endef != null && endef.isNotEmpty()) append(endef);
                        append(" ");
                    }
                }
                1 -> {
                    builder.apply {
                        builder.apply {
                            if (chdef != null && chdef.isNotEmpty()) append(chdef, " ")
                            else if (endef != null && endef.isNotEmpty()) append(endef, " ");
                        }
                    }
                }
                2 -> {
                    builder.apply {
                        builder.apply {
                            if (endef != null && endef.isNotEmpty()) append(endef, " ")
                            else if (chdef != null && chdef.isNotEmpty()) append(chdef, " ");
                        }
                    }
                }
            }
            builder.toString();
        } else null
    }

    companion object {

        const val SUGG_TYPE_DEFAULT = 0;
        const val SUGG_TYPE_ASSIST = 1;
        const val SUGG_TYPE_HEAD = 2;
        const val SUGG_TYPE_FULLSEARCH = 3;
        const val SUGG_TYPE_REFREN = 4;
        const val SUGG_TYPE_PWORD = 5
    }
}
