package welderex.hub;

import android.content.Intent;
import android.view.View;

import com.welderex.collection.databinding.ActivityMyLibCollectionBinding;
import com.welderex.collection.ui.collection.ui.CollectionActivity;
import com.welderex.collection.ui.collection.ui.CollectionEditActivity;

/** "Edit" in the collection title bar: opens the edit screen for the item type of the current tab. */
public final class CollectionEditEntryClickListener implements View.OnClickListener {
  public final CollectionActivity target;

  public CollectionEditEntryClickListener(CollectionActivity target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
            CollectionActivity instance9 = target;
            NullChecks.checkParameterNotNull(instance9, "");
            Intent i3 = new Intent(instance9, CollectionEditActivity.class);
            FragmentTabsAdapter mSocketFactory = instance9.getPagerAdapter();
            if (mSocketFactory != null && mSocketFactory.getCount() == 2) {
                if (((ActivityMyLibCollectionBinding) instance9.getBinding()).viewPager.getCurrentItem() == 0) {
                    i3.putExtra("extra_item_type", 1);
                } else {
                    if (((ActivityMyLibCollectionBinding) instance9.getBinding()).viewPager.getCurrentItem() == 1) {
                        i3.putExtra("extra_item_type",
                                5);
                    }
                }
            } else {
                FragmentTabsAdapter component2 = instance9.getPagerAdapter();
                if (component2 != null && component2.getCount() == 3) {
                    if (((ActivityMyLibCollectionBinding) instance9.getBinding()).viewPager.getCurrentItem() == 0) {
                        i3.putExtra("extra_item_type", 1);
                    } else {
                        if (((ActivityMyLibCollectionBinding) instance9.getBinding()).viewPager
                                .getCurrentItem() == 1) {
                            i3.putExtra("extra_item_type",
                                    7);
                        } else {
                            if (((ActivityMyLibCollectionBinding) instance9.getBinding()).viewPager
                                    .getCurrentItem() == 2) {
                                i3.putExtra("extra_item_type",
                                        5);
                            }
                        }
                    }
                }
            }
            instance9.startActivity(i3);
  }
}
