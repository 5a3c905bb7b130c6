package welderex.hub

import com.huawei.hiai.asr.AsrListener

/** A specialized no operation implementation designed for [AsrListener] */
class NoOpAsrListener: AsrListener
