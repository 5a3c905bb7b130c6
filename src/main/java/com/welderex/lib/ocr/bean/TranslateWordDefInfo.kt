// The OCR module's word sense: one dictionary sense picked for a translated word.
package com.welderex.lib.ocr.bean

class TranslateWordDefInfo {
    var word: String? = null
    var uwid: String? = null
    var parentWord: String? = null
    var parentUwid: String? = null
    var pinyin: String? = null
    var pos: String? = null
    var def: String? = null
    var gu: String? = null
    var dtypeId: String? = null
    var allchn: MutableList<String>? = null
    var alldef: MutableList<String>? = null
    var renqun: Int? = null
    var posIndex: Int = -1
    var defIndex: Int = -1
    var smartListIndex: Int = 0
    var isPhrases: Boolean = false
    var splitInfo: com.welderex.framework.repo.network.pojo.AppTranslationInfo.SplitInfo? = null
}
