/*
 * Turns recognized speech text into entries of the fragment's result list and displays them. For
 * the "zh_cn" language it keeps only multi-byte, non-punctuation characters, one entry each. A
 * single character is replaced by its homophones through two index-file lookups, while several
 * characters are sent through the callback joined together. Any other language has newlines,
 * commas and periods turned into spaces, is split into words and is sent whole. Both paths then
 * refresh the adapter and show the top content and the tinted backspace, or show a toast with
 * speech error message 7 when nothing is left.
 */
package welderex.hub

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import cn.telleto.android.digitize.module.dict.ui.VoiceInputFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppUiApi

import java.util.regex.Pattern

import org.apache.commons.lang3.StringUtils

/**
 * 功能描述 语音输入处理器
 */
class VoiceInputProcessor(
    private val voiceFragment: VoiceInputFragment,
    private val inputText: String
) {
    fun process() {
        // wordList below is this same list, so clearing it first drops the previous results before
        // new entries are appended in place.
        voiceFragment.resultList.clear()
        val chinese = voiceFragment.language == "zh_cn"
        val wordList = voiceFragment.resultList
        var text = inputText
        if (chinese) {
            var words = text
            if (words.isNotEmpty()) {
                words = Pattern.compile("[\\x00-\\xff\\p{P}]").matcher(words).replaceAll("") //去除所有单字节字符和标点
            }

            if (words.isNotEmpty()) {
                // Each remaining Char becomes one entry, so "你好" gives ["你", "好"].
                for (i in words.indices) {
                    val re = words[i].toString()
                    wordList.add(re)
                }
            }

            if (wordList.isNotEmpty()) {
                if (wordList.size == 1) {
                    // 单字时按拼音查询同音字
                    val senseSet = LinkedHashSet<String>()
                    val pinyinList = IndexFileReader.queryList(
                        DataFileManager.getInstance().getFilePath(".wordtopinyin"), wordList[0]
                    )
                    if (!pinyinList.isNullOrEmpty()) {
                        for (pinyin in pinyinList) {
                            val sameSoundList = IndexFileReader.queryList(
                                DataFileManager.getInstance().getFilePath(".pinyintoword"), pinyin
                            )
                            if (!sameSoundList.isNullOrEmpty()) {
                                for (sameSound in sameSoundList) {
                                    senseSet.add(sameSound)
                                }
                            }
                        }
                    }
                    // Empties the list so only the homophones remain; if no reading or homophone
                    // is found, the list stays empty and the adapter is still given it below.
                    wordList.removeAll(wordList)
                    wordList.addAll(senseSet)
                } else {
                    // Only multi-character input is sent, joined without separators, so ["你", "好"]
                    // is sent as "你好".
                    voiceFragment.callback?.onSend(StringUtils.join(wordList, ""))
                }
                voiceFragment.resultAdapter?.setNewData(wordList)
                voiceFragment.requireView().findViewById<RelativeLayout>(R.id.rl_top_content).visibility = View.VISIBLE
                voiceFragment.requireView().findViewById<ImageView>(R.id.backspace).visibility = View.VISIBLE
                voiceFragment.requireView().findViewById<ImageView>(R.id.backspace)
                    .setColorFilter(voiceFragment.resolveColor(R.color.theme_color))
            } else {
                WelderexAppUiApi.showToast(WelderexAppSpeechApi.getSpeechErrorMessage(7))
            }
        } else {

            if (!TextUtils.isEmpty(text)) {
                // "hello, world." becomes "hello  world " and is trimmed to "hello  world".
                // Splitting on single spaces then gives an empty entry in the middle, which is dropped.
                text = Pattern.compile("[\n,.]").matcher(text).replaceAll(" ")
                // The predicate removes every leading and trailing char up to and including the
                // space, so control characters go too.
                text = text.trim { it <= ' ' } //去前后空格
            }

            if (text.isNotEmpty()) {
                val words = text.split(" ").filter { it.isNotEmpty() }
                wordList.addAll(words)
                // The callback gets the cleaned text itself, not the split words.
                voiceFragment.callback?.onSend(text)
            }

            if (wordList.isNotEmpty()) {
                voiceFragment.resultAdapter?.setNewData(wordList)
                voiceFragment.requireView().findViewById<RelativeLayout>(R.id.rl_top_content).visibility = View.VISIBLE
                voiceFragment.requireView().findViewById<ImageView>(R.id.backspace).visibility = View.VISIBLE
                voiceFragment.requireView().findViewById<ImageView>(R.id.backspace)
                    .setColorFilter(voiceFragment.resolveColor(R.color.theme_color))
            } else {
                WelderexAppUiApi.showToast(WelderexAppSpeechApi.getSpeechErrorMessage(7))
            }
        }
    }
}
