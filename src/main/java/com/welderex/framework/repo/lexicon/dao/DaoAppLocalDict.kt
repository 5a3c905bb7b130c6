/*
 * Manages one native dictionary: it converts a source file into the lexicon file, loads that file
 * and answers lookups against it. convertDict calls the native convertADict, then always deletes
 * the source and stores a quick hash of it in KeyValueStore under a key built from the file name.
 * initDict loads the lexicon with loadADict and sets loaded, which every lookup checks first; if
 * loaded is false, a lookup returns null without calling native code. Lookups decode the native
 * byte results as UTF-8, and most of them treat an empty result as a miss. release frees the
 * native dictionary and clears loaded, so initDict must run again before any further lookups.
 */
package com.welderex.framework.repo.lexicon.dao

import com.welderex.ciku.BaseDaoLocalDict
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppContextHolder
import welderex.hub.KeyValueStore
import welderex.hub.LexiconLogTag
import welderex.hub.md5
import java.io.File

/**
 * Wraps a native dictionary keyed by dictId. sourcePath is converted into lexiconPath, and lookups
 * work only after initDict has set loaded.
 */
open class DaoAppLocalDict(
    val sourcePath: String?,
    val lexiconPath: String?,
    hashSalt: Int,
    val dictId: Int
) : BaseDaoLocalDict() {
    companion object {
        /**
         * The class's simple name, computed lazily on first use; TAG just returns it.
         */
        val tag by lazy {
            DaoAppLocalDict::class.java.simpleName
        }
        val TAG: String get() = tag
    }

    /**
     * Written only by initDict and release; every lookup reads it to decide whether to reach
     * native code.
     */
    var loaded = false

    val lexiconLoadStatus: Boolean get() = loaded

    // the native dictionary gets the caller's salt shifted by a fixed offset
    val hashSalt: Int = hashSalt + 948873246

    /**
     * The native release runs only while loaded is true, so a second call only logs; loaded ends
     * up false in every case.
     */
    fun release() {
        val tmpDictId = dictId
        WelderexLogApi.nLog(
            "${LexiconLogTag.getTag()}->releaseADict() lexicon path=$lexiconPath lexiconLoadStatus=$loaded"
        )
        if (loaded) {
            releaseADict(tmpDictId)
        }
        loaded = false
    }

    /**
     * Returns true only when convertADict gives a status of 0 or more; for example, 0 gives true
     * and -2 gives false.
     */
    open fun convertDict(): Boolean {
        val startTime = System.currentTimeMillis()
        val dictPath = sourcePath
        val fileExist = WelderexAppFileApi.isFileExist(dictPath)
        var iniResult = false
        if (fileExist) {
            // The non-null assertion throws if sourcePath is null after the existence check.
            val srcFile = File(dictPath!!)
            val context = AppContextHolder.getContext()
            // The hash is taken before the source is deleted below, since the file is gone
            // afterwards.
            val hashCode = WelderexAppFileApi.getFileQuickHash(context, srcFile, maxBytes = 64)
            val isShangdi = if (WelderexAppEnvApi.isShangdi()) 1 else 0
            val dictDstPath = lexiconPath!!
            val status = convertADict(isShangdi, dictPath, dictDstPath, hashSalt)
            if (status >= 0) {
                iniResult = true
            }
            // The source is deleted whether conversion succeeded or not, so a failed conversion
            // cannot be retried from the same file.
            WelderexAppFileApi.deleteFileOrDir(dictPath)
            if (!iniResult) {
                // On failure the stored value becomes empty and the partial output is deleted, so
                // no stale hash stays paired with a missing lexicon.
                KeyValueStore.putString("00683_" + srcFile.name.md5(), "")
                WelderexAppFileApi.deleteFileOrDir(dictDstPath)
            } else {
                KeyValueStore.putString("00683_" + srcFile.name.md5(), hashCode ?: "")
            }
            WelderexLogApi.nLog(
                "${LexiconLogTag.getTag()}->convertDict() $dictDstPath status=$iniResult " +
                        "consume=${System.currentTimeMillis() - startTime}"
            )
        } else {
            WelderexLogApi.nLog("${LexiconLogTag.getTag()}->convertDict() failed $dictPath not exist")
        }
        return iniResult
    }

    /**
     * Mode 1 is used when isShangdi() is true or appLexiconType is 1, otherwise 0; for example,
     * type 2 off Shangdi gives 0.
     */
    open fun initDict(): Boolean {
        val startTime = System.currentTimeMillis()
        val dictPath = lexiconPath
        val fileExist = WelderexAppFileApi.isFileExist(dictPath)
        var ret = false
        val dictId = dictId
        if (fileExist) {
            val lexiconMode =
                if (WelderexAppEnvApi.isShangdi() || WelderexAppEnvApi.appLexiconType == 1)
                    1
                else
                    0
            val status = loadADict(lexiconMode, dictId, dictPath!!, hashSalt)
            // Only -1 means failure here, unlike convertDict, which rejects any negative value.
            if (status != -1) {
                ret = true
            }
            WelderexLogApi.nLog(
                "${LexiconLogTag.getTag()}->initDict() $dictPath status=$ret consume=${System.currentTimeMillis() - startTime}"
            )
        } else {
            WelderexLogApi.eLog("${LexiconLogTag.getTag()}->initDict() failed $dictPath not Exist!")
        }
        // loaded is overwritten on every call, so a failed or missing-file re-init sets it to
        // false even after an earlier successful load.
        loaded = ret
        return ret
    }

    /**
     * Null arguments are passed as empty strings; a null or empty result returns null without a
     * miss log.
     */
    fun searchByCnClick(cnPattern: String?, word: String?): String? {
        val tmpLexiconLoadStatus = loaded
        val tmpDictId = dictId
        if (!tmpLexiconLoadStatus) {
            WelderexLogApi.eLog(
                "${LexiconLogTag.getTag()}->searchByCnClick() failed lexiconLoadStatus=$tmpLexiconLoadStatus " +
                        "dictId=$tmpDictId left=$cnPattern right=$word!"
            )
            return null
        }
        val resultBytes = clickCnMatch(tmpDictId, cnPattern ?: "", word ?: "")
        return if (resultBytes?.isNotEmpty() == true) {
            String(resultBytes, Charsets.UTF_8)
        } else {
            null
        }
    }

    fun findByKey(key: String?): String? {
        val tmpLexiconLoadStatus = loaded
        val tmpDictId = dictId
        if (!tmpLexiconLoadStatus) {
            WelderexLogApi.eLog(
                "${LexiconLogTag.getTag()}->searchByKey() failed lexiconLoadStatus=$tmpLexiconLoadStatus dictId=$tmpDictId key=$key!"
            )
            return null
        }
        // Null or empty keys return null before any native call.
        if (key.isNullOrEmpty()) {
            return null
        }
        return searchByKey(tmpDictId, key)?.takeIf {
            it.isNotEmpty()
        }?.run {
            String(this, Charsets.UTF_8)
        } ?: run {
            WelderexLogApi.dLog(
                "${LexiconLogTag.getTag()}->searchByKey() failed lexicon path=$lexiconPath dictId=$tmpDictId key=$key!"
            )
            null
        }
    }

    /**
     * Unlike findByKey, an empty byte array is returned as is; only a null result is logged as a
     * miss.
     */
    fun findBytesByKey(key: String?): ByteArray? {
        val tmpLexiconLoadStatus = loaded
        val tmpDictId = dictId
        if (!tmpLexiconLoadStatus) {
            WelderexLogApi.eLog(
                "${LexiconLogTag.getTag()}->searchByKeyForBuffer() failed lexiconLoadStatus=$tmpLexiconLoadStatus dictId=$tmpDictId key=$key!"
            )
            return null
        }
        if (key.isNullOrEmpty()) {
            return null
        }
        return searchByKey(tmpDictId, key).also {
            if (it == null) {
                WelderexLogApi.dLog(
                    "${LexiconLogTag.getTag()}->searchByKeyForBuffer() failed " +
                            "dictId=$tmpDictId lexicon path=$lexiconPath key=$key!"
                )
            }
        }
    }

    fun findByUwid(uwid: String?): String? {
        val tmpLexiconLoadStatus = loaded
        val dictId = dictId
        if (!tmpLexiconLoadStatus) {
            WelderexLogApi.eLog(
                "${LexiconLogTag.getTag()}->searchByUwid() failed lexiconLoadStatus=$tmpLexiconLoadStatus uwid=$uwid!"
            )
            return null
        }
        if (uwid.isNullOrEmpty()) {
            return null
        }
        // toInt throws NumberFormatException for a non-numeric uwid such as "12a".
        val word = searchByUwid(dictId, uwid.toInt())
        return if (word?.isNotEmpty() == true) {
            String(word, Charsets.UTF_8)
        } else {
            WelderexLogApi.dLog(
                "${LexiconLogTag.getTag()}->searchByUwid() failed dictId=$dictId lexicon path=$lexiconPath uwid=$uwid!"
            )
            null
        }
    }

    /**
     * Each uwid is parsed to Int, so a non-numeric entry throws before the native call.
     */
    fun findByUwidBatch(uwid: List<String>?): Map<String, String?>? {
        val tmpLexiconLoadStatus = loaded
        val dictId = dictId
        if (!tmpLexiconLoadStatus) {
            WelderexLogApi.eLog(
                "${LexiconLogTag.getTag()}->searchByUwidBatch() failed lexiconLoadStatus=$tmpLexiconLoadStatus dictId=$dictId key=${uwid?.joinToString()}!"
            )
            return null
        }
        if (uwid.isNullOrEmpty()) {
            return null
        }
        val words = searchByUwidBatch(dictId, IntArray(uwid.size) { uwid[it].toInt() })
        // A result whose length differs from the input makes the whole batch null, because values
        // could not be matched to uwids by position.
        return if (uwid.size != words.size) {
            WelderexLogApi.eLog(
                "${LexiconLogTag.getTag()}->searchByUwidBatch() failed dictId=$dictId" +
                        " uwid size=${uwid.size} value size=${words.size}!"
            )
            null
        } else {
            // For example, ["3","7"] with results [bytes, null] maps "3" to the text and "7" to
            // null; an empty array becomes "" here, not null; a repeated uwid keeps the last
            // value.
            uwid.indices.associate {
                val value = words[it]?.run {
                    String(this, Charsets.UTF_8)
                }
                uwid[it] to value
            }
        }
    }

    fun findKeyByUwid(uwid: String?): String? {
        val tmpLexiconLoadStatus = loaded
        val tmpDictId = dictId
        if (!tmpLexiconLoadStatus) {
            WelderexLogApi.eLog(
                "${LexiconLogTag.getTag()}->searchByUwidForKey() failed " +
                        "lexiconLoadStatus=$tmpLexiconLoadStatus dictId=$tmpDictId uwid=$uwid!"
            )
            return null
        }
        if (uwid.isNullOrEmpty()) {
            return null
        }
        // A null or empty native result is logged and returns null; the uwid must parse as Int.
        return searchByUwidForKey(tmpDictId, uwid.toInt())?.takeIf {
            it.isNotEmpty()
        }?.let {
            String(it, Charsets.UTF_8)
        } ?: run {
            WelderexLogApi.dLog(
                "${LexiconLogTag.getTag()}->searchByUwidForKey() failed " +
                        "dictId=$tmpDictId lexicon path=$lexiconPath uwid=$uwid!"
            )
            null
        }
    }

    fun findAllKeys(): String? {
        val tmpLexiconLoadStatus = loaded
        val tmpDictId = dictId
        if (!tmpLexiconLoadStatus) {
            WelderexLogApi.eLog(
                "${LexiconLogTag.getTag()}->searchForKeys() failed lexiconLoadStatus=$tmpLexiconLoadStatus dictId=$tmpDictId!"
            )
            return null
        }
        // Int.MAX_VALUE is passed as the second argument to the native search; a null or empty
        // result is logged and returns null.
        val resultBytes = searchForKeys(tmpDictId, Int.MAX_VALUE)
        return if (resultBytes?.isNotEmpty() == true) {
            String(resultBytes, Charsets.UTF_8)
        } else {
            WelderexLogApi.dLog(
                "${LexiconLogTag.getTag()}->searchForKeys() failed dictId=$tmpDictId lexicon path=$lexiconPath!"
            )
            null
        }
    }

    fun findSameKeys(word: String?): String? {
        val tmpLexiconLoadStatus = loaded
        val tmpDictId = dictId
        if (!tmpLexiconLoadStatus) {
            WelderexLogApi.eLog(
                "${LexiconLogTag.getTag()}->searchForSameKeys() failed lexiconLoadStatus=$tmpLexiconLoadStatus dictId=$tmpDictId key=$word!"
            )
            return null
        }
        if (word.isNullOrEmpty()) {
            return null
        }
        // The native string is returned directly, with no emptiness check or miss log.
        return searchForSameKeys(tmpDictId, word)
    }
}
