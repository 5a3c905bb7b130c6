/*
 * Shows a dialog at the bottom of the screen that lists sort orders for a collection list and
 * reports the one the user picks. newInstance stores the list type in the arguments. onCreate
 * reads that type back into dialogType and loads the saved sort key for it. initViews uses both
 * fields to tint the matching option and to show or hide the mastery options. Each option click
 * maps its view id to a fixed key string, passes the key to onSortSelected only when it differs
 * from sortKey, and then dismisses the dialog.
 */
package com.welderex.collection.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.welderex.lib.welderex_lib_common_base.fragment.BaseDbDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.databinding.DialogCollectionSortSettingLibLayoutBinding
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.collection.pref.PreferenceDelegate

/**
 * The dialog is its own click listener, so every option view and the cancel button lead into
 * onClick.
 */
class DialogCollectionSortSetting :
    BaseDbDialogFragment<DialogCollectionSortSettingLibLayoutBinding>(), View.OnClickListener {
    /**
     * Set in onCreate from the "type" argument. It stays null when the fragment has no arguments,
     * and then initViews takes its hiding branch.
     */
    var dialogType: Int? = null
    /**
     * The key currently in effect. onClick compares each pick against it so that choosing the
     * current order sends nothing. When it is null, no option is tinted.
     */
    var sortKey: String? = null
    /**
     * Receives the key of a newly picked option. If it is left null, a pick only dismisses the
     * dialog.
     */
    var onSortSelected: ((String) -> Unit)? = null

    /**
     * No size is given here; gravity, width and height are set directly on the window in
     * onActivityCreated.
     */
    override fun getWindowDimensions(): Triple<Int, Int, Float>? = null

    override fun getLayoutResId(): Int {
        return R.layout.dialog_collection_sort_setting_lib_layout
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_collection_sort_setting_lib_layout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The transparent background lets the layout's own background show. The window is pinned
        // to the bottom, spans the full width, sizes to its content and dims what lies behind it
        // by 0.6.
        dialog!!.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.ui_style_anim_dialog_fragment)
            val params = attributes
            params.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                dimAmount = 0.6f
            }
            // Assigning the edited params back to attributes is what makes the window apply them.
            attributes = params
        }
    }

    override fun onViewsReady() {
    }

    override fun onDataLoaded() {
    }

    override fun initViews() {
        // This relies on dialogType and sortKey already being set, which onCreate does from the
        // arguments.
        binding.apply {
            // Highlight the currently selected sort order
            when (sortKey) {
                "10010" -> sortByPinyinAToZ.setTextColor(
                    WelderexAppUiApi.getCompatColor(R.color.theme_color)
                )

                "10011" -> sortByPinyinZToA.setTextColor(
                    WelderexAppUiApi.getCompatColor(R.color.theme_color)
                )

                "10012" -> sortByTimeNear.setTextColor(
                    WelderexAppUiApi.getCompatColor(R.color.theme_color)
                )

                "10013" -> sortByTimeDistant.setTextColor(
                    WelderexAppUiApi.getCompatColor(R.color.theme_color)
                )

                "10014" -> sortByUnmaster.setTextColor(
                    WelderexAppUiApi.getCompatColor(R.color.theme_color)
                )

                "10015" -> sortByMaster.setTextColor(
                    WelderexAppUiApi.getCompatColor(R.color.theme_color)
                )

                "10016" -> sortByRandom.setTextColor(
                    WelderexAppUiApi.getCompatColor(R.color.theme_color)
                )
            }
            // Mastery-based sorting is only offered for dialog type 1
            when (dialogType) {
                1 -> {
                    sortByMaster.visibility = View.VISIBLE
                    masterTips.visibility = View.VISIBLE
                    sortByUnmaster.visibility = View.VISIBLE
                    unMasterTips.visibility = View.VISIBLE
                }

                else -> {
                    // GONE removes the mastery rows without leaving space for them. This branch
                    // also runs when dialogType is null.
                    sortByMaster.visibility = View.GONE
                    masterTips.visibility = View.GONE
                    sortByUnmaster.visibility = View.GONE
                    unMasterTips.visibility = View.GONE
                }
            }
            // All seven options and the cancel button share the single onClick below.
            sortByPinyinAToZ.setOnClickListener(this@DialogCollectionSortSetting)
            sortByPinyinZToA.setOnClickListener(this@DialogCollectionSortSetting)
            sortByTimeNear.setOnClickListener(this@DialogCollectionSortSetting)
            sortByTimeDistant.setOnClickListener(this@DialogCollectionSortSetting)
            sortByMaster.setOnClickListener(this@DialogCollectionSortSetting)
            sortByUnmaster.setOnClickListener(this@DialogCollectionSortSetting)
            sortByRandom.setOnClickListener(this@DialogCollectionSortSetting)
            cancelBtn.setOnClickListener(this@DialogCollectionSortSetting)
        }
    }

    override fun initListeners() {
    }

    override fun setupObservers() {
    }

    override fun onClick(v: View?) {
        // Keys pair with buttons exactly as in initViews. For example, tapping the near-time
        // option sends "10012" unless sortKey is already "10012", in which case the dialog only
        // closes.
        when (v?.id) {
            R.id.sort_by_pinyin_A_to_Z -> {
                if (sortKey != "10010") {
                    onSortSelected?.invoke("10010")
                }
                dismiss()
            }

            R.id.sort_by_pinyin_Z_to_A -> {
                if (sortKey != "10011") {
                    onSortSelected?.invoke("10011")
                }
                dismiss()
            }

            R.id.sort_by_time_distant -> {
                if (sortKey != "10013") {
                    onSortSelected?.invoke("10013")
                }
                dismiss()
            }

            R.id.sort_by_time_near -> {
                if (sortKey != "10012") {
                    onSortSelected?.invoke("10012")
                }
                dismiss()
            }

            R.id.sort_by_master -> {
                if (sortKey != "10015") {
                    onSortSelected?.invoke("10015")
                }
                dismiss()
            }

            R.id.sort_by_unmaster -> {
                if (sortKey != "10014") {
                    onSortSelected?.invoke("10014")
                }
                dismiss()
            }

            R.id.sort_by_random -> {
                if (sortKey != "10016") {
                    onSortSelected?.invoke("10016")
                }
                dismiss()
            }

            // Cancel closes the dialog without invoking the callback.
            R.id.cancel_btn -> {
                dismiss()
            }
        }
    }

    companion object {
        /** The dialog for the list type [type] (1 words, 5 sentences), as the sentence list builds it. */
        fun newInstance(type: Int): DialogCollectionSortSetting =
            DialogCollectionSortSetting().apply { arguments = Bundle().apply { putInt("type", type) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the "type" entry is missing, the value falls back to 1. If arguments itself is
            // null, this whole block is skipped.
            it.getInt("type", 1).apply {
                dialogType = this
                // Read the stored sort order for this dialog type, defaulting to "10012"
                sortKey = when (this) {
                    1 -> {
                        // Each type reads its own preference key, so the two list types keep
                        // separate sort orders. The delegated local is read once on the next line,
                        // so sortKey holds the value as it was during onCreate.
                        val sort: String by PreferenceDelegate("048_2", "10012")
                        sort
                    }

                    else -> {
                        val sort: String by PreferenceDelegate("050_2", "10012")
                        sort
                    }
                }
            }
        }
    }
}
