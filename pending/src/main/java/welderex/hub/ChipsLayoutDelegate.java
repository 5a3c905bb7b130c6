/*
 * Supplies the vertical-flow pieces a chips layout manager needs: a row calculator, a full layout
 * plan, a position finder, anchor and scroll strategies, and edge measurements. Every method reads
 * the shared layoutManager field, so it must be assigned before any call. createLayoutPlan picks
 * right-to-left or left-to-right factories from the manager's layout direction and uses that one
 * factory for the anchor rect provider, cache strategy and placer. It then bundles them with the
 * caller's scroll strategy and criteria, plus a gravity map that supplies the vertical placement
 * modifiers.
 */
package welderex.hub;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

public final class ChipsLayoutDelegate implements LayoutStateFactory {

    /**
     * Never set in this class; each method dereferences it, so it must be assigned before the
     * delegate is used.
     */
    public ChipsLayoutManager layoutManager;

    @Override
    public final RowCalculator createRowCalculator() {
        ChipsLayoutManager layoutManager = this.layoutManager;
        // The row calculator receives the same manager object b that getTopEdge and getBottomEdge
        // cast to ChildViewBounds.
        VerticalRowCalculator rowCalculator = new VerticalRowCalculator(layoutManager, layoutManager.b);
        rowCalculator.offsetProvider = new ChildOffsetProvider(layoutManager);
        return rowCalculator;
    }

    @Override
    public final LayoutPlan createLayoutPlan(ScrollStrategy scrollStrategy, PlanCriteria planCriteria) {
        ChipsLayoutManager layoutManager = this.layoutManager;
        LayoutDirectionFactory directionFactory;
        // Layout direction 1 is right-to-left
        if (layoutManager.getLayoutDirection() == 1) {
            directionFactory = new RightToLeftDirectionFactory();
        } else {
            directionFactory = new LeftToRightDirectionFactory();
        }
        // Same field read a second time; it is the manager passed to the anchor provider and to
        // the resulting LayoutPlan.
        ChipsLayoutManager layoutManager2 = this.layoutManager;
        AnchorRectProvider anchorRectProvider = directionFactory.createAnchorRectProvider(layoutManager2);
        RowAlignment rowAlignment = layoutManager.k;
        RowStrategy rowStrategy = layoutManager.h;
        // Cache strategy and placer come from the same direction factory as the anchor provider,
        // keeping all three consistent with one direction.
        CacheStrategy cacheStrategy = directionFactory.createCacheStrategy();
        PlacementConfig placementConfig = new PlacementConfig(rowAlignment, rowStrategy, cacheStrategy);
        GravityModifiers gravityModifiers = new GravityModifiers();
        SparseArray<GravityModifier> modifiers = new SparseArray<>();
        gravityModifiers.modifiers = modifiers;
        // Only these three modifier instances are created; the center modifier is shared by two
        // keys, and other gravity values get no entry in this map.
        CenterGravityModifier centerModifier = new CenterGravityModifier();
        TopGravityModifier topModifier = new TopGravityModifier();
        BottomGravityModifier bottomModifier = new BottomGravityModifier();
        // Keys are Gravity.TOP, Gravity.BOTTOM, Gravity.CENTER and Gravity.CENTER_VERTICAL
        modifiers.put(48, topModifier);
        modifiers.put(80, bottomModifier);
        modifiers.put(17, centerModifier);
        modifiers.put(16, centerModifier);
        Placer placer = directionFactory.createPlacerFactory().create(layoutManager.j);
        return new LayoutPlan(layoutManager2, anchorRectProvider, placementConfig,
                scrollStrategy, planCriteria, gravityModifiers, placer);
    }

    @Override
    public final int getDecoratedBottomOf(View view) {
        return layoutManager.getDecoratedBottom(view);
    }

    @Override
    public final int getTopEdge() {
        ChipsLayoutManager layoutManager = this.layoutManager;
        // The top edge is the decorated top of the bounds object's topView, so it includes item
        // decorations.
        return layoutManager.getDecoratedTop(((ChildViewBounds) layoutManager.b).topView);
    }

    @Override
    public final int getAnchorTop(AnchorViewState anchorViewState) {
        return anchorViewState.c.top;
    }

    @Override
    public final int getVisibleBottom() {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // Bottom padding is excluded from the visible area; for example height 800 with padding 16
        // gives 784.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public final int getBottomEdge() {
        ChipsLayoutManager layoutManager = this.layoutManager;
        // Mirrors getTopEdge, using the decorated bottom of the bounds object's bottomView.
        return layoutManager.getDecoratedBottom(((ChildViewBounds) layoutManager.b).bottomView);
    }

    @Override
    public final PositionFinder createPositionFinder() {
        ChipsLayoutManager layoutManager = this.layoutManager;
        com.beloo.widget.chipslayoutmanager.c cVar = new com.beloo.widget.chipslayoutmanager.c(layoutManager, layoutManager.s, layoutManager);
        cVar.e = layoutManager;
        return cVar;
    }

    @Override
    public final int getPaddingTopEdge() {
        return layoutManager.getPaddingTop();
    }

    @Override
    public final AnchorStrategy createAnchorStrategy() {
        return new VerticalAnchorStrategy(layoutManager);
    }

    @Override
    public final ScrollStrategy createScrollStrategy() {
        // A height mode of 0 is MeasureSpec.UNSPECIFIED; only when that mode and a height of 0
        // occur together is the unbounded strategy chosen, and any nonzero height or other mode
        // gives the vertical one.
        return (getHeightModeValue() == 0 && getHeightValue() == 0) ? new UnboundedScrollStrategy() : new VerticalScrollStrategy();
    }

    @Override
    public final int getDecoratedTopOf(View view) {
        return layoutManager.getDecoratedTop(view);
    }

    /**
     * These two accessors feed the scroll strategy choice.
     */
    public final int getHeightValue() {
        return layoutManager.getHeight();
    }

    public final int getHeightModeValue() {
        return layoutManager.getHeightMode();
    }
}
