/*
 * Turns recognized speech text into the candidate list shown by the fragment, and forwards text
 * through the callback. Chinese results are reduced to Chinese characters and split one per entry.
 * A single character is expanded into every word found through its pinyin entries in the two
 * lexicon dictionaries. English results are split into words on spaces. Either way, a non-empty
 * list reveals the result area and tints the backspace, while an empty one shows a speech error
 * toast.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.DictLookupUtils
import java.util.LinkedHashSet
import java.util.regex.Pattern
import org.apache.commons.lang3.StringUtils

/**
 * Rebuilds resultList on every call. Zh mode tolerates null input; English mode requires non-null
 * input.
 */
internal suspend fun VoiceInputFragment.getAsrResult(result: String?) {
    resultList.clear()
    if (language == "zh_cn") {
        // Chinese voice input: Latin-1 characters and punctuation are dropped.
        var result = result
        if (!result.isNullOrEmpty()) {
            // Example: "你好, ok!" becomes "你好", because ASCII and Latin-1 characters, full-width
            // punctuation and ASCII punctuation are all removed.
            result =
                Pattern.compile("[\\x00-\\xff\\p{P}]").matcher(result).replaceAll("")
        }
        if (!result.isNullOrEmpty()) {
            for (c in result) {
                resultList.add(c.toString())
            }
        }
        if (resultList.isNotEmpty()) {
            if (resultList.size == 1) {
                // A single character is replaced by all words sharing its pinyin.
                val resultSet: MutableSet<String> = LinkedHashSet()
                val pinyinList = DictLookupUtils.readCommaSeparated(
                    resultList[0],
                    DictResourceLoader.getLexiconDict(".wordtopinyin")
                )
                if (!pinyinList.isNullOrEmpty()) {
                    for (pinyin in pinyinList) {
                        // Each pinyin found for the character is looked up in the reverse
                        // dictionary to collect the words that share it.
                        val temp = DictLookupUtils.readCommaSeparated(
                            pinyin as String,
                            DictResourceLoader.getLexiconDict(".pinyintoword")
                        )
                        if (!temp.isNullOrEmpty()) {
                            for (k in temp) {
                                resultSet.add(k as String)
                            }
                        }
                    }
                }
                // The list is emptied before it is refilled, so the spoken character survives only
                // if the reverse lookup returns it.
                resultList.removeAll(resultList)
                resultList.addAll(resultSet)

            } else {
                // Several characters are sent joined with no separator, for example ["你","好"]
                // gives "你好"; a single character is not sent, so the user picks from the
                // candidates instead.
                callback?.onSend(StringUtils.join(resultList, ""))
            }
            resultAdapter?.setNewData(resultList as List<Any>)
            requireView().findViewById<RelativeLayout>(R.id.rl_top_content).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.backspace).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.backspace).setColorFilter(resolveColor(R.color.theme_color))
        } else {
            WelderexAppUiApi.showToast(WelderexAppSpeechApi.getSpeechErrorMessage(7))
        }
        return
    }
    // English voice input: line breaks, commas and dots become spaces.
    var result: String = result!!
    if (!TextUtils.isEmpty(result)) {
        result = Pattern.compile("[\n,.]").matcher(
            result
        ).replaceAll(" ").trim { it <= ' ' }
    }
    if (result.isNotEmpty()) {
        // The filter drops the empty pieces left by doubled spaces, so "Hello  world" yields
        // ["Hello","world"].
        resultList.addAll(result.split(" ").filter { it.isNotEmpty() })
        // The callback receives the cleaned string with any doubled spaces, not the word list.
        callback?.onSend(result)
    }
    if (resultList.isNotEmpty()) {
        resultAdapter?.setNewData(resultList as List<Any>)
        requireView().findViewById<RelativeLayout>(R.id.rl_top_content).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.backspace).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.backspace).setColorFilter(resolveColor(R.color.theme_color))
    } else {
        WelderexAppUiApi.showToast(WelderexAppSpeechApi.getSpeechErrorMessage(7))
    }
}
