// The app's grant-exchange reply (class missing from the tree): the fields its callers read.
package cn.telleto.android.digitize.pojo

/** Reply of the grant exchange/check request. */
class ExchangeGrantBean : BaseRequestBean()
