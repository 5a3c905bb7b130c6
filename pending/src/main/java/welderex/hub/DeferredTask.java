/*
 * Runs one of two deferred jobs on its target and argument, chosen by kind. Kind 0 sets up a title
 * bar inside a ViewGroup. Any other kind moves an item from a collection manager's pending set
 * into its items, then refreshes that item and the items held before it, all under the manager's
 * monitor.
 */
package welderex.hub;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DeferredTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ViewGroup viewGroup = (ViewGroup) target;
                // A null or empty title is shown as an empty string.
                String str = (String) arg;
                TextView textView = (TextView) viewGroup.findViewById(R.id.tv_title);
                textView.setText(str == null || str.length() == 0 ? "" : str);
                ((ImageView) viewGroup.findViewById(R.id.iv_back)).setImageResource(R.drawable.account_ic_title_close);
                View otherLoginRoot = viewGroup.findViewById(R.id.fl_other_login_root);
                // The other-login area is shown and the switch-mobile-bind link hidden, whatever
                // the title.
                ViewVisibilityHelper.setVisible(otherLoginRoot, true);
                View switchMobileBind = viewGroup.findViewById(R.id.tv_switch_mobile_bind);
                ViewVisibilityHelper.setVisible(switchMobileBind, false);
                break;
            default:
                CollectionManager collectionManager = (CollectionManager) target;
                CollectionItem item = (CollectionItem) arg;
                // All bookkeeping and refreshes happen while holding the manager's monitor, so
                // they serialize with other code synchronized on the same manager.
                synchronized (collectionManager) {
                    // The copy is taken before the item is added, so the loop below refreshes only
                    // the items that were already present.
                    Set<CollectionItem> set = new HashSet<>(collectionManager.items);
                    collectionManager.pending.remove(item);
                    collectionManager.items.add(item);
                    ItemKeyHolder key = item.key;
                    Reference ref = null;
                    // The keyMap entry is dropped when the item has no key, its key has no
                    // reference, or the referenced value is not attached. An attached item keeps
                    // its entry.
                    if (key == null || (ref = key.ref) == null || !((ItemRefImpl) ref).value.isAttached()) {
                        ItemKeyHolder key2 = item.key;
                        // Removal is attempted only when the key reports a non-null count, since
                        // that count is the map key.
                        if ((key2 != null ? key2.getCount() : null) != null) {
                            Map map = collectionManager.keyMap;
                            ItemKeyHolder key3 = item.key;
                            map.remove(key3 != null ? key3.getCount() : null);
                        }
                    }
                    collectionManager.refreshItem(item);
                    Iterator<CollectionItem> iterator = set.iterator();
                    while (iterator.hasNext()) {
                        collectionManager.refreshItem(iterator.next());
                    }
                    return;
                }
        }
    }
}
