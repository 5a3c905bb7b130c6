/*
 * Declares a contract that supplies two StrategyFactory factories and derives an anchor rect and a
 * view rect from an AnchorViewState.
 */
package welderex.hub;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

public interface AnchorRectProvider {
    StrategyFactory.Factory anchorBounds();

    StrategyFactory.Factory viewBounds();

    Rect anchorRect(@NonNull AnchorViewState anchorViewState);

    Rect viewRect(AnchorViewState anchorViewState);
}
