/*
 * Gson type token for List<String>, used to parse the free word id list from JSON.
 */
package cn.telleto.android.digitize.repo.database.api

import com.google.gson.reflect.TypeToken

class LocalFreeUwidsTypeToken : TypeToken<List<String>>()
