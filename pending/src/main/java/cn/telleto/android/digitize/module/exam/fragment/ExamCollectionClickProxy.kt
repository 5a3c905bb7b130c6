/*
 * Handles the collect and mastery actions of an exam word card, reading the word id from the
 * fragment's view model on each call. Collecting returns early without an id, asks unsigned users
 * to sign on unless the app is the educational-device free build, and otherwise either opens the
 * add-collection dialog or adds the word straight to the default folder. The fragment supplies the
 * dialog callbacks and the mastery callback.
 */
package cn.telleto.android.digitize.module.exam.fragment

import cn.telleto.android.digitize.module.exam.vm.ExamQuestionViewModel
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi

class ExamCollectionClickProxy(val fragment: ExamTestDetailCardFragment) {

    /***
     * 收藏单词
     *
     */
    fun toggleCollection() {
        val uwid = fragment.getViewModel().uwid
        // A null or empty word id means nothing can be collected, so the tap is ignored.
        if (uwid.isNullOrEmpty()) return
        if (!WelderexAppAccountApi.isLogin() && !WelderexAppEnvApi.isEducationalDevicesFreeApp()) {
            DialogFactory.showMessageDialog(
                fragment.context,
                null,
                R.string.add_collection_after_sign_on,
                R.string.sign_on_now,
                fragment.collectionViewCallback()
            )
            return
        }
        val itemIsCollected = DBCollectionApi.isWordInCollection(
            fragment.getViewModel().uwid
        )
        val fsid = DBCollectionApi.getDefaultCollectionFid(1)//默认收藏夹
        // An already collected word, or a default folder id equal to 99999, goes to the dialog so
        // the user chooses; its dismiss listener lets the fragment update afterwards.
        if (itemIsCollected || fsid == 99999) {
            val collectionDialog = DialogFactory.showAddCollection(
                fragment.requireActivity(),
                1,
                fragment.getViewModel().uwid
            )
            collectionDialog?.onDismissListener = fragment.collectionDismissCallback()
        } else {
            DBCollectionApi.addCollectionWord(
                1,
                fsid,
                fragment.getViewModel().uwid
            )
            // Refreshing after the direct add lets the card show the new collected state.
            fragment.getViewModel().refreshCollectStatus()
        }
    }

    /**
     * 切换【我已掌握】状态
     */
    fun onMasterish() {
        // Mastery state is changed by the view model, which reports back through the fragment's
        // callback.
        fragment.getViewModel().setMasterish(fragment.onMasterishCallback)
    }
}
