package com.welderex.framework.repo.operation.widget

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.repo.db.pojo.AppPromotionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welderex.hub.OperationAdDao
import welderex.hub.PromotionAdapter
import welderex.hub.PromotionHub

/**
 * The promotions list (PromotionNavigator.openPromotionList): every stored promotion
 * (table_operation_ad_info, OperationAdDao) as a date line and its banner (PromotionAdapter); a tap
 * opens the promotion as the app handles a promotion click (PromotionHub.handlePromotionClick).
 */
class AppPromotionListActivity : AppBaseActivity() {

    private val adapter = PromotionAdapter(null) { view: View?, _: Int, data: Any? ->
        PromotionHub.handlePromotionClick(this, view, data as? AppPromotionInfo, PromotionHub.promotionExtraHandler)
    }

    override fun setupContentView() {
        // No layout of this page is in the tree: the list is the whole page.
        setContentView(RecyclerView(this).apply {
            id = R.id.recycler_view
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(this@AppPromotionListActivity)
            adapter = this@AppPromotionListActivity.adapter
        })
    }

    override fun loadData() {
        launch {
            val promotions = withContext(Dispatchers.IO) { OperationAdDao.loadAllAdInfos() }
            adapter.submitList(promotions)
        }
    }
}
