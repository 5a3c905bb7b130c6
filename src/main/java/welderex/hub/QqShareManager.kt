package welderex.hub

/** Hands out the QQ entry object the hub sets up (null where QQ can't be used). */
object QqShareManager {
    val instance: QqShareManager get() = this

    fun initQqApi(): QqShareClient? = AppHub.initQqApi()
}
