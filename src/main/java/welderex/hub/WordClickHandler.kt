/*
 * Handles a click on a collected word by its uwid and ignores null or empty ids.
 */
package welderex.hub

import android.content.Intent
import cn.telleto.android.digitize.module.collection.ui.CollectionWordMainFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import com.welderex.framework.api.WelderexAppResApi

class WordClickHandler(private val fragment: CollectionWordMainFragment) : (String?) -> Unit {
    override fun invoke(uwid: String?) {
        if (!uwid.isNullOrEmpty()) {
            // When gType is "8027", the word opens directly in WordSearchV5Activity. Otherwise the
            // full uwids list is queued, and the detail opens at the clicked word's position.
            if (fragment.gType == "8027") {
                val bundle = Intent(fragment.requireContext(), WordSearchV5Activity::class.java)
                val wordExtraInfo = WordExtraInfo(uwid)
                bundle.putExtra("extra_data", wordExtraInfo)
                fragment.startActivity(bundle)
            } else {
                WelderexAppResApi.setUwidQueue(fragment.viewModel.uwids)
                val wordExtraInfo = WordExtraInfo(null as String?)
                // indexOf returns -1 when uwid is not in the list.
                wordExtraInfo.uwidIndex = fragment.viewModel.uwids.indexOf(uwid)
                fragment.openWordDetail(wordExtraInfo)
            }
        }
    }
}
