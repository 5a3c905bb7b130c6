// The clipboard search popup view: the app names it ClipboardPopupView and WordShowView2 (whose tag is this name); one class.
package welderex.hub

typealias ClipboardPopupView = WordShowView2
