/*
 * Shows the exam page settings in a bottom sheet that stays fully expanded and cannot be dragged
 * or swiped away. bindAndShow binds an ExamSettingInfo, remembers the page id and preselects a
 * language chip. dismiss writes the bound info back to AppStorage as JSON, under a key built from
 * that page id.
 */
package cn.telleto.android.digitize.module.exam.popup

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import cn.telleto.android.digitize.databinding.LayoutExamSettingDialogBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.pojo.ExamSettingInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import welderex.hub.AppStorage
import welderex.hub.GsonFactory

class ExamSettingBottomDialog(context: BaseVmDbActivity<*, *>) : BottomSheetDialog(context) {

    lateinit var binding: LayoutExamSettingDialogBinding

    var pageId: String? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_exam_setting_dialog, null, false)
        // bind returns null when the layout is not a data-binding layout, so the !! makes
        // construction fail at once in that case.
        binding = DataBindingUtil.bind(view)!!
        setContentView(view)

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isHideable = false
        behavior.isDraggable = false

        // 完成按钮点击事件
        binding.tvExamSettingFinish.setOnClickListener {
            dismiss()
        }

        // 监听阅读语言选择事件
        binding.cgExamSettingLanguage.setOnCheckedChangeListener { _, checkedId ->

            when (checkedId) {
                R.id.chip_exam_lang_cn -> {
                }

                R.id.chip_exam_lang_en -> {
                }

            }
        }
    }

    /**
     * 绑定并显示
     */
    fun bindAndShow(info: ExamSettingInfo, pageId: String) {
        binding.info = info
        this.pageId = pageId

        // Only 7 and 8 select a chip. Any other value leaves both chips as the layout set them.
        when (info.defLang) {

            7 -> binding.chipExamLangCn.isChecked = true

            8 -> binding.chipExamLangEn.isChecked = true

        }


        show()

    }

    override fun dismiss() {

        // 保存设置信息
        val json = GsonFactory.getGson().toJson(binding.info)
        // If bindAndShow has not run, pageId is null and the key ends in the text null.
        val key = "exam_page_settings_$pageId"
        AppStorage.putString("wys_lwddgjyycd_8027", key, json ?: "")

        super.dismiss()
    }


}
