package welderex.hub

import cn.telleto.android.digitize.pojo.WordIndexHeaderInfo
import cn.telleto.android.digitize.pojo.WordIndexInfo
import cn.telleto.android.digitize.repo.database.impl.FamiliarDaoHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppAccountApi

/**
 * Loads the word index of one book or unit: its uwids come from the "<id>.index" data file (as the
 * study plans read a unit's words), filtered by the index page's filter mode (0 all, 1 not yet
 * mastered, 3 mastered, mastered being familiar level 4), under one header named [name].
 */
object IndexWordsLoader {

    /** The header of [id]'s words that pass [filterMode], with the words as its children; null when none pass. */
    @JvmStatic
    fun loadDictIndexHeaderInfo(id: String, name: String, filterMode: Int): WordIndexHeaderInfo? {
        val uwids = DictDataParser.Parsers.loadDataArrayWithDefault(id, ".index", "8207", 8) ?: return null
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        val words = when (filterMode) {
            1 -> uwids.filter { FamiliarDaoHolder.instance.findFamiliar(uid, it) != 4 }
            3 -> uwids.filter { FamiliarDaoHolder.instance.findFamiliar(uid, it) == 4 }
            else -> uwids
        }
        if (words.isEmpty()) return null
        val header = WordIndexHeaderInfo()
        header.name = name
        header.childCount = words.size
        for (uwid in words) {
            header.addSubItem(WordIndexInfo().apply { this.uwid = uwid })
        }
        return header
    }

    /** The index rows of [id]: its header (see [loadDictIndexHeaderInfo]), or no rows when no word passes. */
    @JvmStatic
    fun loadDictIndexWordsData(id: String, name: String, filterMode: Int): List<MultiItemEntity> =
        listOfNotNull(loadDictIndexHeaderInfo(id, name, filterMode))
}
