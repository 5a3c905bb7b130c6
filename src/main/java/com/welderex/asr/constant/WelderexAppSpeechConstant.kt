// The speech module's constants: the server API for each recognition mode (2 Chinese, 3 other languages).
package com.welderex.asr.constant

object WelderexAppSpeechConstant {
    @JvmField
    val ASR_MODE_APIS: Array<String> = arrayOf("asr_cn.php?", "asr_en.php?", "ise_cn.php?", "ise_en.php?")

    @JvmField
    val asrModes: Array<String> = ASR_MODE_APIS
}
