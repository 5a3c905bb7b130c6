package com.welderex.framework.repo.operation.widget

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.db.pojo.AppPromotionInfo
import welderex.hub.ClickDispatcher9
import welderex.hub.PromotionDialogClickListener
import welderex.hub.OperationAdDao
import welderex.hub.PromotionHub

/**
 * One stored promotion as a dialog (its nid in the arguments): the banner, which opens the
 * promotion as a promotion click does (PromotionDialogClickListener kind 1 -> onActionClick), and a close
 * button (ClickDispatcher9 kind 9 -> onCloseClick). No layout of it is in the tree, so its views are
 * built here.
 */
class AppPromotionPageDialog : DialogFragment() {

    private var promotion: AppPromotionInfo? = null
    private var bannerView: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        val banner = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener(PromotionDialogClickListener(this@AppPromotionPageDialog, 1))
        }
        bannerView = banner
        root.addView(banner, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val close = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener(ClickDispatcher9(this@AppPromotionPageDialog, 9))
        }
        root.addView(close, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = OperationAdDao.getAdInfoByNid(arguments?.getString(ARG_NID))
        if (info == null) {
            dismissAllowingStateLoss()
            return
        }
        promotion = info
        info.bannerFilePath?.let { path -> BitmapFactory.decodeFile(path)?.let { bannerView?.setImageBitmap(it) } }
        bannerView?.contentDescription = info.name
        OperationAdDao.incrementShowCount(info.nid)
    }

    /** The banner was tapped: counted, then handled as a promotion click, and the dialog closes. */
    fun onActionClick() {
        val info = promotion ?: return
        OperationAdDao.incrementClickCount(info.nid)
        PromotionHub.handlePromotionClick(activity as? AppDispatcherActivity, bannerView, info, PromotionHub.promotionExtraHandler)
        dismissAllowingStateLoss()
    }

    /** The close button: the dialog closes. */
    fun onCloseClick() = dismissAllowingStateLoss()

    companion object {
        private const val ARG_NID = "nid"

        fun show(fragmentManager: FragmentManager, nid: String?) {
            AppPromotionPageDialog().apply {
                arguments = Bundle().apply { putString(ARG_NID, nid) }
            }.show(fragmentManager, "AppPromotionPageDialog")
        }
    }
}
