// The app's dictionary-resource facade: hands each call on to DictResourceLoader.
package welderex.hub

import android.graphics.Typeface
import android.widget.ImageView
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import com.bumptech.glide.Glide
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict

class AppInstance(val kind: Int = 0) {

    private val loader: DictResourceLoader
        get() = DictResourceLoader.builderLazy.value

    /** Bytes of an asset file (e.g. "bin/8221_phrase.bin"), cached; null when missing. */
    fun getAssets(path: String): ByteArray? = loader.loadAssetBytes(path)

    fun readBytes(path: String): ByteArray? = loader.loadAssetBytes(path)

    fun findBytesByKey(path: String): ByteArray? = loader.loadAssetBytes(path)

    fun getLocalDict2(dtype: String, suffix: String, shouldResolve: Boolean): DaoAppLocalDict? =
        loader.getLocalDict2(dtype, suffix, shouldResolve)

    fun getLocalDict(dtype: String, suffix: String, shouldResolve: Boolean): DaoAppLocalDict? =
        getLocalDict2(dtype, suffix, shouldResolve)

    fun getDict(dtype: String, suffix: String, shouldResolve: Boolean): DaoAppLocalDict? =
        getLocalDict2(dtype, suffix, shouldResolve)

    fun findDict(dtype: String, suffix: String, shouldResolve: Boolean): DaoAppLocalDict? =
        getLocalDict2(dtype, suffix, shouldResolve)

    fun searchLocalDict(dtype: String, suffix: String, shouldResolve: Boolean): DaoAppLocalDict? =
        getLocalDict2(dtype, suffix, shouldResolve)

    /** The app's own lexicon with this suffix (".audio", ".purchases", ...). */
    fun getLexiconDict(suffix: String): DaoAppLocalDict? = DictResourceLoader.getLexiconDict(suffix)

    fun loadTypeface(assetsFontName: String): Typeface? = DictResourceLoader.loadTypeface(assetsFontName)

    fun resolveBinPath(dtype: String): String = loader.resolveBinPath(dtype)

    companion object {
        private val shared by lazy { AppInstance() }

        @JvmStatic
        fun getInstance(): AppInstance = shared

        @JvmStatic
        fun current(): AppInstance = shared

        @JvmStatic
        fun getLexicon(): AppInstance = shared

        @JvmStatic
        fun dictDao(): AppInstance = shared

        @JvmStatic
        fun resourceLoader(): AppInstance = shared

        @JvmStatic
        fun getDictResourceLoader(): AppInstance = shared

        @JvmStatic
        fun loadImage(imageView: ImageView?, url: String?) {
            if (imageView == null) return
            Glide.with(imageView).load(url).into(imageView)
        }
    }
}
