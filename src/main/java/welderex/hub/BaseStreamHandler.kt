// The app's Flutter event-stream handler base: subclasses implement listen/cancel of EventChannel.StreamHandler.
package welderex.hub

import io.flutter.plugin.common.EventChannel

abstract class BaseStreamHandler : EventChannel.StreamHandler
