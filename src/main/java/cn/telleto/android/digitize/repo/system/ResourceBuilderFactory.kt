/*
 * Builds a fresh DictResourceLoader on every invocation, so callers share nothing unless they
 * cache it.
 */
package cn.telleto.android.digitize.repo.system

/**
 * 创建默认的 [DictResourceLoader] 实例。
 */
private object ResourceBuilderFactory : Function0<DictResourceLoader> {
    override fun invoke(): DictResourceLoader {
        return DictResourceLoader()
    }
}
