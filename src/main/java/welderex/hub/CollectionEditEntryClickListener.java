/*
 * Maps the collection screen's current pager tab to an item type and opens the edit screen with
 * it. With two tabs, tab 0 is type 1 and tab 1 is type 5; with three tabs, tabs 0, 1 and 2 are
 * types 1, 7 and 5. Any other tab count, a null adapter or another page index starts the edit
 * screen with no extra_item_type.
 */
package welderex.hub;

import android.content.Intent;
import android.view.View;

import com.welderex.collection.databinding.ActivityMyLibCollectionBinding;
import com.welderex.collection.ui.collection.ui.CollectionActivity;
import com.welderex.collection.ui.collection.ui.CollectionEditActivity;

/** "Edit" in the collection title bar: opens the edit screen for the item type of the current tab. */
public final class CollectionEditEntryClickListener implements View.OnClickListener {
  /**
   * The pager and binding are read on each click, so the type follows the tab shown at tap time.
   */
  public final CollectionActivity target;

  public CollectionEditEntryClickListener(CollectionActivity target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
            CollectionActivity activity = target;
            NullChecks.checkParameterNotNull(activity, "");
            Intent intent = new Intent(activity, CollectionEditActivity.class);
            FragmentTabsAdapter pagerAdapter = activity.getPagerAdapter();
            // Worked case: adapter count 2 and page 1 give extra_item_type 5.
            if (pagerAdapter != null && pagerAdapter.getCount() == 2) {
                if (((ActivityMyLibCollectionBinding) activity.getBinding()).viewPager.getCurrentItem() == 0) {
                    intent.putExtra("extra_item_type", 1);
                } else {
                    if (((ActivityMyLibCollectionBinding) activity.getBinding()).viewPager.getCurrentItem() == 1) {
                        intent.putExtra("extra_item_type",
                                5);
                    }
                }
            } else {
                // The adapter is fetched again here; a null one also leaves the intent without a
                // type.
                FragmentTabsAdapter tabsAdapter = activity.getPagerAdapter();
                if (tabsAdapter != null && tabsAdapter.getCount() == 3) {
                    if (((ActivityMyLibCollectionBinding) activity.getBinding()).viewPager.getCurrentItem() == 0) {
                        intent.putExtra("extra_item_type", 1);
                    } else {
                        if (((ActivityMyLibCollectionBinding) activity.getBinding()).viewPager
                                .getCurrentItem() == 1) {
                            intent.putExtra("extra_item_type",
                                    7);
                        } else {
                            if (((ActivityMyLibCollectionBinding) activity.getBinding()).viewPager
                                    .getCurrentItem() == 2) {
                                intent.putExtra("extra_item_type",
                                        5);
                            }
                        }
                    }
                }
            }
            // Started on every click, with or without the type extra.
            activity.startActivity(intent);
  }
}
