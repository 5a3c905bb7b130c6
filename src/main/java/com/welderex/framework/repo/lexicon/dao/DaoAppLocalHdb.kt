/*
 * Wraps a native hdb data library through JNI, with each instance identified to the native side by
 * its hdbId. When the class is first initialised, the companion loads the native library. loadHdb2
 * resolves the base and optional patch file names to prebuilt-data paths, checks that they exist,
 * and passes them to the native loader. It then logs the result, both versions and the elapsed
 * time. releaseHdb frees native state for the same hdbId, so it belongs after a load.
 */
package com.welderex.framework.repo.lexicon.dao

import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.log.api.WelderexLogApi

class DaoAppLocalHdb(val hdbId:Int, private val hdbFileName: String,private val hdbPatchFileName:String?) {

    companion object {
        @get:JvmName("logTagValue")
        private val logTag by lazy { javaClass.simpleName }
        fun getLogTag() = logTag

        // Loads the native hdb library once; failures are only logged
        init {
            runCatching {
                WelderexLogApi.nLog("[${DaoAppLocalHdb.getLogTag()}][loadLibrary][hdhdblib]")
                System.loadLibrary("hdhdblib")
            }.onFailure {
                WelderexLogApi.exception(DaoAppLocalHdb.getLogTag(),it)
            }
        }
    }

    /**
     * Every native call takes hdbId, so instances sharing an id act on the same native slot.
     */
    private external fun load_hdb(hdbId: Int,hdb:String, patch:String?):Boolean


    private external fun release_hdb(hdbId: Int)


    private external fun get_hdb_version(hdbId:Int): Int
    private external fun get_hdb_patch_version(hdbId:Int): Int


    fun loadHdb2():Boolean{
        val begin = System.currentTimeMillis()
        val hdbPath = WelderexAppFileApi.getEducationalDevicesPreBuildInDataPath(hdbFileName)

        if(!WelderexAppFileApi.isFileExist(hdbPath)){
            WelderexLogApi.eLog("${getLogTag()}->loadHdb() failed hdbFileName=${hdbFileName} hdbPath=${hdbPath} not exist")
            return false
        }

        var hdbPatchPath = if(hdbPatchFileName.isNullOrEmpty()){
            null
        }else{
            WelderexAppFileApi.getEducationalDevicesPreBuildInDataPath(hdbPatchFileName)
        }
        // A patch name that is null, empty or missing on disk leaves hdbPatchPath null, so the
        // load continues with the base file only.
        if(!WelderexAppFileApi.isFileExist(hdbPatchPath)){
            WelderexLogApi.dLog("${getLogTag()}->loadHdb() hdbPatchPath=${hdbPatchPath} not exist")
            hdbPatchPath = null
        }

        val result = load_hdb(this.hdbId,hdbPath!!,hdbPatchPath)

        // The version getters run even when result is false.
        WelderexLogApi.nLog("${getLogTag()}->loadHdb() status=${result} hdbPath=${hdbPath} hdbVersion=${get_hdb_version(this.hdbId)} hdbPatchPath=${hdbPatchPath} patchHdbVersion=${get_hdb_patch_version(this.hdbId)} consume=${System.currentTimeMillis()-begin}")

        return result
    }

    fun releaseHdb(){
        release_hdb(this.hdbId)
    }

}
