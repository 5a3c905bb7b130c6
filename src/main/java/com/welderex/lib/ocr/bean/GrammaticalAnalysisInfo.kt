package com.welderex.lib.ocr.bean

// Grammatical analysis of one sentence; cached as JSON under the page domain and the original text.
class GrammaticalAnalysisInfo {
    var originalText: String? = null
    var translateText: String? = null
    var grammaticalAnalysis: String? = null
    var recommendTagList: ArrayList<String>? = null
    var keyList: MutableList<String>? = null
    var pageName: String? = null

    fun setRecommendTagList(pageName: String?, tags: List<String>?) {
        this.pageName = pageName
        recommendTagList = tags?.let { ArrayList(it) }
    }
}
