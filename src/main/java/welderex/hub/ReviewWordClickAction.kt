/*
 * Opens the word behind a clicked review entry. It picks which id to check by whether the gtype id
 * equals the atype id. It then checks that id with the shared RectOffsetApplier.sharedScale. If
 * the id is empty, or sharedScale is missing or rejects the id, it shows a toast for the current
 * variant and stops; otherwise it opens the word.
 */
package welderex.hub

import android.content.Context
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.welderex.collection.ui.collection.ui.CollectionReviewContentsActivity
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi

class ReviewWordClickAction(private val activity: CollectionReviewContentsActivity): (IInsideWord?) -> Unit {

    override fun invoke(word: IInsideWord?) {
        var mUwid: String? = null
        var mPuwid: String? = null
        val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
        // When the ids match, the id to check is parentID, else parentUwid, else uwid; otherwise
        // it is parentUwid, else uwid. For example, an empty parentID with parentUwid "p" checks
        // "p".
        if (gtypeId == WelderexAppEnvApi.getAtypeId().toString()) {
            if (!word?.parentID.isNullOrEmpty()) {
                mUwid = word?.parentID
            } else if (!word?.parentUwid.isNullOrEmpty()) {
                mUwid = word?.parentUwid
            } else {
                mUwid = word?.uwid
            }
        } else {
            if (!word?.parentUwid.isNullOrEmpty()) {
                mUwid = word?.parentUwid
            } else {
                mUwid = word?.uwid
            }
        }
        if (!word?.parentUwid.isNullOrEmpty()) {
            //不为空的时候才进入这个流程
            if (!word?.uwid.isNullOrEmpty()) mPuwid = word?.uwid
        }
        val context: Context = activity
        val uu = RectOffsetApplier.sharedScale
        if (mUwid.isNullOrEmpty() || uu == null || !uu.isValid(mUwid)) {
            var toastStr = ""
            toastStr = if (gtypeId == WelderexAppEnvApi.getAtypeId().toString()) {
                context.getString(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.string.collection_without_v5)
            } else {
                context.getString(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.string.collection_without_v6)
            }
            WelderexAppUiApi.showToast(toastStr)
            return
        }
        // When the ids match, the word opens by its own uwid even if a parent id was checked;
        // otherwise a present parentUwid is passed together with the uwid.
        if (gtypeId == WelderexAppEnvApi.getAtypeId().toString()) {
            RectOffsetApplier.sharedScale?.openWord(context, word?.uwid)
        } else {
            if (!word?.parentUwid.isNullOrEmpty()) {
                RectOffsetApplier.sharedScale?.openWordWithParent(context, word?.parentUwid, word?.uwid)
            } else {
                RectOffsetApplier.sharedScale?.openWordWithParent(context, word?.uwid, null)
            }
        }
    }
}
