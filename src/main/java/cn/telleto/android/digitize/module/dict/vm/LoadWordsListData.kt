/*
 * Builds the word list for the current mark by keeping the ".index" keys that start with a
 * lowercase prefix. For each kept key it adds a header item, followed by one item per uwid under
 * that key. It then posts these items, along with a letter list that has one entry per header.
 */
package cn.telleto.android.digitize.module.dict.vm

import cn.telleto.android.digitize.pojo.WordIndexV5Info
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import com.welderex.framework.api.WelderexAppResApi
import welderex.hub.AppInstance
import java.util.Locale

fun loadWordsListData(vm: WordIndexViewModel) = with(vm) {
    // 按当前标记筛选出以该标记开头的索引key
    val mark = currentMarkLiveData.value.toString()
    // Stays null, so nothing is posted, when no keys are returned, the key list is empty or the
    // mark is empty.
    var filtered: ArrayList<String>? = null
    getCikuKeyList(".index")?.run {
        if (isNotEmpty() && mark.isNotEmpty()) {
            filtered = ArrayList<String>()
            val prefix = ("wys_lwddgjyycd" + "-" + mark).lowercase(Locale.ROOT)
            for (i in indices) {
                val lowerCase = this[i].lowercase(Locale.ROOT)
                // Key and mark are compared in lowercase.
                if (lowerCase.startsWith(prefix)) {
                    (filtered as ArrayList<String>).add(this[i])
                }
            }
        }
    }
    filtered?.run {
        //组装实体写入
        val newList = ArrayList<WordIndexV5Info>()
        //索引字母列表
        val letter = ArrayList<String>()
        forEach {
            // Takes the text after the first underscore at or after index 6; with no such
            // underscore, indexOf gives -1 and the whole key is used.
            val enName = it.substring(it.indexOf("_", 6) + "_".length)
            DictResourceLoader.instance
            AppInstance.getInstance()
            val v5Info = WordIndexV5Info().apply {
                name = WelderexAppResApi.getStringByName(enName)
                viewType = 0
            }
            // Names longer than three characters become "#"; a null name adds the text "null".
            if ((v5Info.name?.length ?: 0) > 3) {
                letter.add("#")
            } else {
                letter.add(v5Info.name.toString())
            }
            //根据key获取具体的uwid
            val valuelist = getUwidListByKey(it, ".index")
            newList.add(v5Info)
            //把具体到uwid写入这里
            valuelist?.forEach { uwid ->
                val v5Info = WordIndexV5Info()
                v5Info.uwid = uwid
                // 带上父key
                v5Info.indexParentKey = it
                newList.add(v5Info)
            }

        }
        indexCategoryListLiveData.postValue(newList)

        // Holds one entry per header item, not one per uwid item.
        loadingLiveData.postValue(letter)
    }
}
