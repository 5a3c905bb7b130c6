/*
 * Shows a settings dialog for the English word detail screen and saves each choice as soon as the
 * user changes it. The fields delegate to stored preferences, so a value read in initView is the
 * last one saved. initView fills each control from its stored value and wires listeners that write
 * it back. The auto-play row is hidden, but its switch is still loaded and saved. onClick opens
 * the current theme preview full screen or closes the dialog, and onActivityCreated sizes and dims
 * the window.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.appcompat.widget.SwitchCompat

import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.module.set.ui.ImageShowActivity
import cn.telleto.android.digitize.pojo.InsideImage
import cn.telleto.android.digitize.widgets.tablayout.SegmentTabLayout
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welderex.log.api.WelderexLogApi

import welderex.hub.LongPreference
import welderex.hub.LongPreferenceDelegate
import welderex.hub.PreferenceDelegate
import welderex.hub.SelectionListener

import kotlin.Triple

class DialogEnglishWordDetailSetting : BaseDialogFragment(), View.OnClickListener {

    /**
     * Index of the chosen theme, which selects the tab and the preview image in themeResIds.
     */
    private var wordThemeType by LongPreferenceDelegate("043_02", 0)

    //明细设置项
    private var autoPlayVoice by LongPreference("055", 0)
    /**
     * Stored as 1 when each word is played twice and 0 otherwise, following the switch.
     */
    private var voicePlayTwoTimes by LongPreference("056", 0)
    /**
     * Kept as text because the speed tab maps its positions to the strings "0.7", "1" and "1.3".
     */
    private var playVoiceSpeed by LongPreference("057", "1")

    /**
     * Preview images in theme tab order, so a tab position or a stored wordThemeType is used
     * directly as the index.
     */
    private val themeResIds: List<Int> = listOf(
        R.drawable.english_setting_grey,
        R.drawable.english_setting_green
    )

    companion object {
        private val TAG by lazy { DialogEnglishWordDetailSetting::class.java.simpleName }
    }

    override fun getLayoutId() = R.layout.layout_dialog_english_word_detail_setting

    override fun initView() {
        contentView.findViewById<FloatingActionButton>(R.id.fab_close).setOnClickListener(this)
        contentView.findViewById<ImageView>(R.id.iv_theme_show).setOnClickListener(this)

        //自动朗读发音
        contentView.findViewById<LinearLayout>(R.id.auto_play_voice_ll).visibility = View.GONE
        contentView.findViewById<View>(R.id.auto_play_voice_line).visibility = View.GONE
        // A stored value of 1 turns the switch on; any other value leaves it off.
        contentView.findViewById<SwitchCompat>(R.id.switch_auto_play_voice).isChecked =
            autoPlayVoice == 1
        contentView.findViewById<SwitchCompat>(R.id.switch_auto_play_voice)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                autoPlayVoice = if (isChecked) {
                    1
                } else {
                    0
                }
            }
        //每次播放两次
        contentView.findViewById<SwitchCompat>(R.id.switch_voice_play_two_times).isChecked =
            voicePlayTwoTimes == 1
        contentView.findViewById<SwitchCompat>(R.id.switch_voice_play_two_times)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                voicePlayTwoTimes = if (isChecked) {
                    1
                } else {
                    0
                }
            }
        //播放速度
        val speedTypeTabData = resources.getStringArray(R.array.array_play_speed)
        contentView.findViewById<SegmentTabLayout>(R.id.speed_type_tab)
            .setTabData(speedTypeTabData)
        // Maps the stored speed to a tab: "0.7" gives 0, "1.3" gives 2, and "1" or anything
        // unrecognised gives the middle tab 1.
        contentView.findViewById<SegmentTabLayout>(R.id.speed_type_tab).currentTab =
            when (playVoiceSpeed) {
                "0.7" -> 0
                "1.3" -> 2
                else -> 1
            }
        contentView.findViewById<SegmentTabLayout>(R.id.speed_type_tab)
            .setOnTabSelectListener(object :
                SelectionListener {
                override fun onSelected(position: Int) {

                }

                // The speed is saved from onCleared, not onSelected, so the stored value follows
                // whichever tab this callback reports; for example, position 2 stores "1.3" and an
                // unknown position falls back to "1".
                override fun onCleared(position: Int) {
                    playVoiceSpeed = when (position) {
                        0 -> "0.7"
                        1 -> "1"
                        2 -> "1.3"
                        else -> "1"
                    }
                }
            })

        //字体设置--大小
        var fontSize by PreferenceDelegate("word_font_size_eng", 20)
        // The listener is set before the stored size is applied below, so the check() call there
        // also runs it and writes the size back.
        contentView.findViewById<RadioGroup>(R.id.radio_group_font)
            .setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { buttonView, checkId ->
                //这里有点迷惑根据这个函数的定义。第二个参数是选中的id
                when (checkId) {
                    R.id.rb_small -> {
                        // 点击事件处理
                        fontSize = 16
                    }
                    R.id.rb_middle -> {
                        fontSize = 18
                    }
                    R.id.rb_standard -> {
                        fontSize = 20
                    }
                    R.id.rb_large -> {
                        fontSize = 22
                    }
                    R.id.rb_xlarge -> {
                        fontSize = 24
                    }
                    R.id.rb_xllarge -> {
                        fontSize = 26
                    }
                }
            })

        //根据存值设置字体大小
        val wordFontSize = fontSize
        // A stored size with no button, such as 19, checks Standard, and the listener above then
        // saves it as 20.
        when (wordFontSize) {
            16 -> contentView.findViewById<RadioGroup>(R.id.radio_group_font)
                .check(R.id.rb_small)
            18 -> contentView.findViewById<RadioGroup>(R.id.radio_group_font)
                .check(R.id.rb_middle)
            20 -> contentView.findViewById<RadioGroup>(R.id.radio_group_font)
                .check(R.id.rb_standard)
            22 -> contentView.findViewById<RadioGroup>(R.id.radio_group_font)
                .check(R.id.rb_large)
            24 -> contentView.findViewById<RadioGroup>(R.id.radio_group_font)
                .check(R.id.rb_xlarge)
            26 -> contentView.findViewById<RadioGroup>(R.id.radio_group_font)
                .check(R.id.rb_xllarge)
            else -> contentView.findViewById<RadioGroup>(R.id.radio_group_font)
                .check(R.id.rb_standard)
        }

        //主题选择
        val typeTabData = resources.getStringArray(R.array.english_array_skin_select)
        contentView.findViewById<SegmentTabLayout>(R.id.word_theme_type_tab).setTabData(
            typeTabData
        )

        contentView.findViewById<SegmentTabLayout>(R.id.word_theme_type_tab)
            .setOnTabSelectListener(object :
                SelectionListener {
                override fun onSelected(position: Int) {

                }

                // As with the speed tab, the theme is saved and the preview image swapped in
                // onCleared, with the tab position used as the index into themeResIds.
                override fun onCleared(position: Int) {
                    WelderexLogApi.error(logTag, "onTabSelect() position=" + position)
                    wordThemeType = position
                    contentView.findViewById<ImageView>(
                        R.id.iv_theme_show
                    ).setImageResource(themeResIds[position])
                }
            })

        // The preview image is set directly after the tab so the dialog opens with the stored
        // theme's image whether or not setting currentTab calls the listener.
        contentView.findViewById<SegmentTabLayout>(R.id.word_theme_type_tab).currentTab =
            wordThemeType
        contentView.findViewById<ImageView>(
            R.id.iv_theme_show
        )
            .setImageResource(themeResIds[wordThemeType])
    }

    override fun initData() {

    }

    override fun getDialogSize(): Triple<Int, Int, Float>? = null

    /**
     * The window can only be styled once the dialog exists, so this runs after the base setup.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialogWindow = dialog!!.window
        if (dialogWindow != null) {
            // A transparent window background lets the layout's own background show, and dimAmount
            // 0.7 darkens the screen behind the full-width, content-height dialog.
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow.setWindowAnimations(R.style.ui_style_anim_dialog_fragment)
            val lp = dialogWindow.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT  //宽度

            lp.height = WindowManager.LayoutParams.WRAP_CONTENT  //高度
            lp.dimAmount = 0.7f
            dialogWindow.attributes = lp
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Wraps the current theme image in a one-item list and opens it in ImageShowActivity;
            // extra_postion is 0 because that item is the only image.
            R.id.iv_theme_show -> {
                val images = ArrayList<InsideImage>()
                val insideImage = InsideImage()
                insideImage.res = themeResIds[wordThemeType]
                images.add(insideImage)

                val intent = Intent(context, ImageShowActivity::class.java)
                intent.putExtra("extra_type", 1)
                intent.putExtra("extra_support_touch_finish", true)
                intent.putExtra("IMAGE_SCALETYPE", 1)
                intent.putExtra("extra_postion", 0)
                intent.putExtra("extra_images", images)
                startActivity(intent)
            }
            R.id.fab_close -> {
                dismiss()
            }
        }
    }
}
