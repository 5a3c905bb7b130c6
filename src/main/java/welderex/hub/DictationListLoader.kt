/*
 * Builds the dictation dictionary list. It reads the category structure from a JSON asset, turns
 * each category into a title row followed by its stored dictionaries, and marks those whose list
 * holds the target key. The result is posted to the view model's LiveData.
 */
package welderex.hub

import android.text.TextUtils
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.DictationStructureItem
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DictationListLoader(
    private val viewModel: StudyBookViewModel2,
    private val targetKey: String,
) {
    fun load() {
        // LinkedHashMap keeps the asset's category order; a repeated category keeps its first
        // position but takes its last list.
        val categoryTagList = LinkedHashMap<String, List<String>>()
        val tagBean = FileUtils.readAssetText(BaseApplication.application, "json/tingxie_structure.json")
        // A missing or empty asset leaves the map empty, so an empty list is posted.
        if (!TextUtils.isEmpty(tagBean)) {
            val tagList: List<DictationStructureItem> = GsonFactory.create()
                .fromJson(tagBean, object : TypeToken<List<DictationStructureItem>>() {}.type)

            for (data in tagList) {
                categoryTagList[data.category] = data.list
            }
        }

        val list = ArrayList<MemorizeDictInfo>()

        // Each category becomes a title row followed by its dictionaries
        for (key in categoryTagList.keys) {
            val titleInfo = MemorizeDictInfo()
            titleInfo.title = key
            titleInfo.itemType = 0
            list.add(titleInfo)
            val tags = categoryTagList[key]
            if (tags != null) {
                for (value in tags) {
                    val getDictInfo = viewModel.getCikuDataByKey(value, ".memorize")
                    // Dictionaries with no stored data are skipped, so a title row may have no
                    // entries after it.
                    if (getDictInfo != null) {
                        ResourceBuilder
                        val cikuInfo = Gson().fromJson(getDictInfo, MemorizeDictInfo::class.java)
                        // A null list counts as not added.
                        val containsTarget = cikuInfo.list?.contains(targetKey) == true
                        cikuInfo.added = containsTarget
                        list.add(cikuInfo)
                    }
                }
            }
        }

        // postValue lets this run from a background thread.
        viewModel.memorizeDictLiveData.postValue(list)
    }
}
