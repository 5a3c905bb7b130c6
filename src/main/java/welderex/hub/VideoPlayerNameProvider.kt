/*
 * Supplies the same constant player name string each time it is called.
 */
package welderex.hub

val VideoPlayerNameProvider = { "WelderexVideoPlayer" }
