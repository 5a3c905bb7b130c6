// The app's default audio player under the name some callers use: the MediaPlayer-backed AudioPlayer.
package com.welderex.asr.dao.player

typealias DefaultAudioPlayer = AudioPlayer
