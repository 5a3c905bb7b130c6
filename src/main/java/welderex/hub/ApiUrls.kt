package welderex.hub

import android.os.Build
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestDns
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.json.JSONObject

object ApiUrls {
    val apiRequestHelper: ApiRequestHelper get() = ApiRequestHelper

    fun buildDomainUrl(domain: String, env: String): String? = ApiRequestHelper.buildDomainUrl(domain, env)

    fun buildAboutUrl(mode: Int, path: String, cid: String?): String = ApiRequestHelper.buildAboutUrl(mode, path, cid)

    fun hashPassword(pwd: String): String? = ApiRequestHelper.hashPassword(pwd)

    /**
     * Both untyped arguments are passed through to ApiUrlBuilder unchanged.
     */
    fun build(envApi: Any?, helper: Any?, domain: String, api: String): String =
        ApiUrlBuilder.build(envApi, helper, domain, api)

    object ApiRequestHelper {

        fun buildDomainUrl(domain: String, env: String): String? {

            val url = when (domain) {
                "svideo.",
                "about.",
                "audio.",
                "grant.",
                "pkgdl.",
                "passport.",
                "suimg.",
                "dl.",
                "uc.",
                "asr.",
                "cdn.",
                "cms.",
                "img.",
                "log.",
                "pay.",
                "ccms.",
                "hduc.",
                "link.",
                "mall.",
                "simg.",
                "coupon.",
                "devices.",
                "datacenter.",
                "saudio." -> "https://$domain$env${resolveHost(domain, env)}"

                else -> "https://$domain$env${resolveHost(domain, env)}"
            }
            return url
        }

        fun resolveHost(domain: String, env: String): String {
            // The lookup key is the domain with its dots stripped, so "cms." is looked up as
            // "cms".
            val dnsHost = WelderexRequestDns.getInstance().getHostByApi(domain.replace(".", ""))
            // The alternate fallback host is used only when env is empty and isShangdi is set.
            val host = if (env.isEmpty() && WelderexAppEnvApi.isShangdi) {
                "partner-host.example/"
            } else {
                "service-host.example/"
            }

            // A non-empty DNS answer replaces the fallback host, and the mapping is logged.
            val resolved = if (!dnsHost.isNullOrEmpty()) {
                LogHelper.appendAndLog(
                    StringBuilder("[dns] ").append(domain).append(host).append("->").append(domain),
                    dnsHost,
                    WelderexLogApi
                )
                dnsHost
            } else {
                host
            }
            // A trailing slash is ensured so that callers can append paths directly.
            return if (!resolved.endsWith("/")) "$resolved/" else resolved
        }

        fun buildAboutUrl(mode: Int, path: String, cid: String?): String {
            val env by SharedPrefDelegate("0009", "")
            val baseUrl = buildDomainUrl("about.", env)
            val version = WelderexAppEnvApi.version
            // path is joined directly before "f=", so it must end with its own ? or & separator. A
            // null cid becomes an empty value.
            return "$baseUrl${path}f=$mode&ver=$version&cid=${cid ?: ""}&chn=${WelderexAppEnvApi.channel}"
        }

        /**
         * Hash password using salt + MD5
         */
        fun hashPassword(pwd: String): String? {
            val salted = pwd + "PASSWORD_SALT"
            val md5 = WelderexAppStringApi.getMD5String(salted)
            // Returns null for a null or empty digest or one shorter than 22 characters. Otherwise
            // it returns the 12 characters at indices 11 through 22.
            return if (md5.isNullOrEmpty() || md5.length < 22) null else md5.substring(11, 23)
        }

        /**
         * Build URL for common API endpoints with app type, version and timestamp parameters
         */
        fun buildSignedUrl(domain: String, api: String, ts: String): String {
            val env by SharedPrefDelegate("0009", "")
            val baseUrl = buildDomainUrl(domain, env)
            val atype = WelderexAppEnvApi.atypeId.toString()
            val isDict = WelderexAppEnvApi.isDict
            // In dict mode, dtype is atypeName and ver is omitted. Otherwise dtype repeats
            // atypeId, so atypeId 5 with version 3.1 and ts 99 ends with
            // "dzip=2&atype=5&dtype=5&ver=3.1&ts=99".
            val dtype = if (isDict) WelderexAppEnvApi.atypeName else atype
            val dverParam = if (isDict) "" else "&ver=${WelderexAppEnvApi.version}"
            return baseUrl +
                    api +
                    "dzip=2&atype=$atype&dtype=$dtype$dverParam&ts=$ts"
        }

        /**
         * Add common params to JSON object
         */
        fun addCommonParams(json: JSONObject) {
            // grant, ver, chn, atype and the other fixed keys overwrite any existing values in the
            // object.
            json.put("grant", WelderexAppEnvApi.appGrant)
            json.put("ver", WelderexAppEnvApi.version)
            json.put("chn", WelderexAppEnvApi.channel)
            val atype = WelderexAppEnvApi.atypeId
            // A dtype supplied by the caller is kept; it is set to atypeId only when absent.
            if (!json.has("dtype")) {
                json.put("dtype", atype)
            }
            json.put("atype", atype)
            json.put("mod", Build.MODEL)
            json.put("platform", "android")
            json.put("deviceType", WelderexAppUiApi.deviceType)
            val oaid = WelderexAppEnvApi.appOaid
            // oaid is added only when non-empty, and ey only when the entry year is positive.
            if (!oaid.isNullOrEmpty()) {
                json.put("oaid", oaid)
            }
            val entryYear = WelderexAppEnvApi.appEntryYear
            if (entryYear > 0) {
                json.put("ey", entryYear)
            }


            // If UTF-8 encoding throws, the exception is logged and the raw release string is
            // sent.
            val osVersion = try {
                URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                WelderexLogApi.exception("", e)
                Build.VERSION.RELEASE
            }
            json.put("os", osVersion)

            // Any appUserType other than "teacher", including null, maps to "s".
            json.put(
                "app_type",
                if (WelderexAppEnvApi.appUserType == "teacher") "t" else "s"
            )

            addLanguageAndVip(json)
        }

        private fun addLanguageAndVip(json: JSONObject) {
            // lang is skipped when the language is null or empty.
            WelderexAppEnvApi.appLanguage?.takeIf { it.isNotEmpty() }?.let {
                json.put("lang", it)
            }
            // For atypeId 21003, the two grant ids are checked in order, and the first authorized
            // one sets vip_status. Every other app type reports its membership grant id with _1
            // when authorized and _0 otherwise.
            if (WelderexAppEnvApi.atypeId == 21003) {
                when {
                    WelderexAppAuthApi.isAuthorize("5410816", false) ->
                        json.put("vip_status", "21136_1")

                    WelderexAppAuthApi.isAuthorize("5376768", false) ->
                        json.put("vip_status", "21003_1")

                    else -> json.put("vip_status", "21003_0")
                }
            } else {
                val grantId = WelderexAppEnvApi.appMembershipGrant
                if (WelderexAppAuthApi.isAuthorize(grantId, false)) {
                    json.put("vip_status", "${grantId}_1")
                } else {
                    json.put("vip_status", "${grantId}_0")
                }
            }
        }
    }
}
