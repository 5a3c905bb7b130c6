// The app's resource repository (class missing from the tree): the members its Kotlin callers use.
package com.welderex.framework.repo.io.api

import android.graphics.Typeface
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict
import unnamed.GsonProvider
import welderex.hub.AppHub
import java.io.File

/** Shared helpers of the app's resource code: its Gson, its bundled fonts and its local lexicons. */
object FontRepository {
    /** The repository itself, for callers that reach it as `FontRepository.instance`. */
    val instance: FontRepository get() = this

    /** Loads the dictionary fonts the word lists draw with into the font cache ahead of the first bind. */
    fun initialize() {
        for (font in arrayOf("font/wys_lwddgjyycd.ttf", "font/hei.ttf")) getTypeface("font/wys_lwddgjyycd.ttf", font, "font/wys_lwddgjyycd.ttf")
    }

    @JvmStatic
    fun getGson(): Gson = GsonProvider.getGson()

    @JvmStatic
    fun gson(): Gson = GsonProvider.getGson()

    /** The font at [fontPath] in the assets, else [assetsFontName], else [fallbackPath]. */
    @JvmStatic
    fun getTypeface(fontPath: String, assetsFontName: String, fallbackPath: String): Typeface? =
        AppHub.Caches.getHub().getFontWithFallback2(fontPath, assetsFontName, fallbackPath)

    /** Opens the lexicon file at [dbPath] ([name] is for the log); null when it is missing or fails to load. */
    @JvmStatic
    fun openLocalDict(name: String, dbPath: String?): DaoAppLocalDict? {
        if (dbPath.isNullOrEmpty() || !File(dbPath).exists()) return null
        val dict = DaoAppLocalDict(null, dbPath, WelderexAppEnvApi.atypeId, AppHub.nextLexiconId())
        return if (dict.initDict()) dict else null
    }
}
