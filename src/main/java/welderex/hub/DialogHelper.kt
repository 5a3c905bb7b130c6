/*
 * Builds and shows the app's dialogs from one place: each helper either makes a dialog fragment
 * and shows it through a fragment manager, or builds an AlertDialog and shows it directly. The
 * fragment helpers fill an arguments Bundle or set fields on the new instance, then call show with
 * the host's fragment manager and a fixed tag; many return the instance, or null when there is no
 * host. The AlertDialog helpers that use common_dialog_layout create the dialog, show it, and only
 * then call setContentView, then wire the cancel and confirm views. Nothing is shared between
 * calls except the preference keys that showMarketSupport reads. showTodayDoneDialog may start a
 * coroutine that runs a check-in request instead of showing anything.
 */
package welderex.hub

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
import kotlinx.coroutines.launch

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.exam.popup.ExamTodayDoneDialog
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel
import cn.telleto.android.digitize.module.memorize.ui.ReviewPlanEditDialogFragment
import cn.telleto.android.digitize.widgets.dialog.DialogAddCollection
import cn.telleto.android.digitize.widgets.dialog.DialogAppUpgrade
import cn.telleto.android.digitize.widgets.dialog.DialogBookScanGuide
import cn.telleto.android.digitize.widgets.dialog.DialogBroadcastShow
import cn.telleto.android.digitize.widgets.dialog.DialogCollectionShowSetting
import cn.telleto.android.digitize.widgets.dialog.DialogCollectionSortSetting
import cn.telleto.android.digitize.widgets.dialog.DialogMarketSupport
import cn.telleto.android.digitize.widgets.dialog.DialogMoveCollectionSubstance
import cn.telleto.android.digitize.widgets.dialog.DialogPayCtypeSelector
import cn.telleto.android.digitize.widgets.dialog.DialogPurchase
import cn.telleto.android.digitize.widgets.dialog.DialogPurchaseSuccess
import cn.telleto.android.digitize.widgets.dialog.DialogReadPurchase
import cn.telleto.android.digitize.widgets.dialog.DialogShare
import cn.telleto.android.digitize.widgets.dialog.DialogShareContent
import cn.telleto.android.digitize.widgets.dialog.DialogStrokeShow
import cn.telleto.android.digitize.widgets.dialog.DialogStudyWebSetting
import cn.telleto.android.digitize.widgets.dialog.DialogWordClickForEng
import cn.telleto.android.digitize.widgets.dialog.DialogWordSelfWrite
import cn.telleto.android.digitize.widgets.dialog.DialogWordShowForChn
import cn.telleto.android.digitize.widgets.dialog.DialogWordShowSearch
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLearningApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.log.api.WelderexLogApi

/**
 * 描述：应用内对话框工厂，封装常用 DialogFragment 与 AlertDialog 的创建与显示。
 * 原理：各 showXxx 内部 new DialogXxx() → 塞 Bundle 参数 → setArguments → show(fragmentManager, tag)。
 */
class DialogHelper {

    /** The two buttons of a common dialog: left is cancel, right is confirm. */
    interface DialogCallback {
        /**
         * Receives the tap on the cancel view; the dialog is nullable because the adapter overload
         * passes it through a safe cast to android.app.Dialog.
         */
        fun onLeftBtnClick(dialog: android.app.Dialog?)
        /**
         * Receives the tap on the confirm view, which is then dismissed by
         * showCommonDialogWithCallback itself.
         */
        fun onRightBtnClick(dialog: android.app.Dialog?)
    }

    companion object DialogFactory {
        private const val PREF_QUESTION_TODAY = "079_0"//当日答题数量
        private const val PREF_QUESTION_ALL = "079_1"//所有答题数量
        /**
         * These six keys are used only by showMarketSupport, and only read there, through
         * PreferenceProperty delegates; nothing in this class writes them.
         */
        private const val PREF_QUESTION_SHOW_TIME = "083"
        private const val PREF_START_APP_TIME = "080"
        private const val PREF_BUY = "082"
        private const val PREF_VISIT_TIME = "081"

        /**
         * Inside activity?.let, the return exits the whole function, so the trailing return null
         * is reached only when activity is null. Only the arguments Bundle is restored by
         * FragmentManager if the fragment is recreated; isRenewal is a field set on this instance
         * alone.
         */
        fun showPurchaseSuccess(
            activity: FragmentActivity?,
            grant: String?,
            isRenewal: Boolean = false): DialogPurchaseSuccess? {
            activity?.let {
                return DialogPurchaseSuccess().apply {
                    arguments = Bundle().apply {
                        // A null grant leaves the "extra_grant" key out of the Bundle rather than
                        // storing null.
                        grant?.let { putString("extra_grant", it) }
                    }
                    this.isRenewal = isRenewal
                    show(it.supportFragmentManager, "DialogPurchaseSuccess")
                }
            }
            return null
        }

        /**
         * 显示阅读购买弹窗
         */
        fun showReadPurchase(
            activity: FragmentActivity?,
            grant: String,
            limitType: Int?
        ): DialogReadPurchase? {
            // The grant is always stored under "bundle_book_grant"; "extra_limit_type" is added
            // only when limitType is non-null, so the dialog sees either a real value or no key at
            // all.
            activity?.let {
                return DialogReadPurchase().apply {
                    arguments = Bundle().apply {
                        putString("bundle_book_grant", grant)
                        limitType?.let { v ->
                            putInt("extra_limit_type", v)
                        }
                    }
                    show(it.supportFragmentManager, "DialogReadPurchase")
                }
            }
            return null
        }

        /**
         * Nothing is returned, so callers can't reach the dialog; the content string goes through
         * ShareContentData rather than the arguments Bundle.
         */
        fun showShareContent(activity: FragmentActivity?, content: String?) {
            activity?.let {
                DialogShareContent().apply {
                    shareType = "3"
                    data = ShareContentData(content)
                    show(it.supportFragmentManager, "DialogShareContent")
                }
            }
        }

        /** The word page's share dialog for [uwid], opened as the word pages' share button opens it ([word] is not needed for it). */
        fun showWordShare(activity: FragmentActivity?, uwid: String, word: cn.telleto.android.digitize.pojo.DictWord?) {
            // Returns early with no dialog when there is no activity; the share URL is built from
            // the same uwid that goes into the provider.
            activity ?: return
            DialogShareContent().apply {
                shareType = "1"
                shareProvider = ShareContentProvider(uwid, SearchSuggestViewModel.buildShareUrl(uwid))
                show(activity.supportFragmentManager, "DialogShareContent")
            }
        }

        fun showStrokeShow(fragment: BaseFragment, text: String?): DialogStrokeShow? {
            // isNullOrEmpty covers both null and "", so either gives null and no dialog; otherwise
            // the non-null text is smart-cast for newInstance.
            return if (text.isNullOrEmpty()) null else {
                var dialogFragment = DialogStrokeShow.newInstance(text, true, false, ArrayList(), 0)
                // The dialog is a child of the fragment, so it is shown through
                // childFragmentManager and goes away with that fragment.
                dialogFragment.show(fragment.childFragmentManager, "DialogStrokeShow")
                dialogFragment
            }
        }

        fun showShare(
            activity: AppBaseActivity?,
            shareTitle: String?,
            shareDescription: String?,
            shareUrl: String?,
            imgUrl: String?
        ) {
            // Every share field is copied as given, nulls included; the tag "DialogShare" is what
            // this dialog can later be found by.
            activity?.let {
                DialogShare().apply {
                    shareType = "home"
                    title = shareTitle
                    description = shareDescription
                    this.shareUrl = shareUrl
                    this.imageUrl = imgUrl
                    show(it.supportFragmentManager, "DialogShare")
                }
            }
        }



        fun showWordClickForEng(
            activity: FragmentActivity?,
            uwids: ArrayList<String>,
            key: String?
        ): DialogWordClickForEng? {
            // The key check comes first, so a null key returns null even when the activity is
            // present.
            if (key == null) {
                return null
            }
            activity?.let {
                return DialogWordClickForEng().apply {
                    arguments = Bundle().apply {
                        // The uwids list is put into the Bundle as passed; it is not copied here.
                        putStringArrayList("extra_uwids", uwids)
                        putString("extra_key", key)
                    }
                    show(it.supportFragmentManager, "DialogWordClickForEng")
                }
            }
            return null
        }



        /**
         * Unlike the other word dialogs this one returns nothing and needs a non-null key.
         */
        fun showWordShowSearch(activity: FragmentActivity?, key: String) {
            activity?.let {
                DialogWordShowSearch().apply {
                    arguments = Bundle().apply {
                        putString("extra_key", key)
                    }
                    show(it.supportFragmentManager, "DialogWordShowSearch")
                }
            }
        }



        fun showWordShowForChn(
            activity: FragmentActivity?,
            uwids: ArrayList<String>,
            key: String?
        ): DialogWordShowForChn? {
            // Same flow as showWordClickForEng with the same "extra_uwids" and "extra_key" keys;
            // only the dialog class and tag differ.
            if (key == null)
                return null
            activity?.let {
                return DialogWordShowForChn().apply {
                    arguments = Bundle().apply {
                        putStringArrayList("extra_uwids", uwids)
                        putString("extra_key", key)
                    }
                    show(it.supportFragmentManager, "DialogWordShowForChn")
                }
            }
            return null
        }



        /**
         * A null key is still put under "extra_key", since putString stores null values.
         */
        fun showWordSelfWrite(activity: FragmentActivity?, key: String?) {
            activity?.let {
                WelderexLogApi.nLog(PenKitHelper.logTag + "->getPenKitType() normal")
                DialogWordSelfWrite().apply {
                    arguments = Bundle().apply {
                        putString("extra_key", key)
                    }
                    show(it.supportFragmentManager, "DialogWordSelfWrite")
                    // isSelectable is assigned on the instance after show has been called.
                    isSelectable = false
                }
            }
        }

        fun showAddCollection(
            activity: FragmentActivity?,
            type: Int,
            uwid: String?
        ): DialogAddCollection? {
            // A null uwid returns null before the activity is looked at; type is always stored
            // alongside it under "extra_collection_type".
            if (uwid == null) {
                return null
            }
            activity?.let {
                return DialogAddCollection().apply {
                    arguments = Bundle().apply {
                        putString("extra_collection_uwid", uwid)
                        putInt("extra_collection_type", type)
                    }
                    show(it.supportFragmentManager, "DialogAddCollection")
                }
            }
            return null
        }

        /**
         * Show app upgrade dialog
         */
        fun showAppUpgrade(
            activity: BaseActivity?,
            isForce: Boolean,
            title: String?,
            message: String?,
            confirmText: String?,
            cancelText: String?,
            downloadUrl: String? = null
        ) {
            // No dialog is shown unless the activity exists and its resumed flag is true; the call
            // then returns silently.
            if (activity == null || !activity.resumed) return
            DialogAppUpgrade().apply {
                this.isForced = isForce
                this.title = title
                this.message = message
                this.confirmText = confirmText
                this.cancelText = cancelText
                this.downloadUrl = downloadUrl
                this.downloadPath = null
                show(activity.supportFragmentManager, "DialogAppUpgrade")
                // Cancelable is the inverse of isForce: a forced upgrade can't be closed with back
                // or an outside tap, an optional one can.
                setCancelable(!isForce)
            }
        }

        /**
         * Show "today done" dialog or register check-in camp.
         *
         * Logic:
         * - If the book is in the check-in camp book list, the camp registration is active,
         *   the user is logged in, not in review mode, not checked in today and a camp nid
         *   is present → register check-in camp
         * - Otherwise → show ExamTodayDoneDialog with given star count
         */
        fun showTodayDoneDialog(
            activity: BaseActivity,
            bookUuid: String?,
            isReviewMode: Boolean,
            starCount: Int,
            onDoneCallback: (() -> Unit)?,
            onSkipCallback: (() -> Unit)?
        ): ExamTodayDoneDialog? {
            // The camp nid comes from the register info object; when that object is null,
            // registerNid is null and the camp branch can't be taken.
            val campInfo = WelderexAppLearningApi.getCheckInCampRegisterInfo()
            val registerNid = campInfo?.optString("nid")

            val isLogin = WelderexAppAccountApi.isLogin()
            val isTodayCheckIn = WelderexAppLearningApi.isTodayCheckIn()

            WelderexLogApi.nLog(
                "[bdc] nid=$registerNid bookId=$bookUuid isLogin=$isLogin" +
                " isReviewMode=$isReviewMode isTodayCheckIn=$isTodayCheckIn"
            )

            // All six conditions must hold for the camp branch; for example a logged-in user
            // outside review mode who has not checked in today, with a book in the camp list, an
            // active registration and nid "x", goes to registration, while the same user with
            // isTodayCheckIn true gets the done dialog. The isNullOrEmpty check also smart-casts
            // registerNid to String for the call below.
            val shouldRegisterCamp = ExamIndexViewModel.isInCampBookList(bookUuid) &&
                WelderexAppLearningApi.isCheckInCampRegisterActive() &&
                isLogin && !isReviewMode && !isTodayCheckIn &&
                !registerNid.isNullOrEmpty()

            if (shouldRegisterCamp) {
                // The request runs in a coroutine launched on the activity, and null is returned
                // at once, so in this branch neither callback is attached and no dialog is shown
                // by this method.
                activity.launch {
                    registerCheckInCamp(activity, registerNid)
                }
                return null
            }

            val dialog = ExamTodayDoneDialog().apply {
                // The star count travels in the arguments Bundle, while both callbacks are fields
                // on the instance and may be null.
                arguments = bundleOf("extra_stars_count" to starCount)
                this.onDoneCallback = onDoneCallback
                this.onSkipCallback = onSkipCallback
            }
            dialog.show(activity.supportFragmentManager, "ExamTodayDoneDialog")
            return dialog
        }

        /**
         * Clocks the user in to the check-in camp [nid] (records today's check-in and reports it).
         */
        private suspend fun registerCheckInCamp(activity: BaseActivity, nid: String) {
            try {
                // The request is invoked on Dispatchers.IO and the result comes back to the
                // launching context; only its state and msg are logged, nothing else is done with
                // it.
                val result = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { CheckInRequest(nid)() }
                WelderexLogApi.nLog("[bdc] registerCheckInCamp nid=$nid state=${result.state} msg=${result.msg}")
            } catch (e: Exception) {
                // Any Exception from the request is logged and swallowed, so a failed check-in
                // leaves no trace beyond the log line.
                WelderexLogApi.nLog("[bdc] registerCheckInCamp nid=$nid failed: $e")
            }
        }

        /**
         * The type string is passed through unchanged, unlike the other share helpers that fix it.
         */
        fun showShareContentWithBitmap(
            activity: FragmentActivity?,
            type: String,
            bitmap: Bitmap?): DialogShareContent? {
            activity?.let {
                return DialogShareContent().apply {
                    this.shareType = type
                    // The anonymous provider returns the captured bitmap on every call, so the
                    // dialog sees exactly the object passed in, possibly null.
                    this.bitmapSource = object : DialogShareContent.BitmapProvider {
                        override fun getBitmap(): Bitmap? {
                            return bitmap
                        }
                    }
                    show(it.supportFragmentManager, "DialogShareContent")
                }
            }
            return null
        }

        /**
         * Shares a bitmap through the share content dialog.
         */
        fun showShareBitmap(activity: AppBaseActivity?, bitmap: Bitmap?) {
            // Shares use type "0" with the bitmap wrapped in BitmapShareContent; a null activity
            // means nothing is shown.
            activity?.let {
                DialogShareContent().apply {
                    shareType = "0"
                    bitmapSource = BitmapShareContent(bitmap)
                    show(it.supportFragmentManager, "DialogShareContent")
                }
            }
        }

        /** Another name for [showShareBitmap] (the web page's picture share). */
        fun showSharePicture(activity: AppBaseActivity?, bitmap: Bitmap?) = showShareBitmap(activity, bitmap)

        /**
         * The guide dialog takes no arguments and nothing is returned.
         */
        fun showBookScanGuide(activity: FragmentActivity?) {
            activity?.let {
                DialogBookScanGuide().show(
                    it.supportFragmentManager,
                    "DialogBookScanGuide")
            }
        }

        /**
         * The broadcast type is always 1 from this helper; onDismiss is held as a field on the
         * dialog instance.
         */
        fun showBroadcast(activity: FragmentActivity?, message: String, onDismiss: () -> Unit) {
            activity?.let {
                DialogBroadcastShow().apply {
                    arguments = Bundle().apply {
                        putString("extra_broadcast_message", message)
                        putInt("extra_broadcast_type", 1)
                    }
                    this.onDismiss = onDismiss
                    show(it.supportFragmentManager, "DialogBroadcastShow")
                }
            }
        }

        fun showCommonDialog(
            context: Context?,
            @StringRes contentId: Int?,
            @StringRes buttonTextId: Int,
            positiveButtonCallback: ((dialogInterface: android.content.DialogInterface) -> Unit)?
        ) {
            // A null context returns before anything is inflated. This variant always hides the
            // title and sets content only when contentId is non-null, leaving the layout's own
            // text otherwise.
            context ?: return
            val view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null)
            val tvTitle: TextView = view.findViewById(R.id.dialog_title_tv)
            val tvContent: TextView = view.findViewById(R.id.dialog_message_tv)
            val tvCancel: View = view.findViewById(R.id.dialog_cancel_btn)
            val tvConfirm: TextView = view.findViewById(R.id.dialog_confirm_btn)
            val mAlertDialog = AlertDialog.Builder(context, R.style.ui_theme_dialog)
            tvTitle.visibility = View.GONE
            contentId?.let { tvContent.setText(it) }
            tvConfirm.setText(buttonTextId)
            val mDialog = mAlertDialog.create()
            // AlertDialog installs its own content when it is first shown, so setContentView must
            // come after show; done the other way round, the inflated layout would be replaced.
            mDialog.show()
            mDialog.setContentView(view)
            // Cancel only dismisses; no callback is told about it.
            tvCancel.setOnClickListener { mDialog.dismiss() }
            tvConfirm.setOnClickListener {
                // The callback gets the dialog as its DialogInterface before the dismiss, so it
                // can still read the dialog's state.
                positiveButtonCallback?.invoke(mDialog)
                mDialog.dismiss()
            }
        }

        /**
         * Forwards to showCommonDialogTwoTitles: contentId becomes the title and contentIdTwo the
         * message.
         */
        fun showCommonDialog(
            context: Context?,
            @StringRes contentId: Int?,
            @StringRes contentIdTwo: Int?,
            @StringRes buttonTextId: Int,
            positiveButtonCallback: ((dialogInterface: android.content.DialogInterface) -> Unit)?
        ) = showCommonDialogTwoTitles(context, contentId, contentIdTwo, buttonTextId, positiveButtonCallback)

        fun showCommonDialogTwoTitles(
            context: Context?,
            @StringRes contentId: Int?,
            @StringRes message: Int?,
            okText: Int,
            clickOkCallback: ((dialogInterface: android.content.DialogInterface) -> Unit)?
        ) {
            // The parameters are renamed to the names the shared body below uses; message is the
            // second text, shown in the message view.
            val contentIdTwo = message
            val buttonTextId = okText
            val positiveButtonCallback = clickOkCallback
            context ?: return
            val view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null)
            val tvTitle: TextView = view.findViewById(R.id.dialog_title_tv)
            val tvContent: TextView = view.findViewById(R.id.dialog_message_tv)
            val tvCancel: View = view.findViewById(R.id.dialog_cancel_btn)
            val tvConfirm: TextView = view.findViewById(R.id.dialog_confirm_btn)
            val mAlertDialog = AlertDialog.Builder(context, R.style.ui_theme_dialog)
            // The let block ends with setText, which returns Unit, so the elvis branch runs only
            // when contentId is null and then hides the title.
            contentId?.let {
                tvTitle.visibility = View.VISIBLE
                tvTitle.setText(it)
            } ?: let { tvTitle.visibility = View.GONE }
            // A null message leaves the message view with whatever text the layout gives it.
            contentIdTwo?.let { tvContent.setText(it) }
            tvConfirm.setText(buttonTextId)
            val mDialog = mAlertDialog.create()
            // As in showCommonDialog, show must come before setContentView so the custom layout is
            // not replaced.
            mDialog.show()
            mDialog.setContentView(view)
            tvCancel.setOnClickListener { mDialog.dismiss() }
            tvConfirm.setOnClickListener {
                positiveButtonCallback?.invoke(mDialog)
                mDialog.dismiss()
            }
        }

        /** A titled confirm prompt (texts given): hands on to showAlertDialog with no negative button. */
        fun showConfirmDialog(
            context: Context?,
            title: String?,
            content: String?,
            positiveButton: String?,
            positiveListener: (DialogInterface?, Int) -> Unit
        ) = showAlertDialog(context, title, content, positiveButton, DialogInterface.OnClickListener { d, w -> positiveListener(d, w) }, null, null)

        /** A titled confirm prompt (resource ids): the common two-line dialog, confirm hands it on. */
        fun showConfirmDialog(
            context: Context?,
            @StringRes title: Int,
            @StringRes content: Int,
            @StringRes positiveButton: Int,
            positiveListener: (DialogInterface?) -> Unit
        ) = showCommonDialogTwoTitles(context, title, content, positiveButton) { positiveListener(it) }

        fun showAlertDialog(
            context: Context?,
            title: String?,
            content: String?,
            positiveButton: String?,
            positiveListener: DialogInterface.OnClickListener,
            negativeButton: String?,
            negativeListener: DialogInterface.OnClickListener?
        ) {
            // Unlike the common-layout helpers, this one uses the builder's own buttons and the
            // ui_style_dialog style.
            context ?: return
            val builder = AlertDialog.Builder(context, R.style.ui_style_dialog)
            builder.setTitle(title)
            // The content goes through WelderexAppStringApi.text2Html before it is used as the
            // message.
            builder.setMessage(WelderexAppStringApi.text2Html(content))
            builder.setPositiveButton(positiveButton, positiveListener)
            // A null or empty negative label means no negative button; a non-empty label is added
            // even if its listener is null.
            if (!negativeButton.isNullOrEmpty()) {
                builder.setNegativeButton(negativeButton, negativeListener)
            }
            // getButton is called only after builder.show(), since the dialog's buttons are set up
            // by then; the positive one is always recolored.
            val dialog = builder.show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.main_red))
            // The negative button is recolored under the same condition it was added, so both
            // checks must stay in step.
            if (!negativeButton.isNullOrEmpty()) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.font_color_hint))
            }
        }

        /**
         * The forced-upgrade prompt: it can't be cancelled; the positive button opens the app's
         * store page, the negative one (shown when given) closes the screen.
         */
        fun showForceUpdateDialog(
            activity: android.app.Activity?,
            title: String?,
            content: String?,
            positiveButton: String?,
            negativeButton: String?
        ) {
            // Cancelable is false, so back and outside taps don't close it; only the negative
            // button, when present, ends the activity.
            activity ?: return
            val builder = AlertDialog.Builder(activity, R.style.ui_style_dialog)
                .setTitle(title)
                .setMessage(WelderexAppStringApi.text2Html(content))
                .setCancelable(false)
                .setPositiveButton(positiveButton, null)
            if (!negativeButton.isNullOrEmpty()) {
                builder.setNegativeButton(negativeButton) { _, _ -> activity.finish() }
            }
            val dialog = builder.show()
            // The positive button's listener is set on the shown button so that a tap leaves the
            // dialog open.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                try {
                    activity.startActivity(
                        android.content.Intent(
                            android.content.Intent.ACTION_VIEW,
                            android.net.Uri.parse("market://details?id=" + activity.packageName)
                        )
                    )
                } catch (e: android.content.ActivityNotFoundException) {
                    WelderexLogApi.exception("DialogHelper", e)
                }
            }
        }

        /** Asks a logged-out user who has purchases to sign in; onClose runs when the dialog closes. */
        fun showLoginGuide(context: Context?, onClose: (() -> Unit)?) {
            // The title is passed as null, so the common layout's title view is hidden.
            context ?: return
            showCommonDialogWithCallback(
                context,
                null,
                context.getString(R.string.bind_purchase_info_with_login),
                context.getString(R.string.sign_on_now)
            ) { dialog, button ->
                dialog.dismiss()
                if (button == DialogInterface.BUTTON_POSITIVE) {
                    // A context that is not an Activity reaches openAccountModule as null through
                    // the safe cast.
                    cn.telleto.android.digitize.app.BaseApplication.openAccountModule(
                        context as? android.app.Activity, null, null, null
                    )
                }
                // onClose runs after either button, after the account module was asked to open on
                // the positive path.
                onClose?.invoke()
            }
        }

        /** A server maintenance notice; its button closes the dialog. */
        fun showMaintainDialog(activity: android.app.Activity?, notice: cn.telleto.android.digitize.pojo.ServerMaintainInfo) {
            // The positive listener is null, so the builder's default handling dismisses the
            // dialog on tap; the label falls back to R.string.ok only when notice.button is null,
            // not when it is empty.
            activity ?: return
            AlertDialog.Builder(activity, R.style.ui_style_dialog)
                .setTitle(notice.title)
                .setMessage(WelderexAppStringApi.text2Html(notice.content))
                .setPositiveButton(notice.button ?: activity.getString(R.string.ok), null)
                .show()
        }

        /** A server maintenance notice that closes the app: it can't be cancelled and its button ends the app's screens. */
        fun showMaintainExitDialog(activity: android.app.Activity?, notice: cn.telleto.android.digitize.pojo.ServerMaintainInfo) {
            // Cancel is off, so the button is the only way out; finishAffinity finishes this
            // activity and the ones below it in the task that share its affinity.
            activity ?: return
            AlertDialog.Builder(activity, R.style.ui_style_dialog)
                .setTitle(notice.title)
                .setMessage(WelderexAppStringApi.text2Html(notice.content))
                .setCancelable(false)
                .setPositiveButton(notice.button ?: activity.getString(R.string.exit_app)) { _, _ ->
                    activity.finishAffinity()
                }
                .show()
        }

        /**
         * A notice with a positive button (its callback runs on tap) and, when a label is given,
         * a negative one.
         */
        fun showNoticeFlashLastPageDialog(
            activity: android.app.Activity?,
            title: String?,
            content: String?,
            positiveButton: String?,
            onPositive: () -> Unit,
            negativeButton: String?,
            onNegative: (() -> Unit)?
        ) {
            // A null positive label falls back to R.string.ok; the builder's buttons dismiss the
            // dialog after the callbacks run.
            activity ?: return
            val builder = AlertDialog.Builder(activity, R.style.ui_style_dialog)
                .setTitle(title)
                .setMessage(WelderexAppStringApi.text2Html(content))
                .setPositiveButton(positiveButton ?: activity.getString(R.string.ok)) { _, _ -> onPositive() }
            // The negative button is added only for a non-empty label; its callback may still be
            // null, in which case the tap just closes the dialog.
            if (!negativeButton.isNullOrEmpty()) {
                builder.setNegativeButton(negativeButton) { _, _ -> onNegative?.invoke() }
            }
            builder.show()
        }

        fun showCommonDialogWithCallback(
            context: Context?,
            titleText: String?,
            messageText: String?,
            buttonText: String,
            callback: ((dialog: DialogInterface, button: Int) -> Unit)?
        ) {
            // A null title hides the title view; a null message leaves the layout's message text.
            context ?: return
            val view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null)
            val tvTitle: TextView = view.findViewById(R.id.dialog_title_tv)
            val tvContent: TextView = view.findViewById(R.id.dialog_message_tv)
            val tvCancel: View = view.findViewById(R.id.dialog_cancel_btn)
            val tvConfirm: TextView = view.findViewById(R.id.dialog_confirm_btn)
            val mAlertDialog = AlertDialog.Builder(context, R.style.ui_theme_dialog)
            titleText?.let {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = it
            } ?: let { tvTitle.visibility = View.GONE }
            messageText?.let { tvContent.text = it }
            tvConfirm.text = buttonText
            val mDialog = mAlertDialog.create()
            // show precedes setContentView for the same reason as in showCommonDialog.
            mDialog.show()
            mDialog.setContentView(view)
            // The negative tap only reaches the callback and does not dismiss, so the callback
            // must close the dialog itself; with a null callback the cancel tap does nothing.
            tvCancel.setOnClickListener { callback?.invoke(mDialog, DialogInterface.BUTTON_NEGATIVE) }
            tvConfirm.setOnClickListener {
                // The positive tap calls the callback first and then dismisses, so the callback
                // sees an open dialog.
                callback?.invoke(mDialog, DialogInterface.BUTTON_POSITIVE)
                mDialog.dismiss()
            }
        }

        /** The same dialog for callers that pass a [DialogCallback]: cancel goes to onLeftBtnClick, confirm to onRightBtnClick. */
        fun showCommonDialogWithCallback(
            context: Context?,
            title: String?,
            message: String?,
            positiveText: String,
            callback: DialogCallback?
        ) = showCommonDialogWithCallback(context, title, message, positiveText) { dialog, button ->
            if (button == DialogInterface.BUTTON_POSITIVE) callback?.onRightBtnClick(dialog as? android.app.Dialog)
            else callback?.onLeftBtnClick(dialog as? android.app.Dialog)
        }

        fun showThreeLineDialog(
            context: Context?,
            titleText: String?,
            firstLine: String?,
            secondLine: String?,
            buttonText: String,
            callback: ((dialog: DialogInterface, button: Int) -> Unit)?
        ) {
            // Like showCommonDialogWithCallback, but with a second message line, a larger title
            // and recolored texts.
            context ?: return
            val view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null)
            val tvTitle: TextView = view.findViewById(R.id.dialog_title_tv)
            val tvContent: TextView = view.findViewById(R.id.dialog_message_tv)
            val tvContent2: TextView = view.findViewById(R.id.dialog_message2_tv)
            val tvCancel: View = view.findViewById(R.id.dialog_cancel_btn)
            val tvConfirm: TextView = view.findViewById(R.id.dialog_confirm_btn)
            val mAlertDialog = AlertDialog.Builder(context, R.style.ui_theme_dialog)
            titleText?.let {
                // setTextSize with a bare float uses scaled pixels, so the title is 18sp.
                tvTitle.setTextSize(18f)
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = it
            } ?: let { tvTitle.visibility = View.GONE }
            firstLine?.let {
                tvContent.text = it
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.font_color_main))
            }
            secondLine?.let {
                // The second line view is only made visible when secondLine is non-null; otherwise
                // the layout's own visibility stays.
                tvContent2.visibility = View.VISIBLE
                tvContent2.text = it
                tvContent2.setTextColor(ContextCompat.getColor(context, R.color.font_color_hint))
            }
            tvConfirm.text = buttonText
            tvConfirm.setTextColor(ContextCompat.getColor(context, R.color.color_review_master))
            val mDialog = mAlertDialog.create()
            mDialog.show()
            mDialog.setContentView(view)
            tvCancel.setOnClickListener { callback?.invoke(mDialog, DialogInterface.BUTTON_NEGATIVE) }
            tvConfirm.setOnClickListener {
                callback?.invoke(mDialog, DialogInterface.BUTTON_POSITIVE)
                mDialog.dismiss()
            }
            // The cancel view is hidden after its listener is set, so only the confirm button can
            // be tapped and the callback only ever receives BUTTON_POSITIVE from a tap.
            tvCancel.visibility = View.GONE
        }

        /**
         * Inside the let, activity is smart-cast to non-null, so it can be used in place of it;
         * the type goes under the plain key "type".
         */
        fun showCollectionShowSetting(activity: FragmentActivity?, type: Int): DialogCollectionShowSetting? {
            activity?.let {
                return DialogCollectionShowSetting().apply {
                    this.arguments = Bundle().apply {
                        putInt("type", type)
                    }
                    show(activity.supportFragmentManager, "DialogCollectionSort")
                }
            }
            return null
        }

        /**
         * classType is stored under the same "type" key as in showCollectionShowSetting.
         */
        fun showCollectionSortSetting(activity: FragmentActivity?, classType: Int): DialogCollectionSortSetting? {
            activity?.let {
                return DialogCollectionSortSetting().apply {
                    this.arguments = Bundle().apply {
                        putInt("type", classType)
                    }
                    show(activity.supportFragmentManager, "DialogCollectionSortSetting")
                }
            }
            return null
        }

        /**
         * dtype is handed to the constructor and also stored as "extra_dtype" in the arguments
         * Bundle.
         */
        fun showStudyWebSetting(activity: FragmentActivity?, dtype: String?): DialogStudyWebSetting? {
            activity?.let {
                return DialogStudyWebSetting(dtype).apply {
                    this.arguments = Bundle().apply {
                        putString("extra_dtype", dtype)
                    }
                    show(activity.supportFragmentManager, "DialogStudyWebSetting")
                }
            }
            return null
        }

        /**
         * The id may be null and is wrapped as given in ShareContentIdHolder; the share type is
         * "0", as in showShareBitmap.
         */
        fun showShareContentWithInteger(activity: FragmentActivity?, id: Int?): DialogShareContent? {
            activity?.let {
                return DialogShareContent().apply {
                    shareType = "0"
                    this.idSource = ShareContentIdHolder(id)
                    show(it.supportFragmentManager, "DialogShareContent")
                }
            }
            return null
        }

        fun showInputDialog(
            context: Context?,
            @StringRes titleId: Int?,
            @StringRes hintTextId: Int?,
            callback: (editableText: String) -> Unit
        ) {
            // The builder uses the default theme here, not ui_style_dialog or ui_theme_dialog.
            context ?: return
            val builder = AlertDialog.Builder(context)
            titleId?.let { builder.setTitle(it) }
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_input_lib_edittext, null)
            val hintText: TextView = view.findViewById(R.id.et_hint)
            val editText: EditText = view.findViewById(R.id.et_input)
            // A null hint id gives an empty hint text rather than the layout's own.
            hintText.text = hintTextId?.let { context.getString(it) } ?: ""
            builder.setView(view)
            // Confirm passes the current text, possibly empty, to the callback; both cancel and
            // any dismissal hide the keyboard, so it is hidden whichever way the dialog closes.
            val dialog = builder.setPositiveButton(R.string.title_confirm) { _, _ -> callback.invoke(editText.text.toString()) }
                .setNegativeButton(R.string.title_cancel) { _, _ -> editText.hideSoftKeyboard() }
                .setOnDismissListener { editText.hideSoftKeyboard() }
                .create()
            // The keyboard request is made through postToMainDelayed with a delay of 100 once the
            // dialog reports it is shown, not right away.
            dialog.setOnShowListener {
                context.postToMainDelayed({ editText.showSoftKeyboard() }, 100)
            }
            dialog.show()
            // The negative button is recolored only after show, since getButton is called on the
            // shown dialog.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.font_color_main))
        }

        fun showMarketSupport(isSuccess: Boolean? = null, activity: BaseActivity?): DialogMarketSupport? {
            // Educational devices never get this dialog; the activity must also be alive and
            // resumed.
            if(WelderexAppEnvApi.isEducationalDevices){
               return  null
            }
            if (activity == null || activity.isFinishing || activity.isDestroyed || !activity.resumed) {
                return null
            }
            val todayNum by PreferenceProperty(PREF_QUESTION_TODAY, 0)
            val allNum by PreferenceProperty(PREF_QUESTION_ALL, 0)
            val showTime by PreferenceProperty(PREF_QUESTION_SHOW_TIME, 0L)
            // Passes when today's count is below 1, or when at least 86400 (60*60*24) has passed
            // since showTime; for example showTime 1000 and ts 90000 give 89000, which passes.
            if (todayNum < 1 || WelderexAppEnvApi.ts.toLong() - showTime >= 60 * 60 * 24) {
                // A stored total of 2 or more blocks the dialog for good, as far as this method
                // goes.
                if (allNum < 2) {
                    val appLaunchTimes by PreferenceProperty(PREF_START_APP_TIME, 0L)
                    val time = WelderexAppEnvApi.ts.toLong() - appLaunchTimes
                    val buy by PreferenceProperty(PREF_BUY, false)
                    val visitTime by PreferenceProperty(PREF_VISIT_TIME, 0)
                    WelderexLogApi.info("DialogMarketSupport", "appLaunchTimes = $appLaunchTimes time = $time visitTime = $visitTime")
                    // && binds tighter than ||, so the test reads (launch time set and at least
                    // 172800 since it) or buy or visitTime above 2 or isSuccess true; for example
                    // appLaunchTimes 0 with buy false, visitTime 3 still shows the dialog.
                    if (appLaunchTimes > 0 && time >= 60 * 60 * 24 * 2 || buy || visitTime > 2 || isSuccess == true) {
                        val reviewConfirm: DialogMarketSupport = DialogMarketSupport()
                        reviewConfirm.show(activity.supportFragmentManager, "DialogMarketSupport")
                        return reviewConfirm
                    }
                }
            }
            // Every path that doesn't show the dialog ends here with null; no preference is
            // written either way.
            return null
        }

        fun showReviewPlanEdit(
            fragmentManager: FragmentManager,
            dataType: String,
            collectionName: String? = null,
            count: Int,
            isNeedRecallAddWord: Boolean = false,
            curWordsNum: Int = 0,
            isUnitWords: Boolean = false
        ): ReviewPlanEditDialogFragment {
            // The dialog is always shown and returned; isNeedRecallAddWord goes to keepOpen,
            // curWordsNum to limit and isUnitWords to useUnitData.
            return ReviewPlanEditDialogFragment().apply {
                this.dataType = dataType
                this.count = count
                this.collectionName = collectionName
                this.limit = curWordsNum
                this.useUnitData = isUnitWords
                this.keepOpen = isNeedRecallAddWord
                show(fragmentManager, "ReviewPlanEditDialogFragment")
            }
        }

        /**
         * Move collection substance to another collection
         */
        fun showMoveCollection(
            activity: FragmentActivity?,
            type: Int,
            fid: Int,
            uids: ArrayList<String>
        ): DialogMoveCollectionSubstance? {
            // With a null activity, null is returned and nothing is copied.
            activity?.let {
                // The dialog receives a copy of the ids
                val moveIds = ArrayList<String>()
                moveIds.addAll(uids)
                return DialogMoveCollectionSubstance().apply {
                    arguments = Bundle().apply {
                        putInt("type", type)
                        putInt("fid", fid)
                        // The collection type, the folder id and the id list go under "type",
                        // "fid" and "move".
                        putStringArrayList("move", moveIds)
                    }
                    show(activity.supportFragmentManager, "DialogMoveCollectionSubstance")
                }
            }
            return null
        }

        /**
         * Show network error dialog
         */
        fun showNetworkError(context: Context?) {
            // The close button only dismisses; the commit text calls
            // WebFileObserver.instance.continueTask with the same context and leaves the dialog on
            // screen.
            context ?: return
            val builder = AlertDialog.Builder(context, R.style.ui_theme_dialog)
            val mRootView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_network_error, null, false)
            builder.setView(mRootView)
            val dialog = builder.show()
            mRootView.findViewById<FloatingActionButton>(R.id.fab_dialog_close).setOnClickListener { dialog.dismiss() }
            mRootView.findViewById<TextView>(R.id.tv_dialog_commit).setOnClickListener {
                WebFileObserver.instance.continueTask(context)
            }
        }

        /**
         * Show payment channel selector dialog
         *
         * @param activity The hosting activity
         * @param payTypes List of payment channels
         * @param onPaySelected Callback when user confirms payment selection
         * @param currentCtype Currently selected ctype
         */
        fun showPayCtypeSelector(
            activity: FragmentActivity?,
            payTypes: List<*>?,
            onPaySelected: ((ctype: String) -> Unit)?,
            currentCtype: String? = null
        ): DialogPayCtypeSelector? {
            // let yields null for a null activity, so that single expression covers both outcomes.
            return activity?.let {
                DialogPayCtypeSelector().apply {
                    // The callback, channel list and current ctype are set as fields on the
                    // instance, not in the arguments Bundle.
                    this.onPaySelected = onPaySelected
                    this.payTypes = payTypes
                    this.currentCtype = currentCtype
                    show(it.supportFragmentManager, "DialogPayCtypeSelector")
                }
            }
        }

        fun showPurchaseForFragment(
            limitType: Int,
            fragment: BaseFragment?,
            tips: String? = null
        ): DialogPurchase? {
            // The dialog uses the fragment's childFragmentManager, so it belongs to that fragment
            // rather than to the activity.
            fragment?.let {
                return DialogPurchase.newInstance(limitType, tips).apply {
                    show(it.childFragmentManager, "DialogPurchase")
                }
            }
            return null
        }

        fun showPurchaseForFragmentNoTips(
            fragment: Fragment?,
            limitType: Int
        ): DialogPurchase? {
            // Same as showPurchaseForFragment with no tips, and it takes any Fragment, not only a
            // BaseFragment.
            fragment?.let {
                return DialogPurchase.newInstance(limitType, null).apply {
                    show(it.childFragmentManager, "DialogPurchase")
                }
            }
            return null
        }

        /**
         * The unlock step of a one-time grant: the purchase dialog with [title] as its tips, over
         * [activity]; [onDismissCallback] runs when it closes. None while the activity finishes.
         */
        fun showUnlockFragment(
            activity: FragmentActivity?,
            title: String? = null,
            onDismissCallback: (() -> Unit)? = null
        ): DialogPurchase? {
            // A null or finishing activity gives null; the limit type is passed to newInstance as
            // null, with title as the tips.
            if (activity == null || activity.isFinishing) return null
            return DialogPurchase.newInstance(null, title).apply {
                // The dismiss callback is a field on this instance only, set before show.
                onCloseCallback = onDismissCallback
                show(activity.supportFragmentManager, "DialogPurchase")
            }
        }

        /**
         * Forwards unchanged to showPurchaseDialog.
         */
        fun showPurchaseDialogDefault(
            activity: FragmentActivity?,
            limitType: Int,
            tips: String? = null
        ): DialogPurchase? = showPurchaseDialog(activity, limitType, tips)

        /**
         * 显示购买弹窗，activity 正在结束时不显示
         */
        fun showPurchaseDialog(
            activity: FragmentActivity?,
            limitType: Int,
            tips: String? = null
        ): DialogPurchase? {
            activity?.let {
                // A finishing activity returns null, so no dialog is committed to a closing
                // screen.
                if (it.isFinishing) return null
                return DialogPurchase().apply {
                    arguments = Bundle().apply {
                        putInt("extra_limit_type", limitType)
                        // tips is added under "extra_limit_tips" only when non-null; the limit
                        // type is always stored.
                        tips?.let { h -> putString("extra_limit_tips", h) }
                    }
                    show(activity.supportFragmentManager, "DialogPurchase")
                }
            }
            return null
        }
    }
}
