package welderex.hub

import cn.telleto.android.digitize.utils.HardWareConfigData

/** The pen kit of the device, as the dialog logs name it. */
object PenKitHelper {

    /** The device's pen kit type, which the logs put before "->getPenKitType()". */
    @JvmStatic
    val logTag: String
        get() = HardWareConfigData.penKitType.toString()
}
