package welderex.hub

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import com.google.gson.Gson

/**
 * The home modules stored in the hub database (table_app_module_info, via
 * [ModuleInfoRepository.ModuleInfoDb]): their intro and price JSON parsed with Gson, and the
 * resources they downloaded.
 */
object GsonUtils {
    private val db get() = ModuleInfoRepository.ModuleInfoDb

    /** The module stored under [grant] (intro and price), or null. */
    @JvmStatic
    fun fromJson(grant: String?, gson: Gson?): HomeModuleInfo? = db.loadModuleInfo(grant, gson)

    @JvmStatic
    fun parseModuleInfo(dtype: String?, gson: Gson?): HomeModuleInfo? = db.loadModuleInfo(dtype, gson)

    @JvmStatic
    fun parseHomeModule(grant: String?, gson: Gson?): HomeModuleInfo? = db.loadModuleInfo(grant, gson)

    /** The intro of the module [dtype], or null. */
    @JvmStatic
    fun getModuleIntroInfo(dtype: String?, gson: Gson?): HomeModuleInfo.HomeModuleIntroInfo? =
        db.loadModuleIntroInfo(dtype, gson)

    @JvmStatic
    fun getHomeModuleIntroInfo(dtype: String?, gson: Gson?): HomeModuleInfo.HomeModuleIntroInfo? =
        db.loadModuleIntroInfo(dtype, gson)

    @JvmStatic
    fun parseModuleIntroInfo(dtype: String?, gson: Gson?): HomeModuleInfo.HomeModuleIntroInfo? =
        db.loadModuleIntroInfo(dtype, gson)

    @JvmStatic
    fun parseIntroInfo(dtype: String?, gson: Gson?): HomeModuleInfo.HomeModuleIntroInfo? =
        db.loadModuleIntroInfo(dtype, gson)

    @JvmStatic
    fun getIntroInfo(dtype: String?, gson: Gson?): HomeModuleInfo.HomeModuleIntroInfo? =
        db.loadModuleIntroInfo(dtype, gson)

    /** The grants of every stored module. */
    @JvmStatic
    fun getAllModuleIntroInfo(): ArrayList<String> = db.queryGrants()

    /** Stores the intro JSON of each module ([product2Intro]) with its grant ([product2Grant]). */
    @JvmStatic
    fun saveModuleIntroInfo(product2Grant: HashMap<String, String>, product2Intro: HashMap<String, String>) =
        db.saveIntroData(product2Grant, product2Intro)

    /** Stores the price JSON of each purchasable item ([product2Price]) with its dtype. */
    @JvmStatic
    fun savePurchasableItems(product2Dtype: HashMap<String, String>, product2Price: HashMap<String, String>) =
        db.savePriceData(product2Dtype, product2Price)

    /** The downloaded resource [resUrl] of module [dtype], or null when it is not stored. */
    @JvmStatic
    fun readLocalResource(dtype: String?, resUrl: String?): ByteArray? = db.queryProductData(dtype, resUrl)
}
