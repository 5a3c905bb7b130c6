/*
 * Builds the home screen's top row of module cards in Jetpack Compose and starts the matching
 * feature screen when a card is tapped. onCreateView returns a ComposeView that draws
 * ModuleContentsScreen, which loops over card indexes, picks a title, icon and background for
 * each, and hands them to ModuleCardItem along with a click handler. The screen reads a refresh
 * counter from a view model shared with the host activity, so a change to that counter redraws the
 * row. Tap handling sends a tracking event before most navigation and may first check login or
 * module setup.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity
import cn.telleto.android.digitize.module.home.ui.ReadFlutterModuleActivity
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.ui.collection.ui.CollectionGridActivity
import com.welderex.collection.ui.collection.ui.TabletCollectionActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseFragment
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ModuleInfoRepository
import welderex.hub.CollectionModule
import welderex.hub.EventTracker

class HomeTopModulesComposeFragment : AppBaseFragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity using activityViewModels
     * get the same instance and the same refresh counter.
     */
    val viewModel: HomeModelViewModel by activityViewModels()

    /**
     * No layout resource is given and bindViews and loadData are empty, because onCreateView below
     * builds the whole view in code.
     */
    override fun getLayoutResId(): Int = 0

    override fun bindViews() {
    }

    override fun loadData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
            // composition does not outlive the fragment's view even if the fragment itself is
            // kept.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ModuleContentsScreen()
            }
        }
    }

    /**
     * Draws one fixed-height card: a background image stretched to the card, with a centered
     * column of icon, title and optional subtitle on top of it.
     */
    @Composable
    fun ModuleCardItem(
        modifier: Modifier,
        title: String,
        subtitle: String?,
        iconRes: Int,
        bgRes: Int,
        onClick: () -> Unit
    ) {
        // Padding comes before clickable in the chain, so the 5.5dp side gutters are not part of
        // the touch area.
        Box(
            modifier = modifier
                .height(90.dp)
                .widthIn(min = 111.dp)
                .padding(horizontal = 5.5.dp)
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // 背景图
            Image(
                painter = painterResource(id = bgRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                contentScale = ContentScale.FillBounds
            )

            // 内容区（图标、标题、副标题）
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.height(38.dp)
                )
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 6.dp),
                    style = TextStyle(
                        color = Color(0xff343434),
                        fontSize = 15.sp,
                        fontWeight = FontWeight(500)
                    )
                )
                // A null or empty subtitle drops the second text line completely rather than
                // leaving an empty gap.
                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(top = 8.dp),
                        style = TextStyle(
                            color = Color(0xff343434),
                            fontSize = 13.sp,
                            fontWeight = FontWeight(500)
                        )
                    )
                }
            }
        }
    }

    /**
     * Lays out the cards in one row and builds each card's tap action from its index.
     */
    @Composable
    fun ModuleContentsScreen() {
        // The delegated read of the view model's counter state subscribes this composable, so each
        // change to the counter triggers a recomposition of the row.
        val refreshCounter by remember { viewModel.refreshCounter }
        // Runs on every recomposition and logs the counter value, which helps trace when the row
        // is redrawn.
        WelderexLogApi.error(logTag, "ModuleContentsScreen重绘！$refreshCounter")
        // Cards get weight(1f) below, so they split the row's width equally after the 12dp gaps
        // between them.
        Row(
            modifier = Modifier.padding(start = 4.5.dp, top = 14.dp, end = 4.5.dp, bottom = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each card takes its title, icon, background and click behaviour from this index. Any
            // index outside 0 to 2 falls through to the else choices and the 3, 4 click branch.
            for (page in 0..2) {
                // Loaded from the module info store with a key chosen by index and parsed with the
                // view model's Gson. The result is used only by the 3, 4 click branch.
                val moduleIntroInfo: HomeModuleInfo.HomeModuleIntroInfo? = ModuleInfoRepository.ModuleInfoDb.loadModuleIntroInfo(
                    when (page) {
                        3->"110"
                        4->"121"
                        else-> ""
                    },
                    viewModel.gson
                )
                val title = when (page) {
                    0 -> stringResource(R.string.title_ai_translate)
                    1 -> stringResource(R.string.my_favourite)
                    2 -> stringResource(R.string.title_yuedian)
                    else -> stringResource(R.string.title_fulu_ckxx)
                }
                val left = when (page) {
                    0 -> R.drawable.ic_home_translate
                    1 -> R.drawable.ic_home_collection
                    2 -> R.drawable.ic_home_reading
                    else -> R.drawable.pic_ckxx
                }
                val bg = when (page) {
                    0 -> R.drawable.bg_home_translate
                    1 -> R.drawable.bg_home_collection
                    2 -> R.drawable.bg_home_reading
                    else -> R.drawable.pic_ckxx
                }
                // The subtitle is passed as empty, so per ModuleCardItem's check these cards show
                // only the icon and title.
                ModuleCardItem(
                    modifier = Modifier
                        .weight(1f),
                    title = title,
                    subtitle = "",
                    iconRes = left,
                    bgRes = bg,
                ) {
                    // The lambda captures this iteration's page, so each card's click runs only
                    // its own branch.
                    when (page) {
                        0 -> {
                            EventTracker.getInstance()
                                .logPage(getString(R.string.title_translation_home), "app_010_")
                            WelderexOcrPpModule.openVoiceTranslation(requireContext(), fromHome = true)
                        }

                        1 -> {
                            // Users who are not logged in are sent to the account module, and the
                            // return skips both the tracking event and navigation.
                            if (!WelderexAppAccountApi.isLogin()) {
                                BaseApplication.openAccountModule(activity, null, null, null)
                                return@ModuleCardItem
                            }

                            EventTracker.getInstance()
                                .logPage(getString(R.string.study_my_collecton), "app_010_")
                            val hostActivity = activity
                            // If the collection module has no application set, the tap only logs
                            // an error and opens nothing. Otherwise tablets get
                            // TabletCollectionActivity and other devices get
                            // CollectionGridActivity.
                            if (CollectionModule.application == null) {
                                WelderexLogApi.error(
                                    "WelderexCollectionModule",
                                    "application need do initAppCollectionModule first!"
                                )
                            } else if (WelderexAppUiApi.isTabletDevice()) {
                                val intent = Intent(hostActivity, TabletCollectionActivity::class.java)
                                // hostActivity can be null when the fragment is detached. The safe
                                // call then skips the launch without crashing.
                                hostActivity?.startActivity(intent)
                            } else {
                                val intent = Intent(hostActivity, CollectionGridActivity::class.java)
                                hostActivity?.startActivity(intent)
                            }
                        }

                        2 -> {
                            EventTracker.getInstance()
                                .logPage(getString(R.string.module_name_reading), "app_010_")
                            // Unlike the collection branch, this uses the fragment's own
                            // startActivity with the fragment context.
                            startActivity(
                                Intent(
                                    context,
                                    ReadFlutterModuleActivity::class.java
                                )
                            )
                        }

                        3, 4 -> {
                            // Nothing happens when no intro info was loaded. When it was, the
                            // title is tracked only if it is present.
                            moduleIntroInfo?.let { miInfo->
                                miInfo.title?.let {
                                    EventTracker.logEvent(it, "app_010_")
                                }

                                val intent = Intent(
                                    context,
                                    FuluStudyActivity::class.java
                                )
                                // FuluStudyActivity receives the module's dtype under this key to
                                // decide which content to open.
                                intent.putExtra("extra_fulu_key", miInfo.dtype)
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
    }
}
