/*
 * Shows a reading bookshelf page: a list of read plans for one book, under a collapsing app bar
 * that holds a Compose panel of reading totals. initData takes the book id from the launching
 * intent and asks the view model to load that book's plans, and onResume runs it again each time
 * the page returns. initBinding wires the lazily built adapter, the view model and a click handler
 * into the data-binding layout, and hides the panel as the bar collapses. observeViewModel redraws
 * the panel through ShowReadCommonInfos whenever readPlans changes.
 */
package cn.telleto.android.digitize.module.reader.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer

import cn.telleto.android.digitize.databinding.ActivityReadBookshelfBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.reader.vm.ReadBookshelfViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.ReadPlanAdapter
import welderex.hub.ScreenUtils

/**
 * 书架
 */
class ReadBookshelfActivity : BaseVmDbActivity<ReadBookshelfViewModel, ActivityReadBookshelfBinding>() {

    /**
     * 计划列表加载
     */
    override fun initData() {
        // The book id comes from the launching intent; when the extra is absent, the page closes.
        val bookId = intent.getStringExtra("extra_book_id") ?: return closePage()
        vm.loadReadPlanList(bookId.toString())
    }

    /**
     * Built on first access, which is the assignment to dataBinding.adapter in initBinding. Inside
     * apply, this is the adapter itself, so both listeners get the adapter and the activity.
     */
    private val adapterLazy: ReadPlanAdapter by lazy {
        ReadPlanAdapter(this).apply {
            clickHandler = ReadPlanClickListener(this, this@ReadBookshelfActivity)
            longClickHandler = ReadPlanResultClickListener(this, this@ReadBookshelfActivity)
        }
    }

    override fun initBinding() {
        immersiveStatusBar = true
        // Sets a fixed blue status bar colour. The immersive flag on the line above is set before
        // it.
        ScreenUtils.setStatusBarColor(this, android.graphics.Color.parseColor("#FF299FFE"));
        dataBinding.adapter = adapterLazy;
        dataBinding.vm = vm
        dataBinding.click = ClickHandler()
        // The offset is 0 when the bar is fully expanded and falls to -totalScrollRange when it is
        // fully collapsed. For example, with a range of 300, an offset of -280 gives 0.93 and
        // hides the panel, while -270 gives exactly 0.9 and keeps it visible. With a range of 0
        // the float division yields NaN, the comparison is false, and the panel stays visible.
        dataBinding.appbarLayout.addOnOffsetChangedListener(
            com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                // Hides the read info once the bar is almost fully collapsed (as AppBarOffsetListener
                // does for the listening bookshelf).
                dataBinding.composeReadInfo.visibility =
                    if (-offset.toFloat() / appBarLayout.totalScrollRange > 0.9) android.view.View.GONE else android.view.View.VISIBLE
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_read_bookshelf
    }

    override fun observeViewModel() {
        // The observer is tied to the activity's lifecycle. Every change of readPlans replaces the
        // whole content of composeReadInfo with the counts passed below.
        vm.readPlans.observe(this, Observer {
            dataBinding.composeReadInfo.setContent {
                ShowReadCommonInfos(
                    accomplishCount = 0,
                    articleCount = 0,
                    wordCount = 0,
                    dayCount = 0,
                    durations = "0",
                    durationTail = "",
                    signCount = 0
                );
            }
        })
    }

    /**
     * Lays out six statistics as two rows of three cells. Each cell uses weight(1f), so it takes
     * an equal third of its row. A cell shows a large 22sp value beside a smaller unit or icon,
     * with a label underneath.
     */
    @Composable
    fun ShowReadCommonInfos(
        accomplishCount: Int,
        articleCount: Int,
        wordCount: Int,
        dayCount: Int,
        durations: String,
        durationTail: String,
        signCount: Int
    ) {
        // Fills the compose view and spreads the two rows evenly in height. The Spacer between
        // them adds a fixed gap on top of that.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            // 成绩单、文章、词
            Row(horizontalArrangement = Arrangement.SpaceEvenly) {
                // 成绩单
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "$accomplishCount", color = Color.White, fontSize = 22.sp)
                        // The accomplishment count gets a star icon instead of a unit text. The
                        // null contentDescription leaves the icon out of accessibility readouts.
                        Image(
                            painter = painterResource(id = R.drawable.ic_star),
                            contentDescription = null,
                            modifier = Modifier.padding(6.dp)
                        )
                    }
                    Text(stringResource(R.string.read_accomplish), modifier = Modifier.padding(8.dp), color = Color.White)
                }
                // 文章
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "$articleCount", color = Color.White, fontSize = 22.sp)
                        // This unit is a literal string, while the days units below come from
                        // resources.
                        Text(text = "篇", modifier = Modifier.padding(4.dp), color = Color.White, fontSize = 14.sp)
                    }
                    Text(stringResource(R.string.read_articles), modifier = Modifier.padding(8.dp), color = Color.White)
                }
                // 词
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "${wordCount}", color = Color.White, fontSize = 22.sp)
                        Text(text = "词", modifier = Modifier.padding(4.dp), color = Color.White, fontSize = 14.sp)
                    }
                    Text(stringResource(R.string.read_words), modifier = Modifier.padding(8.dp), color = Color.White)
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // 时长、天数、签到
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // 时长
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The value and its unit arrive as separate strings, so the caller decides
                        // the formatting. With durations "0" and an empty durationTail, the cell
                        // shows "0" next to an empty padded Text.
                        Text(text = "$durations", color = Color.White, fontSize = 22.sp)
                        Text(text = "$durationTail", modifier = Modifier.padding(4.dp), color = Color.White, fontSize = 14.sp)
                    }
                    Text(stringResource(R.string.read_duration), modifier = Modifier.padding(8.dp), color = Color.White)
                }
                // 天数
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "${dayCount}", color = Color.White, fontSize = 22.sp)
                        Text(text = stringResource(R.string.unit_days), modifier = Modifier.padding(4.dp), color = Color.White, fontSize = 14.sp)
                    }
                    Text(stringResource(R.string.read_days), modifier = Modifier.padding(8.dp), color = Color.White)
                }
                // 签到
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = "${signCount}", color = Color.White, fontSize = 22.sp)
                        // Sign-ins reuse the unit_days string, so this cell shows the same unit as
                        // the days cell.
                        Text(text = stringResource(R.string.unit_days), modifier = Modifier.padding(4.dp), color = Color.White, fontSize = 14.sp)
                    }
                    Text(stringResource(R.string.read_signs), modifier = Modifier.padding(8.dp), color = Color.White)
                }
            }
        }
    }

    /**
     * Because initData runs here, the intent is checked and the plan list reloads every time the
     * page comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * An instance of this class is bound as the layout's click variable. It declares no members,
     * and as an inner class it holds a reference to the activity.
     */
    inner class ClickHandler
}
