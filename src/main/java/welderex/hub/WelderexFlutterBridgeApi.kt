// The Flutter bridge API class (missing): only its name is used, as a log tag.
package welderex.hub

class WelderexFlutterBridgeApi
