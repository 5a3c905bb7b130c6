package com.welderex.framework.repo.network.pojo

/**
 * Common answer of the app's servers: state 1 is success, -1 asks to recalibrate the clock with
 * servertime, -17 is the local "no network" answer; msg is the text to show.
 */
open class AppBaseRequestBean() {

    constructor(state: Int, msg: String?) : this() {
        this.state = state
        this.msg = msg
    }

    var state: Int = 0

    @get:JvmName("msgValue")
    @set:JvmName("msgValue")
    var msg: String? = null

    var servertime: String? = null

    fun getMsg(): String? = msg

    fun setMsg(value: String?) {
        msg = value
    }

    fun isSuccess(): Boolean = state == 1

    val isSuccess: Boolean
        @JvmName("isSuccessValue") get() = state == 1
}
