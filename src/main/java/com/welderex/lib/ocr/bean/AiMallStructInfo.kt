// The OCR module's AI mall settings: whether the mall shows and its goods and banner.
package com.welderex.lib.ocr.bean

data class AiMallStructInfo(
    val aiMall: Boolean,
    val noAuthGoodsId: String,
    val authGoodsId: String,
    val bannerUrl: String,
)
