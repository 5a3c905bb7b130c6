/*
 * Fills a mixed home-screen list in which each row's view type picks one of five registered
 * layouts, and convert branches on that type to bind the row. Three row kinds host a nested
 * RecyclerView whose inner adapter is created on first use and kept in a field, so all rows of one
 * kind share that single instance along with its data and listener. Title rows read
 * dailyStudyColumnItemProgress, which callers must set before the row is bound, to choose between
 * a progress ring and a completed icon. The memorize row builds a pie chart from the memorize
 * bean's counts, and taps on its card go through navigateToMemorize in the companion object.
 */
package cn.telleto.android.digitize.module.home.adapter

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.module.home.ui.MemorizeSelectionActivity
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity
import cn.telleto.android.digitize.pojo.HomeModuleColumnBean
import cn.telleto.android.digitize.pojo.HomeModuleMemorizeBean
import cn.telleto.android.digitize.pojo.HomeModuleTitleBean
import cn.telleto.android.digitize.widgets.CircleProgressBar
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.card.MaterialCardView
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.ChartUtils
import welderex.hub.PercentValueFormatter
import welderex.hub.AnimationEasings
import welderex.hub.ScreenUtilsHolder
import welderex.hub.LongPreferenceDelegate
import welderex.hub.HomeColumnItemClickListener
import welderex.hub.GridSpacingItemDecoration
import welderex.hub.SliceOffsetConfig
import welderex.hub.HighlightData
import welderex.hub.PieSliceData
import welderex.hub.PieSliceDataSet

/**
 * The base adapter gets null instead of a starting list, so rows only appear after data is handed
 * to it later.
 */
class HomeColumnAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    /**
     * Each item's type number must match one registered here, because convert's when branches test
     * the same numbers. A new layout therefore needs both an addItemType call and a matching
     * branch.
     */
    init {
        addItemType(1, R.layout.home_column_item_daily_study_layout)
        addItemType(2, R.layout.home_column_item_special_layout)
        addItemType(0, R.layout.home_column_item_characteristic_layout_bd)
        addItemType(4, R.layout.home_column_item_title_layout)
        addItemType(3, R.layout.fragment_home_module_memorize_word)
    }

    /**
     * Stays null until the first type-1 row is bound. After that, every type-1 bind reuses this
     * instance and replaces its data with setNewData.
     */
    var studyColumnsAdapter: HomeStudyColumnsAdapter? = null
    var specialColumnsAdapter: HomeSpecialColumnsAdapter? = null
    /**
     * Unlike the other two inner adapters, this one is never given data here. Convert only sets
     * its click listener.
     */
    private var characteristicColumnAdapter: HomeCharacteristicColumnAdapter? = null

    /**
     * Null means no progress is known, and the ring then shows 0. Only an exact 100f shows the
     * completed icon, so 99.9f still shows the ring.
     */
    var dailyStudyColumnItemProgress: Float? = null

    /**
     * These listeners are copied onto the inner adapters during binding. Changing them after rows
     * are bound has no effect until those rows are bound again.
     */
    var studyItemClickListener: BaseQuickAdapter.OnItemClickListener? = null
    var specialItemChildClickListener: BaseQuickAdapter.OnItemChildClickListener? = null
    var itemClickListener: BaseQuickAdapter.OnItemChildClickListener? = null

    /**
     * Backed by a preference delegate built from a key string and a default of true. Every type-0
     * bind reads it again and hands the result to the bean.
     */
    var videoTipShow: Boolean by LongPreferenceDelegate("140", true)

    /**
     * A null item leaves the recycled view showing its old content. The view type, not the item's
     * class, picks the branch, and each branch casts with as?, so a mismatched bean binds null
     * fields. Type 3 is the exception and returns early.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        if (item != null) {
            when (helper.itemViewType) {
                0 -> {
                    val info = item as? HomeModuleColumnBean
                    val title = helper.itemView.findViewById<TextView>(R.id.column_item_title)
                    // Title, subtitle and introduction all come from the first info element, so a
                    // bean's list must be non-empty when present. A null bean or null list just
                    // sets the texts to null.
                    title.text = info?.getInfo()?.get(0)?.title

                    helper.itemView.findViewById<TextView>(R.id.column_item_update_num).text =
                        info?.getInfo()?.get(0)?.subtitle
                    helper.itemView.findViewById<TextView>(R.id.column_introduction).text =
                        info?.getInfo()?.get(0)?.introduction
                    info?.setShowTip(videoTipShow)
                    // The nested adapter is created only on the first bind; each list view gets
                    // it, the grid manager and the spacing decoration once. Repeating
                    // addItemDecoration would stack the spacing on each rebind.
                    if (characteristicColumnAdapter == null) {
                        characteristicColumnAdapter = HomeCharacteristicColumnAdapter()
                    }
                    val tmpRecyclerView = helper.itemView.findViewById<RecyclerView>(
                        R.id.video_course_content
                    )
                    // The check looks at the view's own adapter. A recycled view that was already
                    // set up skips this block, while a freshly inflated view of this type gets the
                    // grid and decoration once.
                    if (tmpRecyclerView.adapter == null) {
                        tmpRecyclerView.adapter = characteristicColumnAdapter
                        // This is a two-column grid, and 5dp is converted to pixels for both the
                        // horizontal and the vertical gap.
                        tmpRecyclerView.layoutManager = GridLayoutManager(mContext, 2)
                        tmpRecyclerView.addItemDecoration(
                            GridSpacingItemDecoration(
                                ScreenUtilsHolder.ScreenUtils.dpToPx(mContext, 5f),
                                ScreenUtilsHolder.ScreenUtils.dpToPx(mContext, 5f)
                            )
                        )
                    }
                    // Reassigned on every bind with the current holder, so the shared inner
                    // adapter's listener always refers to the most recently bound row of this
                    // type.
                    characteristicColumnAdapter?.onItemClickListener =
                        HomeColumnItemClickListener(this, helper)
                    // Taps on the past-period button and the micro-lesson card reach the outer
                    // adapter's child-click listener, which tells them apart by these view ids.
                    helper.addOnClickListener(
                        R.id.btn_past_period,
                        R.id.cv_microlesson_entry
                    )
                }

                2 -> {
                    val info = item as? HomeModuleColumnBean
                    if (specialColumnsAdapter == null) {
                        specialColumnsAdapter = HomeSpecialColumnsAdapter()
                    }
                    helper.itemView.findViewById<RecyclerView>(R.id.rc_column_content_special)
                        ?.adapter = specialColumnsAdapter
                    // Unlike type 0, the adapter and a new GridLayoutManager are set on every
                    // bind, not just the first.
                    helper.itemView.findViewById<RecyclerView>(R.id.rc_column_content_special)?.layoutManager =
                        GridLayoutManager(mContext, 2)
                    // The info list is cast unchecked to List<Any>. A null bean or null list
                    // passes null to setNewData.
                    specialColumnsAdapter?.setNewData(info?.getInfo() as List<Any>?)
                    specialColumnsAdapter?.setOnItemChildClickListener(
                        specialItemChildClickListener
                    )
                }

                1 -> {
                    val info = item as? HomeModuleColumnBean
                    if (studyColumnsAdapter == null) {
                        studyColumnsAdapter = HomeStudyColumnsAdapter()
                    }
                    helper.itemView.findViewById<RecyclerView>(R.id.rc_column_content)
                        .adapter = studyColumnsAdapter
                    helper.itemView.findViewById<RecyclerView>(R.id.rc_column_content).layoutManager =
                        LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                    studyColumnsAdapter?.setNewData(info?.getInfo() as List<Any>?)
                    studyColumnsAdapter?.onItemClickListener = studyItemClickListener
                }

                4 -> {
                    val info = item as? HomeModuleTitleBean
                    WelderexLogApi.info(
                        "HomeColumnAdapter",
                        "bindColumnTitle() info?.category = ${info?.getCategory()} dailyStudyColumnItemProgress = ${dailyStudyColumnItemProgress}"
                    )

                    // For setGone the boolean means visible: true shows the view and false hides
                    // it. A null or empty title hides the whole title bar.
                    if (info?.title.isNullOrEmpty()) {
                        helper.setGone(R.id.rl_column_title, false)
                    } else {
                        helper.setGone(R.id.rl_column_title, true)
                        helper.setText(
                            R.id.columns_item_title,
                            info?.title
                        )
                    }

                    // Category picks the trailing widgets. Category 1 shows the progress area and
                    // the add button, 2 shows only the add button, and 0, 3 or any other value
                    // hides both.
                    when (info?.getCategory()) {
                        1 -> {
                            helper.setGone(R.id.column_study_progress, true)
                            helper.setGone(R.id.btn_add_column, true)
                            // For example, progress 100f shows the completed icon and hides the
                            // ring, 42.5f shows the ring at 42.5, and null shows the ring at 0.
                            if (dailyStudyColumnItemProgress == 100f) {
                                helper.itemView.findViewById<ImageView>(
                                    R.id.column_study_progress_completed
                                )
                                    .setVisibility(View.VISIBLE)
                                helper.itemView.findViewById<CircleProgressBar>(R.id.column_study_progress)
                                    .setVisibility(View.GONE)
                            } else {
                                helper.itemView.findViewById<ImageView>(
                                    R.id.column_study_progress_completed
                                )
                                    .setVisibility(View.GONE)
                                helper.itemView.findViewById<CircleProgressBar>(R.id.column_study_progress)
                                    .setVisibility(View.VISIBLE)
                                helper.itemView.findViewById<CircleProgressBar>(R.id.column_study_progress)
                                    .setProgress(dailyStudyColumnItemProgress ?: 0f)
                            }
                        }

                        2 -> {
                            helper.setGone(R.id.column_study_progress, false)
                            helper.setGone(R.id.btn_add_column, true)
                        }

                        0 -> {
                            helper.setGone(R.id.column_study_progress, false)
                            helper.setGone(R.id.btn_add_column, false)
                        }

                        3 -> {
                            helper.setGone(R.id.column_study_progress, false)
                            helper.setGone(R.id.btn_add_column, false)
                        }

                        else -> {
                            helper.setGone(R.id.column_study_progress, false)
                            helper.setGone(R.id.btn_add_column, false)
                        }
                    }
                    // Add-column taps go to the child-click listener, and the registration happens
                    // even on categories where the button is hidden.
                    helper.addOnClickListener(
                        R.id.btn_add_column
                    )
                }

                3 -> {
                    // Any bean that is not a column bean ends the bind at once, so the row keeps
                    // whatever it showed before.
                    val moduleBean = item as? HomeModuleColumnBean ?: return
                    val data = moduleBean.getMemorizeBean()
                    val itemView = helper.itemView
                    // 初始化PieChart
                    itemView.apply {
                        // The chart is configured on every bind before the data is checked, so an
                        // empty-state row still gets a styled chart with no data.
                        val review = findViewById<PieChart>(R.id.chart_review)

                        review.isUsePercentValues = true
                        review.description.isEnabled = false
                        review.setExtraLeftOffset(0f)
                        review.setExtraTopOffset(0f)
                        review.setExtraRightOffset(0f)
                        review.setExtraBottomOffset(0f)

                        // 扇形图拖拽的阻尼系数
                        review.dragDecelerationFrictionCoef = 0.95f

                        //无数据的时候显示
                        review.setNoDataText("")

                        // 中心文字设置
                        review.centerText = ""

                        // 圆环
                        review.isDrawHoleEnabled = true
                        review.setHoleColor(Color.WHITE)
                        review.setTransparentCircleColor(WelderexAppUiApi.getCompatColor(R.color.review_bg_blue))
                        review.setTransparentCircleAlpha(110)
                        review.holeRadius = 36f
                        review.setHoleColor(Color.TRANSPARENT)
                        review.transparentCircleRadius = 36f

                        // 中心文字是否显示
                        review.setDrawCenterText(true)

                        // 设置pieChart图表的起始角度
                        review.rotationAngle = -90f

                        // 设置pieChart图表是否可以手动旋转
                        review.isRotationEnabled = false

                        // 设置piecahrt图表点击Item高亮是否可用
                        review.isHighlightPerTapEnabled = true

                        //不显示底部说明
                        review.legend.isEnabled = false

                        //扇形图的类别标签颜色
                        review.setEntryLabelColor(Color.WHITE)
                        review.setEntryLabelTextSize(12f)
                        review.setDrawEntryLabels(false)


                        // With no bean or no unit infos, the banner and create panel are shown.
                        // The texts, chart and legend in the other branch are not touched, so they
                        // keep values from an earlier bind of this view.
                        if (data == null || data.getUnitInfos().isNullOrEmpty()) {
                            //去创建
                            findViewById<ImageView>(R.id.iv_memorize_empty_banner).isVisible =
                                true
                            findViewById<FrameLayout>(R.id.ll_memorize_empty_create).isVisible =
                                true
                        } else {
                            findViewById<ImageView>(R.id.iv_memorize_empty_banner).isVisible =
                                false
                            findViewById<FrameLayout>(R.id.ll_memorize_empty_create).isVisible =
                                false
                            //去复习
                            findViewById<TextView>(R.id.need_memorize_word_num).text =
                                context.getString(
                                    R.string.review_today_format,
                                    data.getWordCount()
                                )
                            // The formatted string passes through text2Html, so markup in the
                            // string resource is rendered in the view.
                            findViewById<TextView>(R.id.tv_memorize_count_text).text = WelderexAppStringApi.text2Html(
                                context.getString(
                                    R.string.home_memorize_count_text,
                                    data.getPlanCount(),
                                    data.getPlanSize()
                                )
                            )

                            //设置文案
                            val label = findViewById<TextView>(R.id.need_memorize_word_num)
                            val planTotal = data.getPlanSize()
                            val planMaster = data.getMasterCount()
                            val planWait = data.getRemainCount()
                            val planFinished = data.getWordCount()
                            // Overrides the count text set just above. For example, with total 20
                            // and mastered 5, if nothing is waiting and none are finished the
                            // label reads no task, and if 3 are finished it reads finish. With 4
                            // waiting the count text stays. With mastered 20 or more it reads no
                            // task, and a total of 0 keeps the count text.
                            if (planTotal != 0) {
                                if (planTotal > planMaster) {
                                    if (planWait == 0) {
                                        if (planFinished == 0) {
                                            label.text = mContext.getString(R.string.review_plan_no_task)
                                        } else {
                                            label.text = mContext.getString(R.string.review_plan_finish)
                                        }
                                    }
                                    // 正常状态，有任务
                                } else {
                                    //已经记住：需要重新调整
                                    label.text = mContext.getString(R.string.review_plan_no_task)
                                }
                            }

                            findViewById<PieChart>(R.id.chart_review).apply {
                                val learningCount = data.getLearningCount()
                                val masterCount = data.getMasterCount()
                                val totalCount = data.getPlanSize()
                                val entries: ArrayList<PieEntry> = ArrayList<PieEntry>()
                                // Example: total 30, mastered 10, learning 25 gives -5, which is
                                // clamped to 0, so the slices are 10, 25 and 0.
                                var normalCount = totalCount - masterCount - learningCount
                                if (normalCount < 0) normalCount = 0

                                // The entry order of mastered, learning and normal must match the
                                // color order added below, since colors are applied by index.
                                entries.add(PieEntry(masterCount.toFloat()))
                                entries.add(PieEntry(learningCount.toFloat()))
                                entries.add(PieEntry(if (normalCount <= 0) 0f else normalCount.toFloat()))

                                val dataSet = PieSliceDataSet(entries)
                                dataSet.isDrawValues = false

                                // 设置PieEntry之间的间距
                                dataSet.setSliceSpace(0f)

                                // Only the y offset comes from the config built with 40f; the x
                                // offset is forced to 0.
                                val offset = SliceOffsetConfig(40f)
                                val sliceOffset = dataSet.sliceOffset
                                sliceOffset.x = 0f
                                sliceOffset.y = offset.y

                                // A selection shift of 0dp means a tapped slice is highlighted
                                // without being pushed outward.
                                dataSet.selectionShift = ChartUtils.convertDpToPixel(0f)

                                //添加每一个扇形的颜色
                                val colors = ArrayList<Int?>()
                                colors.add(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.color_review_master
                                    )
                                )
                                colors.add(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.color_review_learning
                                    )
                                )
                                colors.add(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.color_review_normal
                                    )
                                )
                                // Three colors line up index for index with the three entries.
                                dataSet.colors = colors

                                val pieData: HighlightData =
                                    PieSliceData(dataSet)
                                // Percentage formatting works together with isUsePercentValues set
                                // earlier, although drawing of values is turned off on the data
                                // set.
                                pieData.setValueFormatter(PercentValueFormatter())

                                pieData.refreshValues()

                                pieData.refreshLabels()
                                pieData.refreshBounds()
                                // The values, labels and bounds are refreshed on the data object
                                // before it is attached to the chart.
                                setData(pieData)
                                // 撤销任何突出显示的值
                                highlightValues(null)

                                // 更新PieChart图表
                                invalidate()

                                animateY(200, AnimationEasings.linear)
                            }

                            // The normal legend figure comes from getNotLearnCount, not from the
                            // clamped normalCount that the chart's third slice uses.
                            findViewById<TextView>(R.id.tv_review_legend_learning)
                                .text = data.getLearningCount().toString()
                            findViewById<TextView>(R.id.tv_review_legend_master)
                                .text = data.getMasterCount().toString()
                            findViewById<TextView>(R.id.tv_review_legend_normal)
                                .text = data.getNotLearnCount().toString()
                        }
                        // Set in both the empty and the filled state, and it captures the bean
                        // from this bind, so a tap follows the data shown at that moment.
                        findViewById<MaterialCardView>(R.id.cv_memorize_card).setOnClickListener {
                            navigateToMemorize(data, itemView, this@HomeColumnAdapter)
                        }
                    }
                }
            }
        }
    }


    companion object {

        //判断，如果已经登录，有计划，就跳转复习页，否则跳转选择单元页面
        private  fun navigateToMemorize(
            bean: HomeModuleMemorizeBean?,
            view: View,
            memorizeCardClickListener: HomeColumnAdapter
        ) {
            // The review screen opens only when the bean has at least one unit info and the
            // account is logged in. A null bean, empty units or being logged out all lead to the
            // selection screen.
            if (bean?.getUnitInfos()?.isNotEmpty() == true && WelderexAppAccountApi.isLogin()) {
                val fragmentView = view
                val intent = Intent(fragmentView.context, UserReviewIndexActivity::class.java)
                // This branch starts the activity from the card view's context, while the other
                // branch uses the adapter's mContext.
                view.context.startActivity(intent)
            } else {
                val fragmentView = view
                val intent = Intent(fragmentView.context, MemorizeSelectionActivity::class.java)
                memorizeCardClickListener.mContext.startActivity(intent)
            }
        }
    }
}
