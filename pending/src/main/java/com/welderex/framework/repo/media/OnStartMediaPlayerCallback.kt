/*
 * Declares a callback type that adds nothing to PlaybackCallbackBase and inherits all its
 * behaviour.
 */
package com.welderex.framework.repo.media

import welderex.hub.PlaybackCallbackBase

class OnStartMediaPlayerCallback : PlaybackCallbackBase()
