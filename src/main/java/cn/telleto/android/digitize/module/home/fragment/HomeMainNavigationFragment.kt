/*
 * Hosts the home screen: a ViewPager2 with five tab pages driven by a Compose bottom navigation
 * bar, plus a press-and-hold voice button. initViews connects the pager to HomeTabAdapter, reads
 * and then clears a start tab index from the activity intent, and gives that one index to both the
 * pager and the Compose bar so they start on the same tab. The voice button's touch listener
 * opens, feeds and closes a VoiceTouchingInputFragment kept in voiceInputFragment. The speech
 * listener reads that same field to draw volume bars and to close the overlay on an error or a
 * non-empty result. A stored counter, raised on each visible resume, shows a keyboard dialog when
 * it reaches exactly 2.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.Manifest
import android.content.Intent
import android.view.MotionEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.telleto.android.digitize.databinding.FragmentHomeMainNavigationBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.module.home.ui.HomeAiContentFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.lib.ai.ui.VoiceTouchingInputFragment
import com.welderex.log.api.WelderexLogApi
import com.welderex.shop.ui.WelderexShopHomeFragment
import welderex.hub.Pair2
import welderex.hub.DialogHelper
import welderex.hub.LongPreferenceDelegate
import welderex.hub.SpeechListener
import welderex.hub.VoiceButtonTouchListener
import unnamed.BookUpgradeHelper
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 首页 Fragment
 */
class HomeMainNavigationFragment :
    BaseVmDbFragment<BaseViewModel, FragmentHomeMainNavigationBinding>() {

    /**
     * One tab cell. The whole column is clickable, and icon.first is drawn when the tab is
     * selected while icon.second is drawn otherwise.
     */
    @Composable
    fun BottomNavItem(
        modifier: Modifier,
        icon: Pair2<Painter, Painter>,
        label: String,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        Column(
            modifier = modifier
                .clickable(onClick = onClick)
                .background(Color.Transparent)
                .padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Pair order matters: every call site builds the pair as selected painter first and
            // unselected painter second.
            Image(
                painter = if (selected) icon.first else icon.second,
                contentDescription = null
            )
            Text(
                text = label,
                modifier = Modifier.padding(2.dp),
                color = Color(0xFF343434),
                style = TextStyle(
                    color = Color(0xFF343434),
                    fontSize = 9.sp,
                    fontWeight = FontWeight(400)
                )
            )
        }
    }

    /**
     * The bar keeps its own selected index. A click updates that local state first and then calls
     * onSelect with the same index (0 to 4), which must line up with the page positions in
     * HomeTabAdapter.
     */
    @Preview(device = "spec:width=673dp,height=841dp")
    @Composable
    fun BottomNavigationComponent(
        selectedIndex: Int = 0,
        isTablet: Boolean = true,
        onSelect: ((Int) -> Unit)? = null
    ) {
        // remember uses selectedIndex only on the first composition. Later changes to the argument
        // are ignored, so after start-up the bar changes its highlight only through its own
        // clicks.
        var selectedIdx by remember { mutableIntStateOf(selectedIndex) }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(4.dp, ambientColor = Color(0x0D000000), spotColor = Color(0x0D000000))
                .background(Color.White)
                .padding(horizontal = if (isTablet) 40.dp else 0.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BottomNavItem(
                modifier = Modifier.weight(1f),
                icon = Pair2(
                    painterResource(R.drawable.ic_tab_dictionary_selected),
                    painterResource(R.drawable.ic_tab_dictionary_unselected)
                ),
                label = "词典",
                selected = selectedIdx == 0,
                onClick = {
                    selectedIdx = 0
                    onSelect?.invoke(0)
                }
            )

            BottomNavItem(
                modifier = Modifier.weight(1f),
                icon = Pair2(
                    painterResource(R.drawable.ic_tab_course_selected),
                    painterResource(R.drawable.ic_tab_course_unselected)
                ),
                label = "精讲",
                selected = selectedIdx == 1,
                onClick = {
                    selectedIdx = 1
                    onSelect?.invoke(1)
                }
            )

            // Besides the usual selection, the reading tab also calls BookUpgradeHelper. The safe
            // cast passes null when the host activity is not an AppDispatcherActivity.
            BottomNavItem(
                modifier = Modifier.weight(1f),
                icon = Pair2(
                    painterResource(R.drawable.ic_tab_reading_selected),
                    painterResource(R.drawable.ic_tab_reading_unselected)
                ),
                label = "阅读",
                selected = selectedIdx == 2,
                onClick = {
                    selectedIdx = 2
                    onSelect?.invoke(2)

                    BookUpgradeHelper.showNewVersionReminder(activity as? AppDispatcherActivity)
                }
            )

            BottomNavItem(
                modifier = Modifier.weight(1f),
                icon = Pair2(
                    painterResource(R.drawable.ic_tab_ai_selected),
                    painterResource(R.drawable.ic_tab_ai_unselected)
                ),
                label = "小辞",
                selected = selectedIdx == 3,
                onClick = {
                    selectedIdx = 3
                    onSelect?.invoke(3)
                }
            )

            BottomNavItem(
                modifier = Modifier.weight(1f),
                icon = Pair2(
                    painterResource(R.drawable.ic_tab_mall_selected),
                    painterResource(R.drawable.ic_tab_mall_unselected)
                ),
                label = "商城",
                selected = selectedIdx == 4,
                onClick = {
                    selectedIdx = 4
                    onSelect?.invoke(4)
                }
            )
        }
    }

    /**
     * This is the voice overlay currently open, or null when there is none. It is cleared on
     * release, on a recognition error and on a non-empty result. The touch handler checks it to
     * decide whether to forward events or open a new overlay.
     */
    var voiceInputFragment: VoiceTouchingInputFragment? = null
    /**
     * Set in onBeginningOfSpeech and read in onSpeechRecognizerResult to log how long recognition
     * took.
     */
    var speechStartTimeMillis: Long = 0

    /** Closes the voice input and drops it, so the next press creates a new one. */
    fun dismissVoiceInput() {
        voiceInputFragment?.dismiss()
        voiceInputFragment = null
    }
    /**
     * A Long counter stored through LongPreferenceDelegate under key "145" with a default of 0.
     * Only onResume changes it.
     */
    private var keyboardHint by LongPreferenceDelegate("145", 0)

    override fun initListeners() {
    }

    override fun initData() {
    }

    override fun initViews() {
        // 初始化 ViewPager
        val binding = getBinding()
        // Keeps up to two pages on each side of the current one alive. With five tabs, moving from
        // tab 0 to tab 2 does not recreate tab 0.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = HomeTabAdapter(this@HomeMainNavigationFragment)

        // 禁用 ViewPager2 的用户输入
        binding.viewPager.isUserInputEnabled = false

        // 获取导航索引，优先从 Intent 获取，默认为 0（词典）
        val defaultTabIndex =
            activity?.intent?.getIntExtra("extra_home_default_tab_index", 0) ?: 0

        // Because the extra is removed right after this, a later initViews on the same activity
        // falls back to tab 0 instead of replaying the requested tab.
        WelderexLogApi.iLog(logTag() + " defaultTabIndex=" + defaultTabIndex)

        // 清除 Intent 中的值
        activity?.intent?.removeExtra("extra_home_default_tab_index")

        // false jumps straight to the page without smooth scrolling. For example, an extra of 3
        // opens the 小辞 page directly, and the bar below is seeded with the same 3 so its highlight
        // matches.
        getBinding().viewPager.setCurrentItem(defaultTabIndex, false)
        // 初始化底部导航栏 Compose 组件
        binding.composeBottomNavigation.setContent {
            BottomNavigationComponent(
                selectedIndex = defaultTabIndex,
                isTablet = WelderexAppUiApi.isTabletDevice(),
                onSelect = BottomNavigationIndexListener(this@HomeMainNavigationFragment)
            )
        }

        val ivTabVoice = binding.ivTabVoice
        // The callback gets isDown and the raw event. The press phase either forwards events to an
        // open overlay or opens a new one, and the release phase closes it.
        ivTabVoice.setOnTouchListener(
            VoiceButtonTouchListener(
                ivTabVoice
            ) { isDown: Boolean, event: MotionEvent? ->
                if (isDown) {
                    // 按下状态
                    // 如果 Fragment 已经显示或正在添加，传递事件给 Fragment
                    if ((voiceInputFragment?.isVisible == true) || (voiceInputFragment?.isAdded == true)) {
                        // While an overlay is added or visible, every press-phase event is
                        // forwarded so it can track the finger. The return stops a second overlay
                        // from being opened.
                        if (event != null) {
                            voiceInputFragment?.dispatchTouch(event)
                        }
                        return@VoiceButtonTouchListener
                    }
                    // 否则显示 Fragment
                    if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                        // Only an ACTION_DOWN can open a new overlay. Press-phase events that
                        // arrive while no overlay exists are dropped.
                        val showAction = VoiceInputFragmentShower(this)

                        // With RECORD_AUDIO granted, the overlay opens at once. Otherwise the
                        // permission is requested with code 1001 and an empty callback, so this
                        // press opens no overlay.
                        if (WelderexAppPermissionApi.isPermissionGranted(
                                Manifest.permission.RECORD_AUDIO
                            )
                        ) {
                            showAction()
                        } else {
                            WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                                getActivity() as AppDispatcherActivity,
                                Manifest.permission.RECORD_AUDIO,
                                1001,
                                { }
                            )
                        }

                    }
                } else {
                    // 松开后，传递事件给 Fragment（如果存在）
                    if (event != null) {
                        // The final event is forwarded before dismiss so the overlay sees the
                        // release. After that the field is cleared and the speech API is told that
                        // recognition ended.
                        voiceInputFragment?.dispatchTouch(event)
                    }
                    // 然后关闭 Fragment
                    voiceInputFragment?.dismiss()
                    voiceInputFragment = null
                    WelderexAppSpeechApi.onSpeechRecognizerEnd()
                }
            })
    }

    val speechRecognizerListener = object : SpeechListener {
        override fun onBeginningOfSpeech() {
            speechStartTimeMillis = System.currentTimeMillis()
        }

        override fun onEndOfSpeech() {
        }

        // Any recognition error closes the overlay and clears the field.
        override fun onError(i: Int) {
            dismissVoiceInput()
        }

        override fun onSpeechPartialResults(str: String?, j: Int?) {
        }

        // The elapsed time is measured from the last onBeginningOfSpeech. A null or empty result
        // leaves the overlay open. A non-empty one closes it and opens WordSearchActivity with the
        // text under "extra_search_key".
        override fun onSpeechRecognizerResult(str: String?, j: Int?) {
            // 统计首页语音识别耗时：记录语音识别结果所花费的时间（毫秒）
            val timeCost = System.currentTimeMillis() - speechStartTimeMillis
            WelderexLogApi.info(logTag(), "首页语音识别耗时：$timeCost")
            // 收到识别结果后，跳转到搜索页并隐藏语音输入
            if (!str.isNullOrEmpty()) {
                dismissVoiceInput()
                val intent = Intent(context, WordSearchActivity::class.java).apply {
                    putExtra("extra_search_key", str)
                }
                startActivity(intent)
            }
        }

        override fun onSpeechVolumeChanged(rmsdB: Double) {
            // lifecycleScope moves the update to the main thread and drops pending updates once
            // the fragment's lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                val volume = rmsdB.toFloat()
                val volumeArray = FloatArray(30)
                volumeArray.fill(0f)
                // Loudness is mapped to 0..1 as (rmsdB - 10) / 100. For example, 40 dB gives f =
                // 0.3: middle bars 10 to 19 land in 0.2..0.4 (clamped to 0..1), and outer bars
                // land in 0.1..0.2 (clamped to 0..f). At 10 dB or below, f = 0, so the outer bars
                // are 0 and the middle bars fall in 0..0.1.
                val d = (volume - 10) / 100f
                val f = d.coerceIn(0f, 1f)
                for (i in 0..9) {
                    volumeArray[i] =
                        (f - Random.nextFloat() * 0.1f - 0.1f).coerceIn(0f, f)
                }
                for (i in 10..19) {
                    volumeArray[i] =
                        (f + Random.nextFloat() * 0.2f - 0.1f).coerceIn(0f, 1f)
                }
                for (i in 20..29) {
                    volumeArray[i] =
                        (f - Random.nextFloat() * 0.1f - 0.1f).coerceIn(0f, f)
                }
                voiceInputFragment?.updateVolumeLevels(volumeArray)
            }
        }
    }

    /**
     * Holds five pages whose positions match the bar indices 0 to 4. Any position outside that
     * range also yields the shop page.
     */
    inner class HomeTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = 5

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HomeDacapoFragment()         // 词典
                1 -> HomeCoursesFragment()        // 精讲
                2 -> HomeTabReadingFragment()     // 阅读
                3 -> HomeAiContentFragment()      // 小辞
                4 -> WelderexShopHomeFragment(0)    // 商城
                else -> WelderexShopHomeFragment(0)
            }
        }
    }

    override fun onPause() {
        // Ends speech recognition before the fragment pauses, so recognition is not left running
        // off screen.
        WelderexAppSpeechApi.onSpeechRecognizerEnd()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Only a visible fragment counts. The first visible resume takes the counter from 0 to 1
        // with no dialog, the second takes it to 2 and shows the dialog, and later resumes pass 2
        // and show nothing.
        if (isVisible) {
            keyboardHint += 1
            if (keyboardHint == 2) {
                DialogHelper.showCommonDialogWithCallback(
                    requireContext(),
                    getString(R.string.home_keyboard_default_title),
                    getString(R.string.home_keyboard_default_content),
                    getString(R.string.dialog_sure)
                ) { _, _ -> }
            }
        }
    }

    /**
     * The layout inflated into FragmentHomeMainNavigationBinding, which supplies viewPager,
     * composeBottomNavigation and ivTabVoice.
     */
    override fun getLayoutId(): Int = R.layout.fragment_home_main_navigation
}
