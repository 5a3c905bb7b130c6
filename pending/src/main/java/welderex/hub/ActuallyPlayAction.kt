/*
 * Starts playback once per cycle unless the controller is released. With no player it builds,
 * binds and prepares one. With a playing player it restarts it and posts the start callback.
 */
package welderex.hub

class ActuallyPlayAction(private val controller: AudioPlayerController) : () -> Unit {
	override fun invoke() {
		if (!controller.started && !controller.released) {
			val existing = controller.player
			controller.started = true
			if (existing == null) {
				val newPlayer = controller.createPlayer()
				controller.player = newPlayer
				controller.dataSource?.let { ds ->
					newPlayer.setSurface(ds)
					controller.configurePlayer(newPlayer)
				}
			} else if (controller.playing) {
				existing.start()
				val ctx = controller.context
				ctx.startCallback?.let { ctx.handler.post(it) }
			}
		}
	}
}
