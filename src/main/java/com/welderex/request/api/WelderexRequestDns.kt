/*
 * Resolves hostnames for the request layer by merging addresses from the HttpDns service with rows
 * of an IP priority table in the local log database, and falls back to the system resolver.
 * startWelderexHttpDnsService must run first: it stores the context that the public-IP setter
 * needs, seeds the table through parseDnsData when AppDnsDao reports it uninitialized, and builds
 * the HttpDnsService once. updateWelderexDnsData replaces table rows from a server JSON payload.
 * lookup reads those rows through getIpForHost, which splits a hostname into an api label and a
 * domain. The service handle, the context reference and all caches live in the companion, so every
 * instance shares them.
 */
package com.welderex.request.api

import android.content.Context

import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import com.alibaba.sdk.android.httpdns.InitConfig
import com.alibaba.sdk.android.httpdns.RequestIpType
import com.alibaba.sdk.android.httpdns.log.HttpDnsLog
import com.welderex.log.api.WelderexLogApi
import com.welderex.log.dao.AppDnsDao
import com.welderex.log.dao.AppPreferenceDao
import com.welderex.log.impl.LogDatabaseProvider
import com.welderex.log.pojo.AppIpPriorityInfo
import com.welderex.request.repo.AppNcNativeApi

import welderex.hub.DnsResolver

import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.UnknownHostException
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

import org.json.JSONArray
import org.json.JSONObject

class WelderexRequestDns : DnsResolver {

    /**
     * One target domain for an api's rows; when useEmptyIp is true the row is stored with an empty
     * ip, so getIpForHost never returns it as an address.
     */
    data class DomainSpec(val domain: String, val useEmptyIp: Boolean)

    private val tag by lazy { this.javaClass.getSimpleName() }

    /**
     * Can block on HttpDns, the database and the system resolver. Each source's failure is logged
     * and treated as no result. Only the final system lookup can throw to the caller.
     */
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        WelderexLogApi.debug(tag, "[dns] lookup() hostname=$hostname")

        // A LinkedHashSet drops duplicates and keeps insertion order: HttpDns IPv6, table IPv6,
        // HttpDns IPv4, table IPv4. IPv6 addresses therefore come first in the returned list.
        val unique = LinkedHashSet<InetAddress>()
        val hasProxy = hasProxy()
        // IPv6 is queried only with no HTTP proxy and at least one non-loopback, non-multicast
        // IPv6 interface address.
        val ipv6Supported = !hasProxy && isIpv6Supported()
        // If startWelderexHttpDnsService has not run, httpdns is null, and this and the IPv4 query
        // yield null without adding anything.
        val ipv6ByAliyun = try {
            if (ipv6Supported) {
                httpdns?.getHttpDnsResultForHostSync(hostname, RequestIpType.v6)?.ipv6s?.also { addrs ->
                    for (ip in addrs) resolveIpCached(ip)?.let { unique.add(it) }
                }
            } else
                null
        } catch (e: Exception) {
            WelderexLogApi.exception(tag, e)
            null
        }
        val ipv6ByWelderex = try {
            if (ipv6Supported) {
                // getIpForHost returns null when no table row matches. Only a non-null list
                // contributes addresses and appears in the log line.
                getIpForHost(hostname, true)?.also { ips ->
                    for (ip in ips) resolveIpCached(ip)?.let { unique.add(it) }
                }
            } else
                null
        } catch (e: Exception) {
            WelderexLogApi.exception(tag, e)
            null
        }
        val ipv4ByAliyun = try {
            if (hasProxy)
                null
            else {
                httpdns?.getHttpDnsResultForHostSync(hostname, RequestIpType.v4)?.ips?.also { addrs ->
                    for (ip in addrs) resolveIpCached(ip)?.let { unique.add(it) }
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(tag, e)
            null
        }
        val ipv4ByWelderex = try {
            if (hasProxy)
                null
            else {
                getIpForHost(hostname, false)?.also { ips ->
                    for (ip in ips) resolveIpCached(ip)?.let { unique.add(it) }
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(tag, e)
            null
        }
        val ipsByLocal = try {
            // The system resolver is consulted here only when neither HttpDns nor the table
            // produced an address.
            if (hasProxy || !unique.isEmpty())
                null
            else {
                try {
                    InetAddress.getAllByName(hostname)?.toList()?.also {
                        if(!it.isEmpty())
                            unique.addAll(it)
                    }
                } catch (e: NullPointerException) {
                    // The UnknownHostException raised here is caught by the enclosing catch,
                    // logged, and turned into null, so resolution continues to the final fallback.
                    throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply { initCause(e) }
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(tag, e)
            null
        }

        WelderexLogApi.nLog("[dns] lookup() $hostname unique=${unique.size} [httpdns] hasProxy=$hasProxy" +
                " [aliyun] ipv6=${ipv6ByAliyun?.contentToString()} ipv4=${ipv4ByAliyun?.contentToString()}" +
                " [welderex] ipv6=${ipv6ByWelderex?.joinToString()} ipv4=${ipv4ByWelderex?.joinToString()}" +
                " [localdns]=${ipsByLocal?.joinToString { it.hostAddress ?: "" }}")
        // With a proxy set, every earlier step is skipped and this system lookup is the only
        // resolution. It also retries when the local lookup failed or returned nothing. Its
        // UnknownHostException propagates to the caller.
        return if(unique.isEmpty()) {
            try {
                InetAddress.getAllByName(hostname).toList()
            } catch (e: NullPointerException) {
                throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply { initCause(e) }
            }
        }
        else {
            unique.toList()
        }
    }

    /**
     * Synchronized so concurrent starts cannot both see httpdns as null. The context is replaced
     * on every call, but the service is built only on the first call, so later calls with a
     * different isShangdii do not rebuild it.
     */
    @Synchronized
    fun startWelderexHttpDnsService(applicationContext: Context, isShangdii: Boolean = true, serverTag: String, delta: Long) {
        WelderexLogApi.nLog("startWelderexHttpDnsService() Context=$applicationContext isShangdii=$isShangdii delta=$delta")
        contextRef?.clear()
        contextRef = WeakReference(applicationContext)

        // A non-empty serverTag returns early after the context has been stored, so neither the
        // table nor the service is set up.
        if(serverTag.isNotEmpty()) {
            WelderexLogApi.wLog("startWelderexHttpDnsService() not support serverTag=$serverTag")
            return
        }

        //本地 DNS 数据尚未初始化时先初始化
        if(!AppDnsDao.isLocalInitialized()) {
            // serverTag is empty at this point, so isProduction is true and parseDnsData falls
            // back to the AppNcNativeApi.h value when dnsData is null.
            val dnsData = parseDnsData(applicationContext, isShangdii, null, serverTag.isEmpty())
            AppDnsDao.instance.initIpPriorityData(dnsData, false)
        }

        if(httpdns == null) {
            InitConfig.Builder().setContext(applicationContext)
                .setPreResolveAfterNetworkChanged(true)
                .setEnableHttps(true)  // 开启 https
                .setEnableCacheIp(true)
                .setEnableExpiredIp(true)
                .setSecretKey(AppNcNativeApi.g(isShangdii))
                .setTimeout(1500)
                .configCacheTtlChanger { host, type, ttl ->
                    WelderexLogApi.debug(tag, "[dns] host=$host ttl=$ttl ipType=${type?.name}")
                    // Every cached HttpDns result gets a TTL of 86400 seconds, whatever ttl the
                    // server returned.
                    86400
                }
                .configHostWithFixedIp(buildFixedHosts(isShangdii))
                .also {
                    it.buildFor(AppNcNativeApi.f(isShangdii))
                }

            httpdns = HttpDns.getService(AppNcNativeApi.f(isShangdii))
            httpdns?.let {
                // delta is a millisecond offset added before converting to whole seconds. For
                // example, currentTimeMillis 1_700_000_000_500 plus delta 1_500 gives
                // 1_700_000_002 seconds.
                it.setAuthCurrentTime((System.currentTimeMillis() + delta) / 1000)

                HttpDnsLog.enable(WelderexLogApi.isDebuggable())
                HttpDnsLog.setLogger {
                    WelderexLogApi.dLog("HttpDns->log() data=$it", tag = tag)
                }
            }
        }
    }

    /**
     * Null or empty input does nothing. Any parse or database exception is logged and leaves the
     * table as it was.
     */
    fun updateWelderexDnsData(dnsData: String?, context: Context, isShangdii: Boolean, serverTag: String) {
        WelderexLogApi.nLog("[dns] updateWelderexDnsData() dnsData=${dnsData?.length} context=${context} isShangdii=${isShangdii} serverTag=${serverTag}")
        if(!dnsData.isNullOrEmpty()) {
            try {
                val jsonObject = JSONObject(dnsData)
                val state = jsonObject.optInt("state", -1)
                // Only a payload whose state is 1 is applied. A missing state defaults to -1 and
                // is rejected.
                if (state != 1) {
                    WelderexLogApi.eLog("[dns] updateWelderexDnsData() failed dnsData=${dnsData}")
                    return
                }
                val data = jsonObject.optJSONObject("data")
                val list = data?.optJSONObject("list")
                // An empty or missing data.list leaves the existing rows untouched. A non-empty
                // list is re-parsed in full by parseDnsData and handed to initIpPriorityData with
                // true.
                if (list != null && list.length() > 0) {
                    val dnsDatas =
                        parseDnsData(
                            context,
                            isShangdii,
                            dnsData,
                            serverTag.isEmpty()
                        )
                    AppDnsDao.instance.initIpPriorityData(dnsDatas, true)

                } else {
                    WelderexLogApi.dLog("[dns] getDnResolvesDataList() is update to date")
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(this.tag, e)
            }
        }
    }

    fun clearDnsData() {
        // Locks on the same AppDnsDao instance as other table writers, so the delete and the
        // version bump happen together.
        synchronized(AppDnsDao.instance) {
            try {
                WelderexLogApi.dLog("${AppDnsDao.getTag()}->clearIpPriorityData()")
                LogDatabaseProvider.instance.openDatabase(true)?.execSQL("DELETE FROM table_framework_aus_0004;")
                AppDnsDao.version++
            } catch (e: Exception) {
                WelderexLogApi.exception(AppDnsDao.getTag(), e)
            }
        }
    }

    /**
     * Returns the host of whichever matching row the query yields first (there is no ORDER BY), or
     * null when none matches or the query fails.
     */
    fun getHostByApi(api: String): String? {
        var host: String? = null
        try {
            //查询数据
            val cursor = LogDatabaseProvider.instance.openDatabase(false)?.rawQuery(
                "SELECT host FROM table_framework_aus_0004 WHERE api=? and host IS NOT NULL;",
                arrayOf(api))
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                host = cursor.getString(0)
            }
            cursor?.close()
        } catch (e: Exception) {
            WelderexLogApi.exception(AppDnsDao.getTag(), e)
        }
        return host
    }

    /**
     * Takes the label before the first dot: "user.x.y" gives "user". A name with no dot, or one
     * starting with a dot, is returned whole.
     */
    fun getApiByHost(hostname: String): String {
        return apiByHostCache[hostname] ?: run {
            val value = try {
                val index = hostname.indexOf('.')
                if(index > 0)
                    hostname.substring(0, index)
                else
                    hostname
            } catch (e: Exception) {
                WelderexLogApi.exception(this.tag, e)
                hostname
            }

            // Once 64 entries are cached, new results are still computed and returned but not
            // stored.
            if(apiByHostCache.size < HOST_PARSE_CACHE_MAX) {
                apiByHostCache.putIfAbsent(hostname, value)
            }
            value
        }
    }

    /**
     * Takes everything after the first dot: "user.x.y" gives "x.y", ".x" gives "x", and a name
     * without a dot is returned whole. The cache has the same 64-entry limit as apiByHostCache.
     */
    fun getDomainByHost(hostname: String): String {
        return domainByHostCache[hostname] ?: run {
            val value = try {
                val index = hostname.indexOf('.')
                if(index >= 0)
                    hostname.substring(index + 1)
                else
                    hostname
            } catch (e: Exception) {
                WelderexLogApi.exception(this.tag, e)
                hostname
            }
            if(domainByHostCache.size < HOST_PARSE_CACHE_MAX) {
                domainByHostCache.putIfAbsent(hostname, value)
            }
            value
        }
    }

    fun getPublicIp(): String {
        // contextRef may be null or cleared here. The null is passed straight to getPublicIp2.
        return AppPreferenceDao.delegate.getPublicIp2(contextRef?.get())
    }

    fun setPublicIp(clientIp: String) {
        val context = contextRef?.get()
        // The context comes from startWelderexHttpDnsService; before that call the IP is dropped.
        if (context == null) {
            WelderexLogApi.eLog("[dns] setPublicIp() context is null")
            return
        }
        // Writes through the AppPreferenceDao delegate under key "010002".
        var publicIp: String by AppPreferenceDao(context.applicationContext, "010002")
        publicIp = clientIp
    }

    fun getDnsDataVer(context: Context): String {
        // Reads key "010001", the same key parseDnsData writes the payload's ver to.
        val dnsDataVer: String by AppPreferenceDao(context.applicationContext, "010001")
        return dnsDataVer
    }

    /**
     * Builds rows for AppDnsDao without touching the table. On an exception it logs and returns
     * the rows built so far, which is an empty list when nothing parsed.
     */
    private fun parseDnsData(context: Context, isShangdii: Boolean, dnsData: String?, isProduction: Boolean) : List<AppIpPriorityInfo> {
        val list = ArrayList<AppIpPriorityInfo>()
        try {
            val dnsDataValue =
                dnsData ?: if (isProduction) AppNcNativeApi.h(isShangdii) else null
            if (!dnsDataValue.isNullOrEmpty()) {
                val jsonObject = JSONObject(dnsDataValue)
                val data = jsonObject.optJSONObject("data")
                if (data != null) {
                    val ver = data.optString("ver")
                    val apiDefaultHost = AppNcNativeApi.i(isShangdii)
                    val globalDefaultHost = AppNcNativeApi.j(isShangdii)
                    val globalPushDomain = data.optString("push").takeIf { it.length > 0 }
                    // The default hosts are dropped when they equal the global push domain, so
                    // buildDomainSpecs does not add that domain twice.
                    val primaryDomain = apiDefaultHost.takeIf { it != globalPushDomain }
                    val secondaryDomain = globalDefaultHost.takeIf { it != globalPushDomain }
                    val globalDefaultDomain = data.optString("host").takeIf { it.length > 0 }

                    // Adds one row per IP per spec. For example, 2 IPs and 4 specs give 8 rows,
                    // and the secondary-domain rows carry an empty ip. With no IPs, a single
                    // empty-ip row for the api's push domain is added, with isIpv6 left at its
                    // default. Because this runs for both v4 and v6, an api with neither array
                    // gets two such rows.
                    fun pushAll(api: String, host: String?, ipList: JSONArray?, isIpv6:Boolean, apiPushDomain: String?, domainSpecs: List<DomainSpec>) {
                        if (ipList != null && ipList.length() != 0) {
                            val len = ipList.length()
                            for (i in 0 until len) {
                                val ip = ipList.optString(i)
                                domainSpecs.forEach { spec ->
                                    AppIpPriorityInfo().also { info ->
                                        info.api = api
                                        info.host = host
                                        info.domain = spec.domain
                                        info.ip = if(spec.useEmptyIp) "" else ip
                                        info.isIpv6 = if (isIpv6) 1 else 0
                                        list.add(info)
                                    }
                                }
                            }
                        } else {
                            if (!apiPushDomain.isNullOrEmpty()) {
                                AppIpPriorityInfo().also { info ->
                                    info.api = api
                                    info.host = host
                                    info.domain = apiPushDomain
                                    info.ip = ""
                                    list.add(info)
                                }
                            }
                        }
                    }

                    val apiList = data.optJSONObject("list")
                    if (apiList != null && apiList.length() != 0) {
                        // The version is saved only when the list is non-empty, and before any
                        // rows are built, so a later exception still leaves the new ver stored.
                        var dnsDataVer: String by AppPreferenceDao(context.applicationContext, "010001")
                        dnsDataVer = ver
                        val apiNames = apiList.keys()
                        while (apiNames!!.hasNext()) {
                            val api = apiNames.next()
                            val apiEntry = apiList.optJSONObject(api)
                            if (apiEntry != null) {
                                val v4 = apiEntry.optJSONArray("v4")
                                val v6 = apiEntry.optJSONArray("v6")
                                // An api push domain equal to the global one is discarded, because
                                // the global one is already a spec.
                                val apiPushDomain = apiEntry.optString("push").takeIf { it.length > 0 && it != globalPushDomain }
                                // Row host precedence: the api's own host, then its push domain,
                                // then the payload's global host.
                                val apiDefaultDomain = apiEntry.optString("host").takeIf { it.length > 0 } ?: apiPushDomain ?: globalDefaultDomain

                                val domainSpecs = buildDomainSpecs(apiPushDomain, globalPushDomain, primaryDomain, secondaryDomain)

                                pushAll(api, apiDefaultDomain, v4, false, apiPushDomain, domainSpecs)
                                pushAll(api, apiDefaultDomain, v6, true, apiPushDomain, domainSpecs)
                            }
                        }
                    } else {
                        WelderexLogApi.dLog("[dns] parseDnsData() ver=$ver list is empty")
                    }
                } else {
                    WelderexLogApi.eLog("[dns] parseDnsData() failed, data is null")
                }
            } else {
                WelderexLogApi.error(this.tag, "[dns] parseDnsData() failed, dnsData is null")
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(this.tag, e)
        }
        return list
    }

    /**
     * Order is api push, global push, primary, secondary. getIpForHost returns IPs in rowid order,
     * so addresses come out in that order; only the secondary domain gets empty-ip rows.
     */
    private fun buildDomainSpecs(
        apiPushDomain: String?,
        globalPushDomain: String?,
        primaryDomain: String?,
        secondaryDomain: String?
    ): List<DomainSpec> {
        val specs = ArrayList<DomainSpec>(4)
        if (!apiPushDomain.isNullOrEmpty()) {
            specs.add(DomainSpec(apiPushDomain, false))
        }
        if (!globalPushDomain.isNullOrEmpty()) {
            specs.add(DomainSpec(globalPushDomain, false))
        }
        if (!primaryDomain.isNullOrEmpty()) {
            specs.add(DomainSpec(primaryDomain, false))
        }
        if (!secondaryDomain.isNullOrEmpty()) {
            specs.add(DomainSpec(secondaryDomain, true))
        }
        return specs
    }

    /**
     * Yields "api.primary" names for every key of the AppNcNativeApi.h list, for
     * configHostWithFixedIp.
     */
    private fun buildFixedHosts(isShangdii: Boolean): List<String> {
        fixedHostsCache[isShangdii]?.let { return it }
        val result = try {
            val dnsData = AppNcNativeApi.h(isShangdii)
            val json = JSONObject(dnsData)
            val data = json.optJSONObject("data")
            val list = data?.optJSONObject("list")
            if (list == null || list.length() == 0) {
                emptyList()
            } else {
                val primaryDomain = AppNcNativeApi.i(isShangdii)
                val fixed = ArrayList<String>(list.length())
                val it = list.keys()
                while (it!!.hasNext()) {
                    val api = it.next()
                    if (!api.isNullOrEmpty()) {
                        fixed.add("$api.$primaryDomain")
                    }
                }
                fixed
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(tag, e)
            emptyList()
        }
        // The result is cached even when empty after a parse failure, so a failed parse is not
        // retried for that flag.
        fixedHostsCache[isShangdii] = result
        WelderexLogApi.dLog("[dns] buildFixedHosts(isShangdii=$isShangdii) -> ${result.size} hosts")
        return result
    }

    /**
     * 是否设置了 HTTP 代理
     */
    private fun hasProxy(): Boolean {
        return try {
            val host = System.getProperty("http.proxyHost")
            val port = System.getProperty("http.proxyPort")
            // A proxy counts as set only when both the host and port system properties exist.
            host != null && port != null
        } catch (e: Exception) {
            WelderexLogApi.exception(this.tag, e)
            false
        }
    }

    private fun isIpv6Supported(): Boolean {
        try {
            //扫描可用网络
            val networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces()
            for (networkInterface in Collections.list(networkInterfaceEnumeration)) {
                //获得与该网络接口绑定的 IP 地址
                for (interfaceAddress in
                Collections.list(networkInterface.getInetAddresses())) {
                    // Returns true at the first IPv6 address that is neither loopback nor
                    // multicast. Returns false when there is none or when enumeration throws.
                    if (interfaceAddress is Inet6Address) {
                        return if (interfaceAddress.isLoopbackAddress)
                            continue
                        else {
                            if(interfaceAddress.isMulticastAddress)
                                continue
                            else
                                true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(this.tag, e)
        }
        return false
    }

    /**
     * Splits the hostname with getApiByHost and getDomainByHost. For "user.x.y", it matches rows
     * with api "user" and either domain or host equal to "x.y".
     */
    private fun getIpForHost(domain: String, isIpV6: Boolean): ArrayList<String>? {
        val api = getApiByHost(domain)
        val domain = getDomainByHost(domain)
        var list: ArrayList<String>? = null

        // ORDER BY rowid returns addresses in the order parseDnsData inserted them. Empty-ip rows
        // match the query but are skipped below.
        try {
            //查询数据
            val cursor = LogDatabaseProvider.instance.openDatabase(false)?.rawQuery(
                "SELECT ip FROM table_framework_aus_0004 WHERE api=? and is_ipv6=? and (domain=? or host=?) and ip IS NOT NULL " +
                    " ORDER BY rowid ASC;",
                arrayOf(api,
                    if (isIpV6) "1" else "0",
                    domain, domain
                ))
            if(cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                // The list is created as soon as any row matches. If every match has an empty ip,
                // the method returns an empty list rather than null.
                list = ArrayList()
                while(!cursor.isAfterLast) {
                    cursor.getString(0)?.let {
                        if(it.isNotEmpty())
                            list!!.add(it)
                    }
                    cursor.moveToNext()
                }
            }
            cursor?.close()
        } catch (e: Exception) {
            WelderexLogApi.exception(AppDnsDao.getTag(), e)
        }
        return list
    }

    /**
     * Null or empty input returns null without caching. Parsing failures are logged and return
     * null.
     */
    private fun resolveIpCached(ipString: String?): InetAddress? {
        if (ipString.isNullOrEmpty()) return null
        ipResolveCache[ipString]?.let { return it }
        return try {
            // ipString comes from HttpDns or the table and is expected to be a literal address.
            // For a literal, getByName only checks the format and does no network lookup.
            val address = InetAddress.getByName(ipString)
            if (address == null) {
                null
            } else {
                // At 256 entries the cache stops growing; further addresses are parsed again on
                // each call.
                if (ipResolveCache.size < IP_RESOLVE_CACHE_MAX) {
                    ipResolveCache.putIfAbsent(ipString, address)
                }
                address
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(tag, e)
            null
        }
    }

    companion object {
        private const val HOST_PARSE_CACHE_MAX = 64
        private const val IP_RESOLVE_CACHE_MAX = 256

        @Volatile
        private var contextRef: WeakReference<Context>? = null

        @Volatile
        private var httpdns: HttpDnsService? = null

        /**
         * getInstance hands out this single lazily created instance.
         */
        private val INSTANCE: WelderexRequestDns by lazy {
            WelderexRequestDns()
        }

        /**
         * Keyed by isShangdii, so the two variants keep separate fixed-host lists.
         */
        private val fixedHostsCache = ConcurrentHashMap<Boolean, List<String>>()

        private val ipResolveCache = ConcurrentHashMap<String, InetAddress>()
        private val apiByHostCache = ConcurrentHashMap<String, String>()
        private val domainByHostCache = ConcurrentHashMap<String, String>()

        fun getInstance(): WelderexRequestDns {
            return INSTANCE
        }
    }
}
