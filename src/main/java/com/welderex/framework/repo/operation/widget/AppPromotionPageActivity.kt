package com.welderex.framework.repo.operation.widget

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.db.pojo.AppPromotionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welderex.hub.PromotionActionClickListener
import welderex.hub.DispatchingClickListener
import welderex.hub.OperationAdDao
import welderex.hub.PromotionHub

/**
 * One stored promotion as a page (its nid in [EXTRA_NID]): the banner, which opens the promotion as
 * a promotion click does (onActionClick, PromotionActionClickListener), and a close button
 * (DispatchingClickListener kind 5). No layout of this page is in the tree, so its views are built here.
 */
class AppPromotionPageActivity : AppBaseActivity() {

    private var promotion: AppPromotionInfo? = null
    private lateinit var bannerView: ImageView

    override fun setupContentView() {
        val root = FrameLayout(this)
        bannerView = ImageView(this).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener(PromotionActionClickListener(this@AppPromotionPageActivity))
        }
        root.addView(bannerView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val close = ImageView(this).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener(DispatchingClickListener(this@AppPromotionPageActivity, 5))
        }
        root.addView(close, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        setContentView(root)
    }

    override fun loadData() {
        val nid = intent.getStringExtra(EXTRA_NID)
        launch {
            val info = withContext(Dispatchers.IO) { OperationAdDao.getAdInfoByNid(nid) }
            if (info == null) {
                finish()
                return@launch
            }
            promotion = info
            info.bannerFilePath?.let { path -> BitmapFactory.decodeFile(path)?.let { bannerView.setImageBitmap(it) } }
            bannerView.contentDescription = info.name
            withContext(Dispatchers.IO) { OperationAdDao.incrementShowCount(info.nid) }
        }
    }

    /** The banner was tapped: counted, then handled as a promotion click, and the page closes. */
    fun onActionClick() {
        val info = promotion ?: return
        OperationAdDao.incrementClickCount(info.nid)
        PromotionHub.handlePromotionClick(this, bannerView, info, PromotionHub.promotionExtraHandler)
        finish()
    }

    companion object {
        const val EXTRA_NID = "extra_promotion_nid"

        fun start(activity: AppDispatcherActivity, nid: String?) {
            activity.startActivity(Intent(activity, AppPromotionPageActivity::class.java).putExtra(EXTRA_NID, nid))
        }
    }
}
