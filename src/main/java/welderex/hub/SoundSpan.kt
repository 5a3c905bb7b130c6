// The app's SoundSpan: the name the definition lists give the sound icon span that plays a pronunciation (BaseViewModel.playSoundInSpanByName animates it).
package welderex.hub

typealias SoundSpan = cn.telleto.android.digitize.widgets.SoundIconSpan
