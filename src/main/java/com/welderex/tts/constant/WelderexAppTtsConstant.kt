package com.welderex.tts.constant

/**
 * tts 常量
 *
 * */
class WelderexAppTtsConstant {


    /**
     * tts管理的音色支持的语言
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AppSupportedLanguages


}
