/*
 * Provides one static facade for managing lexicons: it unpacks packaged lexicons, hdb files and
 * vector models from assets into the app's data directory, checks whether they are up to date and
 * loads, caches and releases them. checkLexiconUpdateToDate compares a quick hash of each packaged
 * .adgz file with a version kept in shared preferences. When they differ it deletes the unpacked
 * copy, and the next loadLexiconForAdgz call unpacks the file again. getADict and getHdb read
 * process-wide caches in AppHub and load on a miss; the release and delete methods remove entries
 * from those caches before freeing them. Some blocks lock on LexiconManager, while the
 * @Synchronized members lock on the companion object, so the two groups do not block each other.
 */
package com.welderex.framework.api

import androidx.annotation.WorkerThread
import com.welderex.ciku.BaseDaoLocalDict
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalHdb
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppHub
import welderex.hub.FwSharedPreferences
import welderex.hub.WelderexPathApi
import welderex.hub.LexiconDict
import welderex.hub.LexiconManager
import welderex.hub.listAssetFiles
import welderex.hub.md5
import welderex.hub.removePathPrefix
import java.io.File

/**
 * 词库管理相关接口
 */
class WelderexAppLexiconApi {

    companion object {

        /**
         * 根据资源目录，获取固定字典中的固定子字典
         */
        fun getBaseUiResLexicon(): LexiconDict? {
            // isShangdi picks which of the two sub-dictionary keys is used. Both go through
            // getADict, so each key is cached on its own and loaded only on its first successful
            // request.
            return if (WelderexAppEnvApi.isShangdi()) {
                //获取swg的ui资源词典
                getADict(
                    "base_swg.ui_resources"
                )
            } else {
                getADict(
                    "base.ui_resources"
                )
            }
        }

        /**
         * 获取aType对应包内的chunk词库
         */
        fun getChunkLexicon(): LexiconDict? {
            // The key joins atypeName and atypeId with an underscore and adds ".chunk". With name
            // "a" and id 7 the key is "a_7.chunk", which is also the file name looked for under
            // data/ on a cache miss.
            return getADict(
                "${WelderexAppEnvApi.atypeName}_${WelderexAppEnvApi.atypeId}.chunk"
            )
        }

        /**
         * 获取aType对应包内的lua词库
         */
        fun getLuaLexicon(): LexiconDict? {
            // The key is built the same way as the chunk key but ends in ".lua", so the two
            // lexicons are cached and loaded separately.
            return getADict(
                "${WelderexAppEnvApi.atypeName}_${WelderexAppEnvApi.atypeId}.lua"
            )
        }

        /**
         * A suspend function marked for worker threads. Unlike decompressAssetsLexicons, it takes
         * no lock here before it hands off to LexiconManager.
         */
        @WorkerThread
        suspend fun blockDecompressAssetsLexicons(assetsDir: String?,progressCallback: ((Int, Int) -> Unit)? = null) {
            LexiconManager.decompressAssets(assetsDir,progressCallback)
        }

        /**
         * 解压assets下的词库，全量发布后，仅需一次
         */
        @Synchronized
        fun decompressAssetsHdbs(
            assetsDir: String = "hdb/",
            pz: ((cur: Int, max: Int) -> Unit)? = null // 返回当前进度和总文件数
        ) {
            // @Synchronized locks the companion object. Concurrent hdb unpacks are serialized, but
            // they are not serialized with the blocks that lock on LexiconManager.
            LexiconManager.decompressHdbs(assetsDir, pz)
        }

        /**
         * 解压assets下的向量模型，全量发布后，仅需一次
         */
        @Synchronized
        fun decompressAssetsVectors(
            pz: ((cur: Int, max: Int) -> Unit)? = null // 返回当前进度和总文件数
        ) {
            // Uses the same companion-object lock as decompressAssetsHdbs, so an hdb unpack and a
            // vector unpack never run at the same time through these two methods.
            LexiconManager.decompressVectors(pz)
        }

        /**
         * 检查是否有新版本，并删除对应的词库文件
         * @param assetPath 包内词库文件路径
         */
        fun checkLexiconUpdateToDate(assetPath: String) {
            /// 当前包内词库版本
            val filename = assetPath.substringAfterLast('/')
            // The stored version is read through a delegated preference whose key is "00683_" plus
            // the md5 of the bare file name. This method only reads the value and never writes it.
            val cachedVersion: String by FwSharedPreferences("00683_" + filename.md5(), "")
            if(cachedVersion.isEmpty()) {
                // 首次安装默认保持最新状态
                return
            }

            // The current version is the quick hash of the packaged asset, computed with maxBytes
            // = 64, and is compared as a string with the stored value.
            val nowVersion = WelderexAppFileApi.getFileQuickHash(
                AppBaseApplication.getInstance(),
                assetPath = assetPath,
                maxBytes = 64
            )
            // A mismatch means the package carries a different file. The stale unpacked copy is
            // removed, and because loadLexiconForAdgz unpacks only when the destination is
            // missing, the next load unpacks the new asset.
            if (cachedVersion != nowVersion) {
                WelderexLogApi.nLog("[init] checkLexiconUpdateToDate() assetPath=$assetPath filename=$filename nowVersion=$nowVersion cachedVersion=$cachedVersion has-new.")

                /// 有新版本，删除对应的词库文件
                // 原始文件名
                val originName = filename.replace(".adgz", "")
                // 全量词库存储路径
                val dataPath = WelderexAppFileApi.getFileStoragePath("data/")
                // 删除解压缩的词库文件
                val targetFile = File(dataPath, originName)
                // The unpacked name is the file name with ".adgz" removed, so "words.adgz" maps to
                // data/words. A missing file is just skipped, with no deletion and no log line.
                if (targetFile.exists()) {
                    WelderexLogApi.nLog("[init] checkLexiconUpdateToDate() assetPath=$assetPath filename=$originName delete file=${targetFile.absolutePath}.")
                    WelderexAppFileApi.deleteFileOrDir(targetFile.absolutePath)
                }
            }else{
                // A matching hash only produces a debug log, and the files on disk are left as
                // they are.
                WelderexLogApi.dLog("[init] checkLexiconUpdateToDate() assetPath=$assetPath filename=$filename nowVersion=$nowVersion is-update-to-date.")
            }
        }

        /**
         * 文件更新检查
         * @param assetsDir 包内词库子目录默认值
         */
        fun assetsFileUpdateCheck(assetsDir: String) {
            try {
                // Only entries ending in ".adgz" are checked. Any Throwable, from listing or from
                // one check, ends the whole loop, and the rest of the entries go unchecked.
                for (assetPath in listAssetFiles(assetsDir)) {
                    if(assetPath.endsWith(".adgz")){
                        checkLexiconUpdateToDate(assetPath)
                    }
                }
            } catch (e: Throwable) {
                WelderexLogApi.exception(LexiconManager.tag,e,"assetsFileUpdateCheck() assetsDir=$assetsDir")
            }
        }

        /**
         * 加载或下载安装词库，初始化词库（适用单个词库）
         */
        fun loadLexiconForAdgz(cikuName: String?, assetsDir: String = "ciku/"): LexiconDict? {
            // The whole load runs under the LexiconManager lock, so two callers asking for the
            // same missing lexicon cannot unpack it at the same time.
            synchronized(LexiconManager) {
                if (cikuName.isNullOrEmpty()) {
                    WelderexLogApi.eLog("loadLexiconForAdgz() failed cikuName=null!")
                    return null
                }

                try {
                    // The data directory path and the lexicon name are joined by plain string
                    // concatenation with no separator added, so the name becomes the file name.
                    val destPath = WelderexPathApi.getDataPath(
                        AppBaseApplication.getInstance(),
                        "data/"
                    ) + cikuName
                    var destFile = File(destPath)
                    // Unpacking happens only when the destination is missing. It first tries
                    // addLexicon with isBuildIn false and no assets dir, then the packaged copy in
                    // assetsDir, both as .adgz without overwrite.
                    if (!destFile.exists()) {
                        // 解压文档缓存目录
                        var decompressStatus =
                            LexiconManager.addLexicon(false, null, cikuName, true, false)

                        if (!decompressStatus) {
                            // 解压安装包内资源词库
                            decompressStatus = LexiconManager.addLexicon(true, assetsDir, cikuName, true, false)
                        }

                        WelderexLogApi.nLog("loadLexiconAutoDecompressForAdgz() $destPath decompressStatus=$decompressStatus")
                    }

                    // Existence is checked again whatever decompressStatus reported, because only
                    // the file on disk decides whether loading can go on.
                    destFile = File(destPath)
                    if (!destFile.exists()) {
                        WelderexLogApi.nLog("loadLexiconForAdgz() $destPath initDict() failed destFile not exist!")
                        return null
                    }

                    val aType = WelderexAppEnvApi.atypeId
                    // flags is set to the current atypeId. A new id is taken from nextLexiconId
                    // each time this line runs, even if initDict later fails.
                    val m = LexiconDict(
                        null, lexiconPath=destPath, flags=aType , dictId=AppHub.instance.nextLexiconId()
                    )


                    var status = false
                    status = m.initDict()
                    WelderexLogApi.nLog("loadLexiconForAdgz() $destPath initDict()=$status")

                    // When initDict fails the decompressed file is left in place. Later calls
                    // skip decompression and try to init the same file again.
                    if (status) {
                        return m
                    } else {
                        WelderexLogApi.nLog("loadLexiconForAdgz() $destPath initDict() failed destFile is exist!")
                        return null
                    }
                } catch (e: Exception) {
                    // Any exception from unpacking or init is logged and gives null, and nothing
                    // is cached by getADict for that name.
                    WelderexLogApi.exception(LexiconManager.tag,e)
                    return null
                }
            }
        }

        /**
         * 自动解压Assets压缩词库加载（自带assets目录下检查）
         */
        fun decompressAssetsLexicons(assetsDir: String?,pz: ((cur: Int, max: Int) -> Unit)? = null) {
            // Holds the same LexiconManager lock as loadLexiconForAdgz, so a bulk unpack and a
            // single load cannot overlap.
            synchronized(LexiconManager) {
                if (assetsDir == null) {
                    // 传入的词库解压索引是空！
                    WelderexLogApi.eLog("decompressAssetsLexicons() failed assetsDir=null!")
                    return
                }

                try {
                    val assetManager = AppBaseApplication.getInstance().assets
                    // AssetManager.list is given the directory without a trailing separator:
                    // "ciku/" becomes "ciku". addLexicon still gets the original assetsDir.
                    val startDir = if (assetsDir.endsWith(File.separator)) {
                        assetsDir.substring(0, assetsDir.length - 1)
                    } else {
                        assetsDir
                    }
                    val assetFiles = assetManager.list(startDir)

                    // Each listed name has ".adgz" and ".dgz" removed before it is passed on, so
                    // "dict.adgz" gives ("dict", isAdgz=true) and "dict.dgz" gives ("dict",
                    // false). A null listing does nothing and reports no progress.
                    WelderexLogApi.nLog(
                        "decompressAssetsLexicons() assetsDir=$assetsDir assetFiles count=${
                            assetFiles?.size ?: 0
                        }"
                    )
                    // 解压安装安装包内资源词库
                    assetFiles?.withIndex()?.forEach { (index,assetFile) ->
                        LexiconManager.addLexicon(
                            true,
                            assetsDir,
                            assetFile.replace(".adgz", "")
                                .replace(".dgz", ""),
                            assetFile.endsWith(".adgz"),
                            false
                        )
                        // The count is one-based, so the last call is (size, size). Progress is
                        // reported after each entry is handled, whatever addLexicon returned.
                        pz?.invoke(index + 1, assetFiles.size)
                    }

                } catch (e: Exception) {
                    // An exception stops the remaining entries, so pz is not called up to (size,
                    // size) in that case.
                    WelderexLogApi.exception(LexiconManager.tag,e)
                }
            }
        }

        /**
         * 安装解压一个固定目录的压缩词库资源
         * @param isBuildIn 是否是内置资源
         * @param assetsDir 子目录解压词库
         */
        fun decompressLexicon(
            isBuildIn: Boolean,
            assetsDir: String?,
            cukuName: String?,
            isAdgz: Boolean,
            isOverwrite: Boolean = false
        ): Boolean {
            // A thin pass-through that takes no lock, unlike loadLexiconForAdgz and
            // decompressAssetsLexicons.
            return LexiconManager.addLexicon(isBuildIn, assetsDir, cukuName, isAdgz, isOverwrite)
        }

        /**
         * 检查已安装的文件
         * @param cukuName 词库名称，不带压缩后缀
         */
        fun isLexiconHasInstall(cukuName: String?): Boolean {
            // A null or empty name counts as not installed, and the file system is not touched.
            if (cukuName.isNullOrEmpty()) {
                // 人工词库索引文件名为空，请检查！
                WelderexLogApi.eLog("isLexiconHasInstall() failed cikuName=null!")
                return false
            }

            val dataPath = WelderexPathApi.getDataPath(AppBaseApplication.getInstance(), "data/")
            val destPath = dataPath + cukuName
            try {
                // Only checks that data/<name> exists. It does not check that the file loads.
                return File(destPath).exists()
            } catch (e: Exception) {
                WelderexLogApi.exception(LexiconManager.tag,e)
            }
            return false
        }

        /**
         * 删除已安装的词库文件
         * @param cukuName 词库名称，不带压缩后缀
         */
        fun deleteInstalledLexicon(cukuName: String?): Boolean {
            if (cukuName.isNullOrEmpty()) {
                // 人工词库索引文件名为空，请检查！
                WelderexLogApi.eLog("deleteInstalledLexicon() failed cikuName=null!")
                return false
            }
            // The cached dictionary is released before its file is deleted, so the cache does not
            // keep an entry for a removed file.
            WelderexLogApi.nLog("deleteInstalledLexicon() release cikuName=$cukuName and delete")
            // 释放该词库
            releaseADict(cukuName)

            val dataPath = WelderexPathApi.getDataPath(AppBaseApplication.getInstance(), "data/")
            val destPath = dataPath + cukuName // 去压缩还原文件
            try {
                // File.delete gives false when the file is already gone, so a missing lexicon
                // reports false here.
                return File(destPath).delete()
            } catch (e: Exception) {
                WelderexLogApi.exception(LexiconManager.tag,e)
            }
            return false
        }

        /**
         * 检查已下载的文件
         * @param cukuName 词库名称，不带压缩后缀
         */
        fun isLexiconHasDownload(cukuName: String?, isAdgz: Boolean): Boolean {
            if (cukuName.isNullOrEmpty()) {
                // 人工词库索引文件名为空，请检查！
                WelderexLogApi.eLog("isLexiconHasDownload() failed cikuName=null!")
                return false
            }

            val dataPath = WelderexPathApi.getDataPath(AppBaseApplication.getInstance(), "download/")
            // The download path adds the compression suffix: name "dict" with isAdgz true gives
            // download/dict.adgz, and with false it gives download/dict.dgz.
            val destPath = dataPath + cukuName + if (isAdgz) ".adgz" else ".dgz"
            try {
                return File(destPath).exists()
            } catch (e: Exception) {
                WelderexLogApi.exception(LexiconManager.tag,e)
            }
            return false
        }

        /**
         * 下载并安装词库（仅限压缩格式词库才能进）
         */
        fun downloadAndInstallCiku(downloadUrl: String?) {
            // A null or empty URL is ignored without logging.
            if (downloadUrl.isNullOrEmpty()) {
                return
            }

            // 去除引用路径
            var fileUrl = downloadUrl.removePathPrefix()
            // 基于下载链接，获取词库标识
            val cikuName = fileUrl.replace(".adgz", "")
            // The stripped file name goes to startDownload as its second argument. cikuName is
            // used only in this log line.
            WelderexLogApi.nLog("downloadAndInstallCiku() downloadUrl=$downloadUrl cikuName=$cikuName")
            // 触发下载任务
            WelderexAppRequestApi.startDownload(downloadUrl, fileUrl)
        }

        /**
         * 检查已安装的文件
         * @param hdbName .hdb词库名称
         */
        fun isHdbHasInstall(hdbName: String?): Boolean {
            if (hdbName.isNullOrEmpty()) {
                // 人工词库索引文件名为空，请检查！
                WelderexLogApi.eLog("isHdbHasInstall() failed hdbFileName=null!")
                return false
            }

            // Same check as isLexiconHasInstall, but the name is passed as given, including its
            // extension.
            val dataPath = WelderexPathApi.getDataPath(AppBaseApplication.getInstance(), "data/")
            val destPath = dataPath + hdbName
            try {
                return File(destPath).exists()
            } catch (e: Exception) {
                WelderexLogApi.exception(LexiconManager.tag,e)
            }
            return false
        }

        /**
         * 删除已安装的词库文件
         * @param hdbName .hdb词库名称
         */
        fun deleteInstalledHdb(hdbName: String?): Boolean {
            if (hdbName.isNullOrEmpty()) {
                // 人工词库索引文件名为空，请检查！
                WelderexLogApi.eLog("deleteInstalledLexicon() failed hdbFileName=null!")
                return false
            }
            WelderexLogApi.nLog("deleteInstalledHdb() release hdbFileName=$hdbName and delete")
            // The cached hdb is removed and released before the file is deleted. This follows the
            // same order as deleteInstalledLexicon.
            releaseHdb(hdbName)

            val dataPath = WelderexPathApi.getDataPath(AppBaseApplication.getInstance(), "data/")
            val destPath = dataPath + hdbName
            try {
                return File(destPath).delete()
            } catch (e: Exception) {
                WelderexLogApi.exception(LexiconManager.tag,e)
            }
            return false
        }

        /**
         * 加载词库 （通俗词库模式）
         */
        @Synchronized
        fun loadFreeInstallLexicon(cikuPath: String?): LexiconDict? {
            // Locks the companion object, not LexiconManager, and hands the path straight to
            // LexiconManager.loadFree.
            return LexiconManager.loadFree(cikuPath)
        }

        /**
         * 加载HdDict词典库
         */
        fun loadHdDict(destPath: String?): Boolean {
            val beginTimestamp=System.currentTimeMillis()

            // The destPath!! assumes isFileExist returns true only for a usable non-null path. A
            // native result of 0 or more counts as loaded, and a negative result counts as
            // failure. The time taken is logged in milliseconds.
            val status:Boolean = if(WelderexAppFileApi.isFileExist(destPath)){
                val status0:Boolean=( BaseDaoLocalDict.loadHddict(destPath!!) >=0)
                WelderexLogApi.nLog(LexiconDict.simpleName+"->loadHdDict() "+destPath+" status="+status0+" consume="+ (System.currentTimeMillis()- beginTimestamp))
                status0
            }else{
                WelderexLogApi.nLog(LexiconDict.simpleName+"->loadHdDict() failed "+destPath+" not exist")
                false
            }

            return status
        }
        /**
         * 搜索HdDict词典库
         */
        fun searchHtml(query: String?): ByteArray? {
            // Searches are serialized on LexiconDict.LOCK_NAME. A null or empty query returns null
            // without a native call.
            synchronized(LexiconDict.LOCK_NAME) {
                val content:ByteArray?=if(query.isNullOrEmpty()) {
                    null
                }else{
                    BaseDaoLocalDict.hddictSearchHtml (query)
                }

                return content
            }
        }
        /**
         * 卸载HdDict词典库
         */
        fun releaseHdDict() {
            // Frees the HdDict library without taking LOCK_NAME, unlike searchHtml.
            BaseDaoLocalDict.freeHddict()
        }

        /**
         * 获取词典0（缓存）
         */
        fun getADict(cikuName: String?, assetsDir: String = "ciku/"): LexiconDict? {
            // A null name returns null at once, and the cache is left alone.
            if (cikuName == null) {
                return null
            }

            var m: LexiconDict? = null

            // 缓存词典
            if (!AppHub.getADictCache()
                    .containsKey(cikuName)
            ) {
                // The cache is checked again inside the lock, so when two threads miss at the same
                // time only one loads the lexicon. A failed load is not cached, and every later
                // call tries again.
                try {
                    synchronized(LexiconManager) {
                        val d = AppHub.getADictCache()[cikuName] ?: loadLexiconForAdgz(cikuName, assetsDir)
                        m = d
                        if (d != null) {
                            AppHub.getADictCache()[cikuName] = d
                        }
                    }
                } catch (e: Exception) {
                    WelderexLogApi.error(AppHub.tag,"Get DaoLocalADict $cikuName failed , because ${e.message}")
                }
            } else {
                // A cache hit is read without taking the lock.
                m =
                    AppHub.getADictCache()[cikuName]
            }

            return m
        }

        /**
         * 释放词典0
         */
        fun releaseADict(cikuName: String) {
            AppHub.instance.releaseDict(cikuName)
        }

        /**
         * 释放所有的词典库
         */
        internal fun releaseAllADict() {
            AppHub.instance.releaseAllADicts()
        }

        /**
         * 获取db0（缓存）
         */
        fun getHdb(hdbFileName: String?): DaoAppLocalHdb? {
            if (hdbFileName == null) {
                return null
            }

            var m: DaoAppLocalHdb? = null

            // 缓存词典
            if (!AppHub.getHdbCache()
                    .containsKey(hdbFileName)
            ) {
                // Unlike getADict, this miss path takes no lock, so two concurrent misses may both
                // call loadHdb. A null result is not cached.
                try {
                    m = LexiconManager.loadHdb(hdbFileName)
                    if (m != null) {
                        AppHub.getHdbCache()[hdbFileName] = m
                    }
                } catch (e: Exception) {
                    WelderexLogApi.error(AppHub.tag,"Get DaoAppLocalHdb $hdbFileName failed , because ${e.message}")
                }
            } else {
                m =
                    AppHub.getHdbCache()[hdbFileName]
            }

            return m
        }

        /**
         * 释放db0
         */
        fun releaseHdb(hdbFileName: String) {
            // Locks AppHub.instance and removes the entry before calling releaseHdb, so a later
            // getHdb misses and loads the hdb again. An unknown name does nothing.
            synchronized(AppHub.instance) {
                val h: DaoAppLocalHdb? =
                    AppHub.getHdbCache()[hdbFileName]
                if (h != null) {
                    AppHub.getHdbCache().remove(hdbFileName)
                    h.releaseHdb()
                }
            }
        }
    }
}
