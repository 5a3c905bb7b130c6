/*
 * Looks up app resources by their name instead of their ID, keeping each name-to-ID result in a
 * map on AppHub, one map per resource type. Every lookup takes the type name from a known platform
 * resource of that type and passes it, with the app package, to getIdentifier. Drawables and
 * typefaces are handed to AppHub.instance, and the uwid queue is the list held in
 * AppHub.historyList.
 */
package com.welderex.framework.api

import android.graphics.Typeface
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppHub

class WelderexAppResApi {

    companion object {

        /**
         * A null or empty key gives null; otherwise the caller always gets text, since a name with
         * no string resource, or a failed lookup, returns the key itself. Example: "missing_key"
         * resolves to 0, is cached as 0, and "missing_key" comes back.
         */
        fun getStringByName(resKey: String?): String?{
            val caches = AppHub
            if(resKey == null || resKey.isEmpty()){
                return null
            }
            val context = AppBaseApplication.instance

            var resId = 0
            try {
                resId = if (!caches.historyCache.containsKey(resKey)) {
                    // Reading the type name from a known string resource yields the string type
                    // name for getIdentifier.
                    val resourceTypeName = context.resources.getResourceTypeName(android.R.string.cancel)
                    val foundId = context.resources.getIdentifier(
                        resKey,
                        resourceTypeName,
                        context.packageName
                    )

                    // Misses (ID 0) are cached too, so an unknown name is searched only once.
                    caches.historyCache[resKey] = foundId
                    foundId
                } else {
                    caches.historyCache[resKey] ?: 0
                }
            }catch(e: Exception){
                WelderexLogApi.exception(caches.tag, e)
                // Setting -1 sends a failed lookup to the same fallback as a miss: the key is
                // returned.
                resId = -1
            }

            return if(resId <= 0){
                resKey
            }else{
                context.getString(resId)
            }
        }

        /**
         * The queue is cleared first, so a null or empty list leaves it empty; the new items are
         * added into the existing list object.
         */
        fun setUwidQueue(list: List<String>?){
            val caches = AppHub
            caches.historyList.clear()
            if(list?.isNotEmpty() == true){
                caches.historyList.addAll(list)
            }
        }

        /** The word queue a word page pages through, as a property. */
        var uwidQueue: List<String>
            /**
             * The JVM name uwidQueue keeps these accessors from clashing with getUwidQueue and
             * setUwidQueue, which have the same signatures.
             */
            @JvmName("uwidQueue") get() = getUwidQueue()
            @JvmName("uwidQueue") set(value) = setUwidQueue(value)

        /**
         * Returns the AppHub list itself, so changes made by the caller change the queue.
         */
        fun getUwidQueue(): ArrayList<String>{
            return AppHub.historyList
        }

        /**
         * Gives 0 for an empty key, an unknown name or an exception; unknown names are cached as 0
         * like strings.
         */
        fun getColorIdByName(resKey: String?): Int{
            val caches = AppHub
            if(resKey == null || resKey.isEmpty()){
                return 0
            }

            return try {
                val context = AppBaseApplication.instance
                if (!caches.reverseCache.containsKey(resKey)) {
                    val resourceTypeName = context.resources.getResourceTypeName(android.R.color.background_dark)
                    val resId = context.resources.getIdentifier(
                        resKey,
                        resourceTypeName,
                        context.packageName
                    )

                    caches.reverseCache[resKey] = resId
                    resId
                } else {
                    caches.reverseCache[resKey] ?: 0
                }
            }catch(e: Exception){
                WelderexLogApi.exception(caches.tag, e)
                0
            }
        }

        fun getDrawableIdByName(resKey: String?): Int{
            val resId = AppHub.instance.getResourceId(resKey)

            return resId
        }

        fun getMipmapIdByName(resKey: String?): Int{
            val caches = AppHub
            if(resKey == null || resKey.isEmpty()){
                return 0
            }

            return try {
                val context = AppBaseApplication.instance
                if (!caches.cacheId2resId.containsKey(resKey)) {
                    val resourceTypeName = context.resources.getResourceTypeName(android.R.mipmap.sym_def_app_icon)
                    val resId = context.resources.getIdentifier(
                        resKey,
                        resourceTypeName,
                        context.packageName
                    )
                    // Unlike the other lookups, only positive IDs are cached, so an unknown mipmap
                    // name is searched again on every call.
                    if(resId > 0) {
                        caches.cacheId2resId[resKey] = resId
                    }
                    resId
                } else {
                    caches.cacheId2resId[resKey] ?: 0
                }
            }catch(e: Exception){
                WelderexLogApi.exception(caches.tag, e)
                0
            }
        }

        /**
         * Same lookup for array resources, cached in lexiconCache; 0 for an empty key, a miss or
         * an exception.
         */
        fun getArrayIdByName(resKey: String?): Int{
            val caches = AppHub
            if(resKey == null || resKey.isEmpty()){
                return 0
            }
            val context = AppBaseApplication.instance

            return try {
                if (!caches.lexiconCache.containsKey(resKey)) {
                    val resourceTypeName = context.resources.getResourceTypeName(android.R.array.emailAddressTypes)
                    val resId = context.resources.getIdentifier(
                        resKey,
                        resourceTypeName,
                        context.packageName
                    )

                    caches.lexiconCache[resKey] = resId
                    resId
                } else {
                    caches.lexiconCache[resKey] ?: 0
                }
            }catch(e: Exception){
                WelderexLogApi.exception(caches.tag, e)
                0
            }
        }

        fun getTypefaceByName(assetsFontPath: String?): Typeface?{
            return AppHub.instance.getFont2(assetsFontPath)
        }


    }
}
