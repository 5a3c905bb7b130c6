// The stroke dialog's character model: the characters of a word, each with its
// strokes from the shipped stroke data, and the one whose strokes are played.
package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ChinesePinyinEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChineseCharViewModel : BaseViewModel() {
    /** The characters of the word, each with its pinyin and its stroke data (null when the stroke data has none). */
    val pinyinEntities = MutableLiveData<List<ChinesePinyinEntity>>()

    /** The selected character and its stroke data. */
    val svgResult = MutableLiveData<Pair<String, String>>()

    /** The position of the selected character in [pinyinEntities]; -1 before one is selected. */
    var selectedIndex = -1

    /** The characters of the word uwid, with the pinyin the dictionary gives it. */
    fun loadSvgByUwid(uwid: String) {
        viewModelScope.launch {
            val word = withContext(Dispatchers.IO) { getDictWordByUwid(uwid) }
            loadChars(word?.word, word?.pinyin)
        }
    }

    /** The characters of key, without pinyin. */
    fun loadSvgByBihuaKey(key: String) {
        viewModelScope.launch { loadChars(key, null) }
    }

    private suspend fun loadChars(text: String?, pinyin: String?) {
        val pinyins = pinyin?.trim()?.split(Regex("\\s+"))
        pinyinEntities.value = withContext(Dispatchers.IO) {
            text.orEmpty().filterNot { it.isWhitespace() }.mapIndexed { i, c ->
                ChinesePinyinEntity(c.toString(), pinyins?.getOrNull(i).orEmpty()).apply {
                    realPos = i
                    // The stroke data lists each character under its uwid: the key gives the uwid, the uwid the entry.
                    svgFileString = getCikuDataByKey(wordKey, ".svg")?.substringBefore('\t')?.let { getCikuDataByUwid(it, ".svg") }
                    noSvgFlag = svgFileString.isNullOrEmpty()
                }
            }
        }
    }

    /** Selects the character at index and hands its key and stroke data to [svgResult]. */
    fun selectSvg(index: Int) {
        val entity = pinyinEntities.value?.getOrNull(index) ?: return
        selectedIndex = index
        svgResult.value = entity.wordKey to entity.svgFileString.orEmpty()
    }
}
