package cn.telleto.android.digitize.repo.init

class AppSettings {
    companion object Delegates {

        /**
         * Computed once on first read; Kotlin's default lazy is synchronized across threads.
         */
        val classNameLazy by lazy { AppSettings::class.simpleName }

        /** Log tag of the settings and schema code. */
        const val TAG = "AppSettings"
    }
}
