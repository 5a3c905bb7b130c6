// The response helper under the name some callers use: the same class as ResponseHelper.
package cn.telleto.android.digitize.repo.network

typealias DictResponseHelper = ResponseHelper
