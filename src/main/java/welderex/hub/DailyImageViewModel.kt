// The daily illustrated word's view model under the name the home columns use: SceneImageViewModel.
package welderex.hub

typealias DailyImageViewModel = cn.telleto.android.digitize.module.sceneimage.vm.SceneImageViewModel
