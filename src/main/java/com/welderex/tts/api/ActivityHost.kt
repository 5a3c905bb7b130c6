// The TTS API's engine status holder: the engine's init and start callbacks read its status.
package com.welderex.tts.api

internal object ActivityHost {
    var status = 0
}
