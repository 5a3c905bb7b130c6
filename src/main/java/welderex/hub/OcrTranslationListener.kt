package welderex.hub

import com.welderex.framework.base.AppBaseActivity
import com.welderex.lib.ocr.bean.TranslationRequestType

/**
 * Callbacks for one OCR translation flow; the result JSON may be null.
 */
interface OcrTranslationListener {
    /**
     * 是否可以进行翻译
     */
    fun canTranslate(activity: AppBaseActivity, type: TranslationRequestType): Boolean

    /**
     * 显示交互弹框
     */
    fun showTranslationDialog(activity: AppBaseActivity)

    /**
     * 翻译结果
     */
    fun onTranslationResult(json: String?)

    /** The name the OCR dialog's capture button uses for [canTranslate]. */
    fun onUserAuthCheck(activity: AppBaseActivity, type: TranslationRequestType): Boolean = canTranslate(activity, type)

    /** A text's translate button: hands the text (none from the toolbar) on as the result to look up. */
    fun onTextTranslateClick(text: String? = null) = onTranslationResult(text)
}
