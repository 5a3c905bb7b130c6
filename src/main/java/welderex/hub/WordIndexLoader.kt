/*
 * Builds the word index list and its alphabet column for the current subtitle. load keeps only the
 * ".index" ciku keys whose lowercase form starts with the app prefix plus the subtitle. For each
 * key it adds a header item named from a string resource, followed by one item per uwid that
 * points back to the key. Both lists are posted together. When the key list is null or empty, or
 * the subtitle text is empty, tempData stays null and nothing is posted.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.WordIndexV5Info
import com.welderex.framework.api.WelderexAppResApi
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import java.util.Locale

/** Filters ciku keys by book, looks up the uwids of each key and posts the index and alphabet lists. */
class WordIndexLoader(private val viewModel: WordIndexViewModel) {

    suspend fun load(scope: CoroutineScope) {
        val cData = viewModel.subtitle.value.toString()
        var dataList = viewModel.getCikuKeyList(".index")
        var tempData: ArrayList<String>? = null
        if (dataList != null && !dataList.isEmpty() && cData.length > 0) {
            tempData = ArrayList()
            val length = dataList.size
            // Both the prefix and each key are lowercased with Locale.ROOT, so the match ignores
            // case without depending on the device locale.
            val prefix = "wys_lwddgjyycd-$cData".lowercase(Locale.ROOT)
            for (i in 0 until length) {
                val data = dataList[i].lowercase(Locale.ROOT)
                if (data.startsWith(prefix)) {
                    tempData.add(dataList[i])
                }
            }
        }
        dataList = tempData
        if (dataList != null) {
            val indexList = ArrayList<WordIndexV5Info>()
            val alphabetList = ArrayList<String?>()
            for (dataPos in dataList) {
                // The resource name is the text after the last underscore: "x_y_abc" gives "abc",
                // and a key with no underscore is used whole.
                val data = dataPos.substring(dataPos.lastIndexOf("_") + 1)
                val indexItem = WordIndexV5Info()
                indexItem.name = WelderexAppResApi.getStringByName(data)
                indexItem.viewType = 0
                val name = indexItem.name
                // The alphabet gets exactly one entry per header, so its positions follow headers,
                // not rows; names longer than three characters show as "#".
                if (name != null && name.length > 3) {
                    alphabetList.add("#")
                } else {
                    alphabetList.add(indexItem.name.toString())
                }
                val uwids: List<String?>? = viewModel.getUwidListByKey(dataPos, ".index")
                indexList.add(indexItem)
                // Child rows carry only uwid and indexParentKey; only header rows get viewType 0
                // set here.
                if (uwids != null) for (uwid in uwids) {
                    val indexItem2 = WordIndexV5Info()
                    indexItem2.uwid = uwid
                    indexItem2.indexParentKey = dataPos
                    indexList.add(indexItem2)
                }
            }
            viewModel.wordIndexData.postValue(indexList)
            viewModel.alphabetData.postValue(alphabetList)
        }
    }
}
