// The app's audio player type (missing): the interface the app's AudioPlayer declares; callers use no member of it.
package welderex.hub

interface AudioPlayerApi
