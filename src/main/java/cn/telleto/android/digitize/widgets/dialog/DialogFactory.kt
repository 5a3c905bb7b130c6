/*
 * Builds and shows the app's dialogs from one place, so callers pass plain values instead of
 * setting up fragments or views themselves. Most entry points follow one path. They return early
 * when the host activity, fragment, context or a key value is null, create a DialogFragment, and
 * load its inputs into an arguments Bundle under string keys or onto public properties. They then
 * show it under a fixed tag on the activity's supportFragmentManager or a fragment's
 * childFragmentManager. The rest inflate common_dialog_layout or another layout into an
 * AlertDialog and report taps through a callback. Two consult shared state first: login and
 * check-in status for the exam dialog, and stored counters for the market-support prompt.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.exam.popup.ExamTodayDoneDialog
import cn.telleto.android.digitize.module.memorize.ui.ReviewPlanEditDialogFragment
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.utils.HardWareConfigData
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLearningApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BitmapShareContent
import welderex.hub.ShareContentIdHolder
import welderex.hub.CheckInReviewPlanner
import welderex.hub.ClickActionListener
import welderex.hub.NetworkSettingClickListener
import welderex.hub.DialogCancelListener
import welderex.hub.DialogDismissClickListener
import welderex.hub.EditTextDismissListener
import welderex.hub.EditTextOnShowListener
import welderex.hub.StrokeShareSource
import kotlinx.coroutines.launch

/**
 * Has no members of its own; every entry point lives in the companion, so callers use
 * DialogFactory.showX without creating an instance.
 */
class DialogFactory {

    companion object {

        /**
         * 购买成功弹窗
         */
        fun showPurchaseSuccess(activity: FragmentActivity?, grant: String?): DialogPurchaseSuccess? {
            // A null activity yields null and nothing is shown. show() only commits a fragment
            // transaction, so the returned dialog's views do not exist yet when the caller
            // receives it.
            activity ?: return null
            val dialog = DialogPurchaseSuccess()
            dialog.arguments = Bundle().apply {
                // The grant is written only when non-null, so without a grant the dialog still
                // gets a Bundle, just without the "extra_grant" key.
                grant?.let {
                    putString("extra_grant", it)
                }
            }
            dialog.show(
                activity.supportFragmentManager, "DialogPurchaseSuccess"
            )
            return dialog
        }

        /**
         * 阅读内购弹窗
         */
        fun showReadPurchase(activity: FragmentActivity?, grant: String, limitType: Int?): DialogReadPurchase? {
            activity ?: return null
            val dialog = DialogReadPurchase()
            dialog.arguments = Bundle().apply {
                putString("bundle_book_grant", grant)
                // limitType is a precondition here: a null value makes the !! throw a
                // NullPointerException while the Bundle is built, before show() is reached.
                putInt("extra_limit_type", limitType!!)
            }
            dialog.show(activity.supportFragmentManager, "DialogReadPurchase")
            return dialog
        }

        fun showShareText(activity: FragmentActivity?, text: String?) {
            activity ?: return
            var dialog = DialogShareContent()
            // Text is wrapped in StrokeShareSource and paired with the fixed shareUrl "3".
            // showShareBitmap, showShareImage and showShareStats reuse DialogShareContent with a
            // bitmap or id source instead, under the same tag.
            dialog.shareUrl = "3"
            dialog.urlSource = StrokeShareSource(text)
            dialog.show(activity.supportFragmentManager, "DialogShareContent")
        }

        fun showStrokeShow(fragment: Fragment, text: String?): DialogStrokeShow? {
            // Null and empty text both return null without showing anything, so the stroke dialog
            // is only created for text with at least one character.
            text ?: return null
            if (text.isEmpty()) {
                return null
            }
            val dialog = DialogStrokeShow.newInstance(text, true, false, ArrayList(), 0)
            // Shown on the fragment's childFragmentManager, so the dialog belongs to that fragment
            // and is removed with it, unlike the activity-hosted dialogs in this factory.
            dialog.show(fragment.childFragmentManager, "DialogStrokeShow")
            return dialog
        }

        fun showShare(
            activity: FragmentActivity?,
            shareTitle: String?,
            shareDesc: String?,
            shareImageUrl: String?,
            shareLink: String?
        ) {
            activity ?: return
            val dialog = DialogShare()
            // The share origin is fixed to "home" for every caller; the other four values pass
            // through unchanged and may be null.
            dialog.shareFrom = "home"
            dialog.shareTitle = shareTitle
            dialog.shareDesc = shareDesc
            dialog.shareImageUrl = shareImageUrl
            dialog.shareLink = shareLink
            dialog.show(activity.supportFragmentManager, "DialogShare")
        }

        fun showWordClickForEng(
            activity: FragmentActivity?,
            uwids: ArrayList<String>,
            key: String?,
            useReadingV6V7Dict: Boolean = false
        ): DialogWordClickForEng? {
            // key is checked before activity, and either being null returns null.
            // useReadingV6V7Dict defaults to false, and the flag is always written into the
            // Bundle, so callers that omit it still pass an explicit false.
            key ?: return null
            activity ?: return null
            val dialog = DialogWordClickForEng()
            dialog.arguments = Bundle().apply {
                putStringArrayList("extra_uwids", uwids)
                putString("extra_key", key)
                putBoolean("extra_use_reading_v6_v7_dict", useReadingV6V7Dict)
            }
            dialog.show(activity.supportFragmentManager, "DialogWordClickForEng")
            return dialog
        }

        fun showWordShowSearch(
            activity: FragmentActivity?,
            key: String?
        ) {
            activity ?: return
            var dialog = DialogWordShowSearch()
            dialog.arguments = Bundle().apply {
                // Unlike showWordShowForChn, a null key does not stop this method: putString
                // stores the null and the dialog is still shown.
                putString( "extra_key" , key)
            }
            dialog.show(activity.supportFragmentManager, "DialogWordShowSearch")
        }

        fun showWordShowForChn(
            activity: FragmentActivity?,
            uwids: ArrayList<String>,
            key: String?
        ): DialogWordShowForChn? {
            key ?: return null
            activity ?: return null
            val dialog = DialogWordShowForChn()
            dialog.arguments = Bundle().apply {
                putStringArrayList("extra_uwids", uwids)
                putString("extra_key", key)
            }
            dialog.show(activity.supportFragmentManager, "DialogWordShowForChn")
            return dialog
        }

        fun showWordSelfWrite(
            activity: FragmentActivity?,
            key: String
        ) {
            activity ?: return
            // The pen kit type is read from HardWareConfigData and logged before the dialog is
            // built; it is not passed to the dialog.
            var kitType = HardWareConfigData.penKitType
            WelderexLogApi.nLog("$kitType->getPenKitType() normal")
            var dialog = DialogWordSelfWrite()
            dialog.arguments = Bundle().apply {
                putString( "extra_key" , key)
            }
            dialog.show(activity.supportFragmentManager, "DialogWordSelfWrite")
        }

        fun showAddCollection(
            activity: FragmentActivity?,
            collectionType: Int,
            collectionUwid: String?
        ): DialogAddCollection? {
            // A null collectionUwid returns null before the activity is even checked. The
            // collection type goes into the Bundle as given, with no range check.
            collectionUwid ?: return null
            activity ?: return null
            var dialog = DialogAddCollection()
            dialog.arguments = Bundle().apply {
                putString( "extra_collection_uwid" , collectionUwid)
                putInt( "extra_collection_type" , collectionType)
            }
            dialog.show(activity.supportFragmentManager, "DialogAddCollection")
            return dialog
        }

        fun showAppUpgrade(
            activity: BaseActivity?,
            mustUpdate: Boolean,
            updateTitle: String?,
            updateContent: String?,
            confirmText: String?,
            cancelText: String?,
            downloadUrl: String? = null
        ) = if (activity != null && activity.resumed) {
            // The body is an if expression whose branches both yield Unit. The function returns
            // Unit whether or not a dialog appears, and when the activity is null or not resumed
            // the request is dropped, not queued.
            val dialog = DialogAppUpgrade()
            dialog.mustUpdate = mustUpdate
            dialog.updateTitle = updateTitle
            dialog.updateContent = updateContent
            dialog.confirmText = confirmText
            dialog.cancelText = cancelText
            dialog.downloadUrl = downloadUrl
            // After show(), isCancelable is set to the opposite of mustUpdate. A forced update
            // (true) gives false, so back presses and outside taps cannot close it.
            dialog.show(activity.supportFragmentManager, "DialogAppUpgrade")
            // 如果强制升级，就无法取消
            dialog.isCancelable = !mustUpdate
        } else {
            Unit
        }

        /**
         * 显示"今日任务完成"弹窗。
         * 已报名打卡营且满足条件时改走 BDC 任务完成流程，此时返回 null。
         */
        fun showExamTodayDone(
            activity: AppDispatcherActivity?,
            bookId: String?,
            isReviewMode: Boolean,
            starsCount: Int,
            callback: (() -> Unit)?,
            onDismiss: (() -> Unit)?
        ): ExamTodayDoneDialog? {
            activity ?: return null

            // Reads the "nid" field of the check-in camp registration; when the registration info
            // itself is null, the ?. yields null and the BDC branch below is skipped.
            val diamond: String? = WelderexAppLearningApi.checkInCampRegisterInfo?.optString("nid")
            val user = WelderexAppAccountApi.isLogin()
            val todayCheckIn = WelderexAppLearningApi.isTodayCheckIn()

            WelderexLogApi.nLog("[bdc] nid=$diamond bookId=$bookId isLogin=$user isReviewMode=$isReviewMode isTodayCheckIn=$todayCheckIn")

            // All six conditions must hold for the BDC path: bookId is in the review list, the
            // camp registration is active, the user is logged in, review mode is off, today's
            // check-in is not done, and nid is non-empty. With isReviewMode true, for example, the
            // method falls through to the ordinary dialog.
            if (CheckInReviewPlanner.isIndexInReviewList(bookId) && WelderexAppLearningApi.isCheckInCampRegisterActive() && user && !isReviewMode && !todayCheckIn && !diamond.isNullOrEmpty()) {
                // The BDC check runs in a coroutine started from the activity, and the method
                // returns null at once without waiting. callback and onDismiss are never invoked
                // on this path. The isNullOrEmpty check is what lets diamond be passed as a
                // non-null String.
                activity.launch {
                    activity.checkBdcTaskFinished(diamond)
                }
                return null
            }

            val dialog = ExamTodayDoneDialog()
            // Only the star count goes into the arguments Bundle. The two lambdas are set as
            // properties, so they are not restored if the framework recreates the fragment.
            dialog.arguments = bundleOf(
                "extra_stars_count" to starsCount
            )
            dialog.pendingCallback = callback
            dialog.onDismiss = onDismiss
            dialog.show(activity.supportFragmentManager, "ExamTodayDoneDialog")

            return dialog
        }

        fun showShareBitmap(
            activity: FragmentActivity?,
            shareUrl: String?,
            bitmap: Bitmap?
        ): DialogShareContent? {
            activity ?: return null
            val dialog = DialogShareContent()
            // Here the caller supplies shareUrl, while showShareImage fixes it to "0". A null
            // bitmap is still wrapped in BitmapShareContent and the dialog is shown.
            dialog.shareUrl = shareUrl
            dialog.bitmapSource = BitmapShareContent(bitmap)
            dialog.show(activity.supportFragmentManager, "DialogShareContent")
            return dialog
        }

        fun showShareImage(
            activity: FragmentActivity?,
            bitmap: Bitmap?
        ) {
            activity ?: return
            val dialog = DialogShareContent()
            dialog.shareUrl = "0"
            dialog.bitmapSource = BitmapShareContent(bitmap)
            dialog.show(activity.supportFragmentManager, "DialogShareContent")
        }

        fun showBookScanGuide(
            activity: FragmentActivity?
        ) {
            activity ?: return
            val dialog = DialogBookScanGuide()
            dialog.show(activity.supportFragmentManager, "DialogBookScanGuide")
        }

        fun showBroadcast(activity: FragmentActivity?, message: String?, callback: (() -> Unit)?) {
            activity ?: return
            val dialog = DialogBroadcastShow()
            dialog.arguments = Bundle().apply {
                putString("extra_broadcast_message", message)
                // The broadcast type is always 1 from this entry point, and a null message is
                // stored as null rather than stopping the call.
                putInt("extra_broadcast_type", 1)
            }
            dialog.callback = callback
            dialog.show(activity.supportFragmentManager, "DialogBroadcastShow")
        }

        /** Asks the user to sign on first, under an optional title; [callback] runs on confirm. */
        fun showTitledLoginDialog(
            context: Context?,
            @StringRes titleRes: Int?,
            @StringRes messageRes: Int,
            @StringRes confirmRes: Int,
            callback: ((DialogInterface) -> Unit)?
        ) = welderex.hub.DialogHelper.showCommonDialogTwoTitles(context, titleRes, messageRes, confirmRes, callback)

        /** Asks the user to sign on first; [callback] runs on confirm. */
        fun showLoginDialog(
            context: Context?,
            @StringRes messageRes: Int,
            @StringRes confirmRes: Int,
            callback: ((DialogInterface) -> Unit)?
        ) = welderex.hub.DialogHelper.showCommonDialog(context, messageRes, confirmRes, callback)

        /** [showTitledLoginDialog] under the name the pdf page uses. */
        fun showConfirmDialog2(
            context: Context?,
            @StringRes titleRes: Int?,
            @StringRes messageRes: Int,
            @StringRes confirmRes: Int,
            callback: ((DialogInterface) -> Unit)?
        ) = showTitledLoginDialog(context, titleRes, messageRes, confirmRes, callback)

        /** The robot chat's stroke (bishun) reply: the stroke dialog of [searchKey]; [factory] is this companion, as its caller passes it. */
        fun showSearchKeyDialog(factory: Companion, fragment: Fragment, searchKey: String?) = factory.showStrokeShow(fragment, searchKey)

        fun showConfirmDialog(
            context: Context?,
            @StringRes messageRes: Int?,
            @StringRes confirmRes: Int,
            callback: ((Boolean) -> Unit)?
        ) {
            // Returns silently on a null context. The layout is inflated with a null root, so its
            // root's layout parameters are not applied by the inflater.
            context ?: return

            val dialogView = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null)
            val tvTitle = dialogView.findViewById<TextView>(R.id.dialog_title_tv)
            val tvMessage = dialogView.findViewById<TextView>(R.id.dialog_message_tv)
            val btnCancel = dialogView.findViewById<TextView>(R.id.dialog_cancel_btn)
            val btnConfirm = dialogView.findViewById<TextView>(R.id.dialog_confirm_btn)

            val dialog =
                AlertDialog.Builder(context, R.style.ui_theme_dialog)
            // The title row is always hidden here. messageRes must be non-null: the !! throws
            // before the dialog is created.
            tvTitle.visibility = View.GONE
            tvMessage.setText(messageRes!!)
            btnConfirm.setText(confirmRes)
            val alertDialog = dialog.create()
            // setContentView runs after show() because AlertDialog installs its own layout when
            // first shown; a view set earlier would be replaced.
            alertDialog.show()
            alertDialog.setContentView(dialogView)

            // Cancel only dismisses; the callback is not called, so the caller hears nothing when
            // the user backs out.
            btnCancel.setOnClickListener {
                alertDialog.dismiss()
            }

            // Confirm dismisses first, then passes false to the callback, so the callback runs
            // while the dialog is already closing and may safely open another dialog.
            btnConfirm.setOnClickListener {
                alertDialog.dismiss()
                callback?.invoke(false)
            }
        }

        fun showMessageDialog(
            context: Context?,
            @StringRes titleRes: Int?,
            @StringRes messageRes: Int?,
            @StringRes confirmRes: Int,
            callback: ((Boolean) -> Unit)?
        ) {
            context ?: return

            val dialogView = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null)
            val tvTitle = dialogView.findViewById<TextView>(R.id.dialog_title_tv)
            val tvMessage = dialogView.findViewById<TextView>(R.id.dialog_message_tv)
            val btnCancel = dialogView.findViewById<TextView>(R.id.dialog_cancel_btn)
            val btnConfirm = dialogView.findViewById<TextView>(R.id.dialog_confirm_btn)

            val dialog = AlertDialog.Builder(context, R.style.ui_theme_dialog)
            // Same flow as showConfirmDialog, with the title shown only for a non-null titleRes
            // and hidden otherwise. messageRes still goes through !!, so a null message resource
            // throws.
            if (titleRes != null) {
                tvTitle.visibility = View.VISIBLE
                tvTitle.setText(titleRes)
            } else {
                tvTitle.visibility = View.GONE
            }
            tvMessage.setText(messageRes!!)
            btnConfirm.setText(confirmRes)
            val alertDialog = dialog.create()
            alertDialog.show()
            alertDialog.setContentView(dialogView)

            btnCancel.setOnClickListener {
                alertDialog.dismiss()
            }

            btnConfirm.setOnClickListener {
                alertDialog.dismiss()
                callback?.invoke(false)
            }
        }

        fun showTextDialog(
            context: Context?,
            title: String?,
            message: String?,
            positiveText: String?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeText: String?,
            negativeListener: DialogInterface.OnClickListener?
        ) {
            context ?: return
            // Uses the platform AlertDialog layout with ui_style_dialog rather than the inflated
            // common layout used by the methods around it.
            val alertDialogBuilder = AlertDialog.Builder(context, R.style.ui_style_dialog)
            alertDialogBuilder.setTitle(title)
            // The message is converted by text2Html before display, so markup in it is rendered
            // rather than shown literally.
            alertDialogBuilder.setMessage(WelderexAppStringApi.text2Html(message))
            alertDialogBuilder.setPositiveButton(positiveText, positiveListener)
            // The negative button is added only for non-empty text. A null or "" negativeText
            // gives a one-button dialog and leaves negativeListener unused.
            if (!negativeText.isNullOrEmpty()) {
                alertDialogBuilder.setNegativeButton(negativeText, negativeListener)
            }
            val alertDialog = alertDialogBuilder.show()
            // getButton is called after show() because the buttons are created only when the
            // dialog is shown. Positive is coloured main_red.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.main_red))
            // The same non-empty check guards the recolouring, so the hint colour is applied only
            // to a negative button that was actually added.
            if (!negativeText.isNullOrEmpty()) {
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.font_color_hint))
            }
        }

        fun showTitledDialog(
            context: Context?,
            title: String?,
            message: String?,
            confirmText: String?,
            callback: ((Int) -> Unit)?
        ) {
            context ?: return
            val dialogView = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null)
            val tvTitle = dialogView.findViewById<TextView>(R.id.dialog_title_tv)
            val tvMessage = dialogView.findViewById<TextView>(R.id.dialog_message_tv)
            val btnCancel = dialogView.findViewById<TextView>(R.id.dialog_cancel_btn)
            val btnConfirm = dialogView.findViewById<TextView>(R.id.dialog_confirm_btn)
            val dialog =
                AlertDialog.Builder(context, R.style.ui_theme_dialog)
            if (title != null) {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = title
            } else {
                tvTitle.visibility = View.GONE
            }
            // A null message leaves the message view with whatever text the layout defines, and a
            // null confirmText clears the button label.
            if (message != null) {
                tvMessage.text = message
            }
            btnConfirm.text = confirmText
            val alertDialog = dialog.create()
            alertDialog.show()
            alertDialog.setContentView(dialogView)
            // Callback codes: cancel passes 0 and confirm passes 3. Both dismiss before calling
            // back.
            btnCancel.setOnClickListener {
                alertDialog.dismiss()
                callback?.invoke(0)
            }
            btnConfirm.setOnClickListener {
                alertDialog.dismiss()
                callback?.invoke(3)
            }
        }

        fun showThreeLineDialog(
            context: Context?,
            title: String?,
            message: String?,
            message2: String?,
            confirmText: String?,
            callback: ((Int) -> Unit)?
        ) {
            context ?: return
            val dialogView = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null)
            val tvTitle = dialogView.findViewById<TextView>(R.id.dialog_title_tv)
            val tvMessage = dialogView.findViewById<TextView>(R.id.dialog_message_tv)
            val tvMessage2 = dialogView.findViewById<TextView>(R.id.dialog_message2_tv)
            val btnCancel = dialogView.findViewById<TextView>(R.id.dialog_cancel_btn)
            val btnConfirm = dialogView.findViewById<TextView>(R.id.dialog_confirm_btn)
            val dialog =
                AlertDialog.Builder(context, R.style.ui_theme_dialog)
            // With a title, its size is raised to 18 sp. The main message uses font_color_main and
            // the second line font_color_hint, and the second line is made visible only when
            // message2 is non-null.
            if (title != null) {
                tvTitle.textSize = 18f
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = title
            } else {
                tvTitle.visibility = View.GONE
            }
            if (message != null) {
                tvMessage.text = message
                tvMessage.setTextColor(ContextCompat.getColor(context, R.color.font_color_main))
            }
            if (message2 != null) {
                tvMessage2.visibility = View.VISIBLE
                tvMessage2.text = message2
                tvMessage2.setTextColor(ContextCompat.getColor(context, R.color.font_color_hint))
            }
            btnConfirm.text = confirmText
            btnConfirm.setTextColor(ContextCompat.getColor(context, R.color.color_review_master))
            val alertDialog = dialog.create()
            alertDialog.show()
            alertDialog.setContentView(dialogView)
            // Cancel would report 1 and confirm 2. The cancel button is hidden at the end of this
            // method, so on screen only confirm can be tapped and the callback receives 2.
            btnCancel.setOnClickListener {
                alertDialog.dismiss()
                callback?.invoke(1)
            }
            btnConfirm.setOnClickListener {
                alertDialog.dismiss()
                callback?.invoke(2)
            }
            btnCancel.visibility = View.GONE
        }

        fun showCollectionSetting(
            activity: FragmentActivity?,
            type: Int
        ): DialogCollectionShowSetting? {
            activity ?: return null
            val dialog = DialogCollectionShowSetting()
            dialog.arguments = Bundle().apply {
                putInt("type", type)
            }
            // The tag "DialogCollectionSort" differs from the class name. A findFragmentByTag
            // lookup for this dialog must use that string.
            dialog.show(activity.supportFragmentManager, "DialogCollectionSort")
            return dialog
        }

        fun showCollectionSortSetting(
            activity: FragmentActivity?,
            type: Int
        ): DialogCollectionSortSetting? {
            activity ?: return null
            val dialog = DialogCollectionSortSetting()
            dialog.arguments = Bundle().apply {
                putInt("type", type)
            }
            dialog.show(activity.supportFragmentManager, "DialogCollectionSortSetting")
            return dialog
        }

        fun showStudyWebSetting(
            activity: FragmentActivity?,
            dtype: String?
        ): DialogStudyWebSetting? {
            activity ?: return null
            // dtype goes both to the constructor and into the arguments Bundle. Only the Bundle
            // copy is kept when the framework recreates the fragment through its no-argument
            // constructor.
            val dialog = DialogStudyWebSetting(dtype)
            dialog.arguments = Bundle().apply {
                putString("extra_dtype", dtype)
            }
            dialog.show(activity.supportFragmentManager, "DialogStudyWebSetting")
            return dialog
        }

        fun showShareStats(activity: FragmentActivity?, statsValue: Int?): DialogShareContent? {
            activity ?: return null
            val dialog = DialogShareContent()
            dialog.shareUrl = "0"
            // The stats value is wrapped in ShareContentIdHolder as the id source, with shareUrl
            // fixed to "0". A null value is wrapped as well.
            dialog.idSource = ShareContentIdHolder(statsValue)
            dialog.show(activity.supportFragmentManager, "DialogShareContent")
            return dialog
        }

        fun showInputDialog(
            context: Context?,
            @StringRes titleRes: Int?,
            @StringRes hintRes: Int?,
            callback: ((String) -> Unit)?
        ) {
            context ?: return
            // This builder uses the default dialog theme, unlike the ui_theme_dialog and
            // ui_style_dialog used elsewhere in this factory.
            val dialog = AlertDialog.Builder(context)
            if (titleRes != null) {
                dialog.setTitle(titleRes)
            }

            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_input_lib_edittext, null)
            val dialogHint = dialogView.findViewById<TextView>(R.id.et_hint)
            val dialogContent = dialogView.findViewById<EditText>(R.id.et_input)
            // hintRes must be non-null: the !! throws before any dialog exists. The hint is shown
            // in a separate TextView, not as the EditText's own hint.
            dialogHint.text = context.getString(hintRes!!)

            dialog.setView(dialogView)
            // A null callback is replaced by an empty lambda, so ClickActionListener always
            // receives a function. The negative button and the dismiss listener are both bound to
            // the same EditText.
            dialog.setPositiveButton(R.string.title_confirm, ClickActionListener(dialogContent , callback ?: {}))
                .setNegativeButton(R.string.title_cancel, DialogDismissClickListener(dialogContent , 1))
            // The dismiss listener goes on the builder and is carried into the created dialog. The
            // show listener goes on the created dialog itself, before show() so that it fires.
            dialog.setOnDismissListener( EditTextDismissListener(dialogContent , 1))
            val alertDialog = dialog.create()
            alertDialog.setOnShowListener( EditTextOnShowListener(context , dialogContent))
            alertDialog.show()
            // The negative button is recoloured after show(), the first point where getButton
            // returns it.
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.font_color_main))
        }

        fun showMarketSupport(b: Boolean?, activity: BaseActivity?): DialogMarketSupport? {
            // Educational devices never get the prompt, regardless of the counters or the b flag.
            if (WelderexAppEnvApi.isEducationalDevices()) {
                return null
            }

            // An activity that is null, finishing, destroyed or not resumed returns null before
            // any stored value is read.
            if (activity == null || activity.isFinishing || activity.isDestroyed || !activity.resumed) {
                return null
            }
            // The stored values are read through SharedPreferenceDelegate by key. A missing entry
            // reads as its default: 0, 0L or false.
            val todayNum by SharedPreferenceDelegate("079_0", 0)
            val allNum by SharedPreferenceDelegate("079_1", 0)
            val showTime by SharedPreferenceDelegate("083", 0L)
            // The comparison with 24*60*60 = 86400 treats ts and the stored times as seconds. The
            // gate needs allNum <= 1, plus either todayNum <= 0 or at least 86400 since showTime.
            // For example, todayNum 1, showTime 100000, ts 190000 gives 90000 >= 86400, so with
            // allNum 0 the method goes on to the next check.
            if ((todayNum <= 0 || (WelderexAppEnvApi.ts.toLong() - showTime) >= (24 * 60 * 60)) && allNum <= 1) {
                val appLaunchTimes by SharedPreferenceDelegate("080", 0L)
                val time = WelderexAppEnvApi.ts.toLong() - appLaunchTimes
                val buy by SharedPreferenceDelegate("082", false)
                val visitTime by SharedPreferenceDelegate("081", 0)
                WelderexLogApi.info("DialogMarketSupport", "appLaunchTimes = " + appLaunchTimes + " time = " + time + " visitTime = " + visitTime)
                // && binds tighter than ||, so the first clause is (appLaunchTimes > 0 && time >=
                // 172800). Any one clause is enough. For example, appLaunchTimes 1000 and ts
                // 180000 give 179000 and show the dialog; so does buy true, visitTime 3 or b true.
                if (appLaunchTimes > 0 && time >= (2 * 24 * 60 * 60) || buy || visitTime > 2 || (b != null && b == true)) {
                    val dialog = DialogMarketSupport()
                    dialog.show(activity.supportFragmentManager, "DialogMarketSupport")
                    return dialog
                }
            }
            return null
        }

        /**
         * 显示复习计划编辑弹窗
         */
        fun showReviewPlanEdit(
            fragmentManager: FragmentManager,
            bookId: String?,
            collectionName: String? = null,
            maxWords: Int,
            showPractice: Boolean = false,
            maxLimit: Int = 0,
            customMode: Boolean = false
        ): ReviewPlanEditDialogFragment {
            // The inputs are set as properties, not arguments, so they are not restored if the
            // fragment is recreated. maxLimit defaults to 0 and customMode and showPractice to
            // false.
            val dialog = ReviewPlanEditDialogFragment().apply {
                this.bookId = bookId
                this.maxWords = maxWords
                this.collectionName = collectionName
                this.maxLimit = maxLimit
                this.customMode = customMode
                this.showPractice = showPractice
            }
            // Unlike the other entry points, this one takes the FragmentManager directly and
            // always shows and returns a dialog.
            dialog.show(fragmentManager, "ReviewPlanEditDialogFragment")
            return dialog
        }

        fun showMoveCollection(
            activity: FragmentActivity?,
            type: Int,
            sourceFid: Int,
            list: ArrayList<String>
        ): DialogMoveCollectionSubstance? {
            activity ?: return null
            // The list is copied before it goes into the Bundle. The Bundle holds the copy, so
            // later changes to the caller's list do not reach the dialog's arguments.
            val move = ArrayList<String>()
            move.addAll(list)
            val dialog = DialogMoveCollectionSubstance()
            dialog.arguments = Bundle().apply {
                putInt("type", type)
                putInt("fid", sourceFid)
                putStringArrayList("move", move)
            }
            dialog.show(activity.supportFragmentManager, "DialogMoveCollectionSubstance")
            return dialog
        }

        fun showNetworkError(context: Context?) {
            context ?: return
            val builder = AlertDialog.Builder(context, R.style.ui_theme_dialog)
            val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_network_error, null, false)
            builder.setView(view)
            // builder.show() both creates and shows the dialog. The view's listeners are attached
            // afterwards, and the close button's listener receives that dialog together with the
            // number 3.
            val dialog = builder.show()
            val couponCommit = view.findViewById<FloatingActionButton>(R.id.fab_dialog_close)
            couponCommit.setOnClickListener(DialogCancelListener(dialog , 3))
            val networkContactCustomerService = view.findViewById<TextView>(R.id.tv_dialog_commit)
            networkContactCustomerService.setOnClickListener(NetworkSettingClickListener(context))
        }

        fun showPayCtypeSelector(
            activity: FragmentActivity?,
            payTypes: List<*>?,
            callback: ((String) -> Unit)?,
            payCtype: String?
        ): DialogPayCtypeSelector? {
            activity ?: return null
            // Pay types, the current pay type and the callback are set as properties. payTypes is
            // an untyped List<*>, so the element type is not checked here.
            val dialog = DialogPayCtypeSelector()
            dialog.callback = callback
            dialog.payTypes = payTypes
            dialog.payCtype = payCtype
            dialog.show(activity.supportFragmentManager, "DialogPayCtypeSelector")
            return dialog
        }

        fun showPurchase(
            limitType: Int,
            fragment: Fragment?,
            limitTips: String?
        ): DialogPurchase? {
            // This overload and the next both show on the fragment's childFragmentManager through
            // DialogPurchase.newInstance. This one passes the tips, and the next passes null.
            fragment ?: return null
            val dialog = DialogPurchase.newInstance(limitType, limitTips)
            dialog.show(fragment.childFragmentManager, "DialogPurchase")
            return dialog
        }

        fun showPurchase(
            fragment: Fragment?,
            limitType: Int
        ): DialogPurchase? {
            fragment ?: return null
            val dialog = DialogPurchase.newInstance(limitType, null)
            dialog.show(fragment.childFragmentManager, "DialogPurchase")
            return dialog
        }

        fun showPurchase(
            activity: FragmentActivity?,
            limitType: Int,
            limitTips: String? = null
        ): DialogPurchase? {
            // The activity overload also refuses an activity that is finishing. It builds its own
            // Bundle instead of calling newInstance.
            activity ?: return null;
            if (activity.isFinishing) return null;

            val dialog = DialogPurchase()
            dialog.arguments = Bundle().apply {
                putInt("extra_limit_type", limitType)
                // The tips key is written only for non-null tips, so the default null leaves only
                // "extra_limit_type" in the Bundle.
                limitTips?.let {
                    putString("extra_limit_tips", it)
                }
            }
            dialog.show(activity.supportFragmentManager, "DialogPurchase")
            return dialog
        }
    }

}
