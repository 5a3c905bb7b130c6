/*
 * Looks up three child views by fixed resource ids under a given view and returns each cast to its
 * widget type.
 */
package welderex.hub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class ViewFindersKt {
  public static final ImageView findCollectIcon(View view) {
    // A view found under the id but of another widget type makes the cast below throw
    // ClassCastException, so the layout must use the expected widget for each id.
    View findViewById = view.findViewById(R.id.iv_collect);
    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
    return (ImageView) findViewById;
  }

  public static final RecyclerView findRecycleView(View view) {
    View findViewById = view.findViewById(R.id.recycle_view);
    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
    return (RecyclerView) findViewById;
  }

  public static final TextView findSymbolText(View view) {
    View findViewById = view.findViewById(R.id.symbol);
    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
    return (TextView) findViewById;
  }
}
