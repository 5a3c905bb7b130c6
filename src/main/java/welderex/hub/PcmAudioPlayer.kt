// The app's audio player handed out by the speech API: plays through AudioPlayer.
package welderex.hub

/** Plays a recorded file or URL and reports each state change to [listener], as AudioPlayer does. */
class PcmAudioPlayer(listener: AudioPlaybackListener?) : AudioPlayer(listener)
