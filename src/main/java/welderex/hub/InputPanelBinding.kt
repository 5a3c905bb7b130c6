package welderex.hub

import com.welderex.framework.ui.fragment.AppInputPanelFragment

/** The views of the input panel fragment (root and its content panel). */
typealias InputPanelBinding = AppInputPanelFragment.Binding
