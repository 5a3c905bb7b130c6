/*
 * Drives one lexicon through its life using calls inherited from DaoAppLocalDict. convertDict
 * builds the lexicon file from a source file, deletes the source and records the source's hash in
 * KeyValueStore. initDict loads the lexicon file and sets lexiconLoaded, after which the search
 * methods query it by dictId and decode the returned bytes as UTF-8. releaseDict frees it. The
 * loaded state lives in the inherited loaded field, so base-class code and this class see the same
 * flag.
 */
package welderex.hub

import com.welderex.ciku.BaseDaoLocalDict
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import java.io.File

/**
 * Wraps one lexicon identified by dictId. Every lookup returns null until initDict has set
 * lexiconLoaded.
 */
class LexiconDict(val srcPath: String?, lexiconPath: String?, flags: Int, dictId: Int) : DaoAppLocalDict(srcPath, lexiconPath, flags, dictId) {
    /**
     * Passed unchanged to both convertADict and loadADict, so conversion and loading use the same
     * value; the addition wraps on Int overflow.
     */
    val loadFlags: Int = flags + 948873246
    /**
     * Reads and writes the inherited loaded field directly, so there is no separate copy of the
     * state to keep in sync.
     */
    var lexiconLoaded: Boolean
        get() = loaded
        set(value) { loaded = value }



    /**
     * Frees the lexicon only if it was loaded but clears the flag either way, so a second call in
     * a row does not reach releaseADict again.
     */
    public fun releaseDict() {
        WelderexLogApi.nLog(simpleName + "->releaseADict() lexicon path=" + lexiconPath + " lexiconLoadStatus=" + this.lexiconLoaded)
        if (lexiconLoaded) {
            releaseADict(dictId)
        }
        lexiconLoaded = false
    }

    /**
     * Returns false without touching any file when srcPath is missing. Otherwise it converts, and
     * a non-negative result code counts as success.
     */
    override fun convertDict(): Boolean {
        val startTime = System.currentTimeMillis()
        if (WelderexAppFileApi.isFileExist(srcPath)) {
            val srcFile = File(srcPath!!)
            // The quick hash, limited by maxBytes = 64, must be taken here because the source file
            // is deleted right after conversion.
            val fileQuickHash =
                WelderexAppFileApi.getFileQuickHash(AppBaseApplication.instance, srcFile, maxBytes = 64)
            val convertResult =
                convertADict((if (WelderexAppEnvApi.isShangdi()) 1 else 0), srcPath, lexiconPath!!, loadFlags).let {
                    it >= 0
                }
            // The source is removed whatever the outcome, so a failed conversion cannot be retried
            // from the same file.
            WelderexAppFileApi.deleteFileOrDir(srcPath)
            // Stores the source file's hash; a failed conversion stores an empty value and drops the output
            if (!convertResult) {
                KeyValueStore.putString("00683_" + srcFile.name.md5(), "")
                WelderexAppFileApi.deleteFileOrDir(lexiconPath)
            } else {
                KeyValueStore.putString("00683_" + srcFile.name.md5(), fileQuickHash ?: "")
            }
            WelderexLogApi.nLog(
                "$simpleName->convertDict() $lexiconPath status=$convertResult consume=${System.currentTimeMillis() - startTime}"
            )
            return convertResult
        }
        WelderexLogApi.nLog("$simpleName->convertDict() failed $srcPath not exist")
        return false
    }

    /**
     * Fails and clears the flag when the lexicon file is missing. The load type is 1 when
     * isShangdi() is true or appLexiconType is 1, and 0 otherwise.
     */
    override fun initDict(): Boolean {
        val t1 = System.currentTimeMillis()
        if (!WelderexAppFileApi.isFileExist(lexiconPath)) {
            WelderexLogApi.eLog("$simpleName->initDict() failed $lexiconPath not Exist!")
            lexiconLoaded = false
            return false
        }
        val loadType = when {
            WelderexAppEnvApi.isShangdi() -> 1
            WelderexAppEnvApi.appLexiconType == 1 -> 1
            else -> 0
        }
        // Only -1 counts as failure; any other return, including other negative values, marks the
        // lexicon loaded.
        lexiconLoaded = loadADict(loadType, dictId, lexiconPath!!, loadFlags).let { it != -1 }
        val t2 = System.currentTimeMillis()
        WelderexLogApi.nLog("$simpleName->initDict() $lexiconPath status=$lexiconLoaded consume=${t2 - t1}")
        return lexiconLoaded
    }

    /**
     * Null sides are sent as empty strings. A null or empty reply becomes null; otherwise the
     * bytes are decoded as UTF-8.
     */
    fun searchByClick(l: String?, r: String?): String? =
        if (!lexiconLoaded) {
            WelderexLogApi.eLog("$simpleName->searchByCnClick() failed lexiconLoadStatus=$lexiconLoaded dictId=$dictId left=$l right=$r!")
            null
        } else {
            clickCnMatch(dictId, l ?: "", r ?: "").let {
                if (it == null || it.isEmpty()) {
                    null
                } else {
                    String(it, Charsets.UTF_8)
                }
            }
        }

    /** The entry of the numeric id [id] (a uwid), as [findByUwid] reads it. */
    fun queryById(id: String?): String? = findByUwid(id)

    /** The entry stored under [key], as [findByKey] reads it. */
    fun queryByKey(key: String?): String? = findByKey(key)

    /**
     * Unlike searchByKeyBytes, an empty reply is treated as a miss and turned into null.
     */
    fun searchByKeyText(key: String?): String? {
        return if (!lexiconLoaded) {
            WelderexLogApi.eLog("$simpleName->searchByKey() failed lexiconLoadStatus=$lexiconLoaded dictId=$dictId key=$key!")
            null
        } else if (key.isNullOrEmpty()) {
            null
        } else {
            val value = searchByKey(dictId, key)
            if (value == null || value.isEmpty()) {
                WelderexLogApi.dLog("$simpleName->searchByKey() failed lexicon path=$lexiconPath dictId=$dictId key=$key!")
                null
            } else {
                String(value, Charsets.UTF_8)
            }
        }
    }

    /**
     * Returns the raw bytes undecoded. An empty array is passed through, and only a null reply is
     * logged as a miss.
     */
    fun searchByKeyBytes(key: String?): ByteArray? =
        if (!lexiconLoaded) {
            WelderexLogApi.eLog("$simpleName->searchByKeyForBuffer() failed lexiconLoadStatus=$lexiconLoaded dictId=$dictId key=$key!")
            null
        } else if (key.isNullOrEmpty()) {
            null
        } else {
            val value = searchByKey(dictId, key)
            if (value == null) {
                WelderexLogApi.dLog("$simpleName->searchByKeyForBuffer() failed dictId=$dictId lexicon path=$lexiconPath key=$key!")
            }
            value
        }

    /**
     * uwid is parsed with toInt, so "12" looks up 12, but a non-numeric value such as "12a" throws
     * NumberFormatException rather than returning null.
     */
    fun searchByUwidText(uwid: String?): String? {
        return if (!lexiconLoaded) {
            WelderexLogApi.eLog("$simpleName->searchByUwid() failed lexiconLoadStatus=$lexiconLoaded uwid=$uwid!")
            null
        } else if (uwid.isNullOrEmpty()) {
            null
        } else {
            val value = searchByUwid(dictId, uwid.toInt())
            if (value == null || value.isEmpty()) {
                WelderexLogApi.dLog("$simpleName->searchByUwid() failed dictId=$dictId lexicon path=$lexiconPath uwid=$uwid!")
                null
            } else String(value, Charsets.UTF_8)
        }
    }

    /**
     * Same guards and parsing as searchByUwidText, but reads through searchByUwidForKey.
     */
    fun searchByUwidKeyText(uwid: String?): String? {
        return if (!lexiconLoaded) {
            WelderexLogApi.eLog("$simpleName->searchByUwidForKey() failed lexiconLoadStatus=$lexiconLoaded dictId=$dictId uwid=$uwid!")
            null
        } else if (uwid.isNullOrEmpty()) {
            null
        } else {
            val value = searchByUwidForKey(dictId, uwid.toInt())
            if (value == null || value.isEmpty()) {
                WelderexLogApi.dLog("$simpleName->searchByUwidForKey() failed dictId=$dictId lexicon path=$lexiconPath uwid=$uwid!")
                null
            } else {
                String(value, Charsets.UTF_8)
            }
        }
    }

    /**
     * Takes no key, so the only guard is the loaded flag; an empty reply becomes null.
     */
    fun searchAllKeys(): String? {
        return if (!lexiconLoaded) {
            WelderexLogApi.eLog("$simpleName->searchForKeys() failed lexiconLoadStatus=$lexiconLoaded dictId=$dictId!")
            null
        } else {
            val value = searchForKeys(dictId)
            if (value == null || value.isEmpty()) {
                WelderexLogApi.dLog("$simpleName->searchForKeys() failed dictId=$dictId lexicon path=$lexiconPath!")
                null
            } else {
                String(value, Charsets.UTF_8)
            }
        }
    }

    /**
     * Returns the result of searchForSameKeys as is, without the empty-reply check or the decoding
     * the other searches apply.
     */
    fun searchSameKeys(key: String?): String? {
        if (!lexiconLoaded) {
            WelderexLogApi.eLog("$simpleName->searchForSameKeys() failed lexiconLoadStatus=$lexiconLoaded dictId=$dictId key=$key!")
            return null
        }
        return if (key.isNullOrEmpty()) {
            null
        } else {
            searchForSameKeys(dictId, key)
        }
    }

    companion object {
        /**
         * Resolved once on first use and reused by every log line.
         */
        private val simpleNameLazy: Lazy<String> = lazy { LexiconDict::class.java.simpleName }
        val simpleName: String
            get() = simpleNameLazy.value
        const val LOCK_NAME = "lexcion_search_lock"

    }
}
