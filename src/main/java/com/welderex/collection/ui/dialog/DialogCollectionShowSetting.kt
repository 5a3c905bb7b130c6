/*
 * Shows a sheet of rows whose eye icons switch individual fields of a collection item on or off,
 * and reports each switch to a caller-supplied listener. The create factory stores type and
 * pos_size in the arguments. onCreate reads them back and loads the saved set of visible keys,
 * using a preference key chosen by type. setupViews labels the rows, seeds checkedStates and hooks
 * up the clicks, so it must run before any click reaches onClick. onCreateView puts a tappable dim
 * layer under the base content; the layer fades in on start and fades out before the dialog
 * closes.
 */
package com.welderex.collection.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.fragment.BaseDbDialogFragment
import com.welderex.collection.databinding.DialogCollectionShowSettingLibLayoutBinding
import com.welderex.collection.ui.collection.ui.TabletCollectionActivity
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.PreferenceDelegate
import kotlin.Triple

class DialogCollectionShowSetting : BaseDbDialogFragment<DialogCollectionShowSettingLibLayoutBinding>(), View.OnClickListener {
    override fun getContentLayoutRes(): Int {
        return R.layout.dialog_collection_show_setting_lib_layout
    }

    override fun getDialogSize(): Triple<Int, Int, Float>? = null

    override fun onBindingPrepared() {
    }

    override fun onPostBinding() {

    }

    override fun setupViews() {
        val binding = requireBinding()
        val ftTv = binding.defineTv
        val titleTv = binding.titleTv
        val phoneticContainer = binding.defineLine
        val ftContainer = binding.fantiLine
        val posContainer = binding.pinyinLine
        val posBreContainer = binding.posAmeLl
        val phoneticTv = binding.pinyinTv
        val dfContainer = binding.defineLl
        val zciContainer = binding.fantiLl
        val rawPhoneticContainer = binding.pinyinLl
        val tlpfContainer = binding.ziciLl
        // Both branches show and hide the same rows, with the fanti row hidden in each. Only the
        // label texts differ, plus the posSize check in type 1. A null type or any value other
        // than 1 takes the else branch.
        when (type) {
            1 -> {
                tlpfContainer.visibility = View.VISIBLE
                rawPhoneticContainer.visibility = View.VISIBLE
                posContainer.visibility = View.VISIBLE
                zciContainer.visibility = View.GONE
                ftContainer.visibility = View.GONE
                dfContainer.visibility = View.VISIBLE
                phoneticContainer.visibility = View.VISIBLE
                titleTv.text = getString(R.string.title_word)
                phoneticTv.text = getString(R.string.phonetic_symbol)
                ftTv.text = getString(R.string.interpretation)
                // With posSize 2, the pinyin label changes to the pos_bre text and the posAmeLl
                // row appears. With posSize 1 or 0, that row stays hidden.
                if (posSize > 1) {
                    phoneticTv.text = getString(R.string.pos_bre)
                    posBreContainer.visibility = View.VISIBLE
                } else {
                    posBreContainer.visibility = View.GONE
                }
            }
            else -> {
                tlpfContainer.visibility = View.VISIBLE
                rawPhoneticContainer.visibility = View.VISIBLE
                posContainer.visibility = View.VISIBLE
                zciContainer.visibility = View.GONE
                ftContainer.visibility = View.GONE
                dfContainer.visibility = View.VISIBLE
                phoneticContainer.visibility = View.VISIBLE

                titleTv.text = getString(R.string.title_other)
                phoneticTv.text = getString(R.string.other_phonetic)
                ftTv.text = getString(R.string.other_interpretation)
            }
        }
        // All five keys are set to false first, so every lookup with !! in onClick finds a value
        // and keys missing from sortKeys start closed. For example, "10017" is in neither default
        // set, so its icon is never set here unless the stored set holds it.
        checkedStates["10017"] = false
        checkedStates["10018"] = false
        checkedStates["10021"] = false
        checkedStates["10019"] = false
        checkedStates["10020"] = false
        // Keys in sortKeys other than these five are ignored, and the order of the set makes no
        // difference because each key sets only its own entry.
        sortKeys.forEach {
            when (it) {
                "10017" -> {
                    updateEyeIcon(binding.fantiIv, true)
                    checkedStates["10017"] = true
                }

                "10018" -> {
                    updateEyeIcon(binding.pinyinIv, true)
                    checkedStates["10018"] = true
                }

                "10019" -> {
                    updateEyeIcon(binding.defineIv, true)
                    checkedStates["10019"] = true
                }

                "10020" -> {
                    updateEyeIcon(binding.ziciIv, true)
                    checkedStates["10020"] = true
                }

                "10021" -> {
                    updateEyeIcon(binding.posAmeIv, true)
                    checkedStates["10021"] = true
                }
            }
        }
        // The fanti row gets a listener even though setupViews hides it.
        zciContainer.setOnClickListener(this)
        rawPhoneticContainer.setOnClickListener(this)
        dfContainer.setOnClickListener(this)
        tlpfContainer.setOnClickListener(this)
        posBreContainer.setOnClickListener(this)
        // Closing goes through the overridden dismiss, so the dim layer fades out first.
        binding.closeIv.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Defaults to 1 until onCreate overwrites it from the arguments.
     */
    private var posSize: Int = 1

    private var dimView: View? = null // 背景遮罩视图

    /**
     * Receives the key that was toggled and its new state, read back from checkedStates after the
     * update, so the Boolean is set in every call made by onClick.
     */
    var settingListener: ((pos: String, isShow: Boolean?) -> Unit)? = null

    /**
     * Maps each key to whether its field is currently shown. Filled in setupViews and flipped in
     * onClick.
     */
    private val checkedStates = HashMap<String, Boolean>()

    companion object {

        // Use this factory so onCreate can find the arguments. Without them, onCreate returns
        // early, type stays null and sortKeys stays empty.
        fun create(type: Int, posSize: Int): DialogCollectionShowSetting {
            return DialogCollectionShowSetting().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putInt("pos_size", posSize)
                }
            }
        }
    }

    /**
     * Holds a copy of the stored set of visible keys. It is only read in setupViews.
     */
    private var sortKeys: Set<String> = setOf()

    private var type: Int? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_collection_show_setting_lib_layout
    }

    /**
     * Each branch reads the current state, stores the opposite, redraws the matching icon and then
     * notifies settingListener. A click that arrived before setupViews seeded checkedStates would
     * throw on !!.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fanti_ll -> {
                val ft = checkedStates["10017"]!!
                if (ft) {
                    checkedStates["10017"] = false
                    updateEyeIcon(requireBinding().fantiIv, false)
                } else {
                    checkedStates["10017"] = true
                    updateEyeIcon(requireBinding().fantiIv, true)
                }
                settingListener?.invoke("10017", checkedStates["10017"])
            }

            R.id.pinyin_ll -> {
                val py = checkedStates["10018"]!!
                if (py) {
                    checkedStates["10018"] = false
                    updateEyeIcon(requireBinding().pinyinIv, false)
                } else {
                    checkedStates["10018"] = true
                    updateEyeIcon(requireBinding().pinyinIv, true)
                }
                settingListener?.invoke("10018", checkedStates["10018"])
            }

            R.id.pos_ame_ll -> {
                val py = checkedStates["10021"]!!
                if (py) {
                    checkedStates["10021"] = false
                    updateEyeIcon(requireBinding().posAmeIv, false)
                } else {
                    checkedStates["10021"] = true
                    updateEyeIcon(requireBinding().posAmeIv, true)
                }
                settingListener?.invoke("10021", checkedStates["10021"])
            }

            R.id.define_ll -> {
                val df = checkedStates["10019"]!!
                if (df) {
                    checkedStates["10019"] = false
                    updateEyeIcon(requireBinding().defineIv, false)
                } else {
                    checkedStates["10019"] = true
                    updateEyeIcon(requireBinding().defineIv, true)
                }
                settingListener?.invoke("10019", checkedStates["10019"])
            }

            R.id.zici_ll -> {
                val z = checkedStates["10020"]!!
                if (z) {
                    checkedStates["10020"] = false
                    updateEyeIcon(requireBinding().ziciIv, false)
                } else {
                    checkedStates["10020"] = true
                    updateEyeIcon(requireBinding().ziciIv, true)
                }
                settingListener?.invoke("10020", checkedStates["10020"])
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments == null) return
        // getInt returns 0 if the key is missing, and 0 selects the else branch in both when
        // blocks.
        type = requireArguments().getInt("type")
        posSize = requireArguments().getInt("pos_size")
        // 已保存的显示项，按类型分别存储
        when (type) {
            1 -> {
                // The set comes from PreferenceDelegate under a key that depends on type, with the
                // listed default. Type 1 includes "10021" in its default, and the other types do
                // not.
                val sort by PreferenceDelegate("049_5", setOf("10018", "10021", "10019", "10020"))
                sortKeys = sort.toList().toSet()
            }

            else -> {
                val sort by PreferenceDelegate("085_2", setOf("10018", "10019", "10020"))
                sortKeys = sort.toList().toSet()
            }
        }
    }

    /**
     * The root FrameLayout adds dimView first, so it draws underneath, and then a container with
     * bottom gravity that wraps the base class view. Tapping anywhere outside the content hits
     * dimView and dismisses.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootLayout = FrameLayout(requireContext()) // 根容器

        // 1. 创建灰色遮罩 dimView
        dimView = View(requireContext()).apply {
            setBackgroundColor(Color.parseColor("#40000000")) // 灰色遮罩
            // Starts fully transparent; onStart animates it to opaque over 300 ms.
            alpha = 0f // 初始透明（渐变显示）
            setOnClickListener {
                dismiss()
            }
        }

        // 2. 添加原有视图（复用原有逻辑，包裹在新 FrameLayout 中）
        val originalFragmentView = FrameLayout(requireContext())
        originalFragmentView.setBackgroundColor(Color.TRANSPARENT)
        originalFragmentView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
        }

        // 3. 组合视图（遮罩在底层，原有视图在上层）
        rootLayout.addView(dimView) // 遮罩铺满屏幕
        rootLayout.addView(originalFragmentView)
        val originalView = super.onCreateView(inflater, container, savedInstanceState)
        originalFragmentView.addView(originalView)

        return rootLayout
    }

    override fun onStart() {
        super.onStart()

        // Width and placement change only when the host is TabletCollectionActivity. Other hosts
        // keep the window settings of the base class.
        if (activity is TabletCollectionActivity) {
            // 获取屏幕宽度
            val displayMetrics = requireContext().resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels

            //动态设置dialog宽度
            val dialogWidth = if (WelderexAppUiApi.isFoldingScreenDevice()) (screenWidth * 0.5f).toInt() else (screenWidth * 0.7f).toInt()
            // If there is no dialog or no window, nothing changes, and the dim fade-in below still
            // runs.
            dialog?.run {
                window?.let { window ->
                    val params = window.attributes
                    params.width = dialogWidth // 设置宽度
                    params.gravity = Gravity.BOTTOM or Gravity.END // 核心：右下角对齐
                    window.attributes = params

                    // 设置进入/退出动画
                    window.setWindowAnimations(R.style.RightSideDialogAnimation)
                    // 透明背景（避免遮挡左侧内容）
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // 移除系统默认灰色遮罩（避免与自定义遮罩冲突）
                    window.setDimAmount(0f)
                }
            }
        }

        // 启动遮罩渐显动画
        dimView?.animate()?.alpha(1f)?.setDuration(300)?.start()
    }

    /**
     * Picks the open-eye icon tinted with the theme color when checked, or the closed-eye icon
     * tinted gray otherwise. The tint is applied after setImageResource because it changes the
     * drawable that the ImageView now holds. An exception during tinting is logged and not
     * rethrown, so the icon change still stands. A null ImageView is ignored.
     */
    fun updateEyeIcon(imageView: ImageView?, isChecked: Boolean) {
        if (null == imageView) return
        val iconRes = if (isChecked) R.drawable.ic_eyes else R.drawable.ic_eye_closed
        imageView.setImageResource(iconRes)
        val colorRes = if (isChecked) R.color.theme_color else R.color.base_gray
        val color = WelderexAppUiApi.getCompatColor(colorRes)
        try {
            imageView.drawable?.let { drawable ->
                DrawableCompat.setTint(drawable, color)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(javaClass.simpleName, e)
        }
    }

    /**
     * If the dim layer exists, it fades to transparent over 300 ms and the base dismiss runs when
     * that ends. If onCreateView has not yet created it, the dialog closes at once.
     */
    override fun dismiss() {
        val view = dimView
        if (view != null) {
            // 启动遮罩渐隐动画
            view.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction(::superDismiss)
                .start()
        } else {
            super.dismiss()
        }
    }

    /**
     * Gives the end action a way to call the base dismiss directly. Calling dismiss from the end
     * action would reach this override again and start another fade.
     */
    private fun superDismiss() {
        super.dismiss()
    }
}
