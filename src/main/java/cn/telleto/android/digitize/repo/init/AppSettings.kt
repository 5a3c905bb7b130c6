package cn.telleto.android.digitize.repo.init

class AppSettings {
    companion object Delegates {

        /**
         * Computed once on first read; Kotlin's default lazy is synchronized across threads.
         */
        val classNameLazy by lazy { AppSettings::class.simpleName }
    }
}
