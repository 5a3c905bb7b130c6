// The Flutter bridge API class: only its name is used, as a log tag.
package welderex.hub

class WelderexFlutterBridgeApi
