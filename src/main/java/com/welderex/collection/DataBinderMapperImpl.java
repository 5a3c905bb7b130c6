/*
 * Picks the data-binding class for each layout in the collection module and turns root-view tags
 * back into layout ids. Each R.layout id is first mapped to a local number from 1 to 21 by
 * INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder then switches on that number, checks
 * the root view's tag against the expected "layout/<name>_0" string, and builds the matching
 * binding. getLayoutId runs the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup. So the two tables must list the same 21 layouts with the same tag strings,
 * and collectDependencies hands the framework two further mappers for layouts not listed here.
 */
package com.welderex.collection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.collection.databinding.ActivityCollectReviewWordsBindingImpl;
import com.welderex.collection.databinding.ActivityCollectionLibEditBindingImpl;
import com.welderex.collection.databinding.ActivityCollectionSubstanceLibLayoutBindingImpl;
import com.welderex.collection.databinding.ActivityMyLibCollectionBindingImpl;
import com.welderex.collection.databinding.ActivityQrcodeBindingImpl;
import com.welderex.collection.databinding.ActivityTabletCollectionBindingImpl;
import com.welderex.collection.databinding.CollectionEnglishSubstanceEditLibItemBindingImpl;
import com.welderex.collection.databinding.CollectionLibSubstanceEditFragmentBindingImpl;
import com.welderex.collection.databinding.CollectionSubstanceItemLibManagerBindingImpl;
import com.welderex.collection.databinding.CollectionSubstanceItemLibSettingBindingImpl;
import com.welderex.collection.databinding.CollectionSubstanceLibEmptyLayoutBindingImpl;
import com.welderex.collection.databinding.DialogCollectionShowSettingLibLayoutBindingImpl;
import com.welderex.collection.databinding.DialogCollectionSortSettingLibLayoutBindingImpl;
import com.welderex.collection.databinding.FragmentCollectionLibListBindingImpl;
import com.welderex.collection.databinding.FragmentQrcodeCollectionScanBindingImpl;
import com.welderex.collection.databinding.FragmentTabletCollectionDetailBindingImpl;
import com.welderex.collection.databinding.LayoutDialogMoveCollectionLibSubstanceBindingImpl;
import com.welderex.collection.databinding.LayoutFooterCollectionActionsBindingImpl;
import com.welderex.collection.databinding.LayoutFooterCollectionEmptyBindingImpl;
import com.welderex.collection.databinding.LayoutFooterLibCollectionBindingImpl;
import com.welderex.collection.databinding.LayoutToolbarCollectBinding;
import com.welderex.collection.databinding.LayoutToolbarCollectBindingImpl;
import com.welderex.framework.ui.view.AppCircleProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table it reads is static and filled once when its class is
 * initialized, so one instance can serve any number of lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCOLLECTREVIEWWORDS = 1;

  private static final int LAYOUT_ACTIVITYCOLLECTIONLIBEDIT = 2;

  private static final int LAYOUT_ACTIVITYCOLLECTIONSUBSTANCELIBLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYMYLIBCOLLECTION = 4;

  private static final int LAYOUT_ACTIVITYQRCODE = 5;

  private static final int LAYOUT_ACTIVITYTABLETCOLLECTION = 6;

  private static final int LAYOUT_COLLECTIONENGLISHSUBSTANCEEDITLIBITEM = 7;

  private static final int LAYOUT_COLLECTIONLIBSUBSTANCEEDITFRAGMENT = 8;

  private static final int LAYOUT_COLLECTIONSUBSTANCEITEMLIBMANAGER = 9;

  private static final int LAYOUT_COLLECTIONSUBSTANCEITEMLIBSETTING = 10;

  private static final int LAYOUT_COLLECTIONSUBSTANCELIBEMPTYLAYOUT = 11;

  private static final int LAYOUT_DIALOGCOLLECTIONSHOWSETTINGLIBLAYOUT = 12;

  private static final int LAYOUT_DIALOGCOLLECTIONSORTSETTINGLIBLAYOUT = 13;

  private static final int LAYOUT_FRAGMENTCOLLECTIONLIBLIST = 14;

  private static final int LAYOUT_FRAGMENTQRCODECOLLECTIONSCAN = 15;

  private static final int LAYOUT_FRAGMENTTABLETCOLLECTIONDETAIL = 16;

  private static final int LAYOUT_LAYOUTDIALOGMOVECOLLECTIONLIBSUBSTANCE = 17;

  private static final int LAYOUT_LAYOUTFOOTERCOLLECTIONACTIONS = 18;

  private static final int LAYOUT_LAYOUTFOOTERCOLLECTIONEMPTY = 19;

  private static final int LAYOUT_LAYOUTFOOTERLIBCOLLECTION = 20;

  private static final int LAYOUT_LAYOUTTOOLBARCOLLECT = 21;

  /**
   * Keyed by R.layout id, with the local number as the value, and sized for exactly the 21 entries
   * the static block adds. It is public and mutable, so an entry added or removed elsewhere
   * changes which layouts getDataBinder handles.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Runs once at class load, before any getDataBinder call can read the table. Each new layout
    // needs a line here, a constant above, a case in the switch and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_review_words, LAYOUT_ACTIVITYCOLLECTREVIEWWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_lib_edit, LAYOUT_ACTIVITYCOLLECTIONLIBEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_substance_lib_layout, LAYOUT_ACTIVITYCOLLECTIONSUBSTANCELIBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_lib_collection, LAYOUT_ACTIVITYMYLIBCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tablet_collection, LAYOUT_ACTIVITYTABLETCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_english_substance_edit_lib_item, LAYOUT_COLLECTIONENGLISHSUBSTANCEEDITLIBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_lib_substance_edit_fragment, LAYOUT_COLLECTIONLIBSUBSTANCEEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_substance_item_lib_manager, LAYOUT_COLLECTIONSUBSTANCEITEMLIBMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_substance_item_lib_setting, LAYOUT_COLLECTIONSUBSTANCEITEMLIBSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_substance_lib_empty_layout, LAYOUT_COLLECTIONSUBSTANCELIBEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_collection_show_setting_lib_layout, LAYOUT_DIALOGCOLLECTIONSHOWSETTINGLIBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_collection_sort_setting_lib_layout, LAYOUT_DIALOGCOLLECTIONSORTSETTINGLIBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_lib_list, LAYOUT_FRAGMENTCOLLECTIONLIBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qrcode_collection_scan, LAYOUT_FRAGMENTQRCODECOLLECTIONSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tablet_collection_detail, LAYOUT_FRAGMENTTABLETCOLLECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_move_collection_lib_substance, LAYOUT_LAYOUTDIALOGMOVECOLLECTIONLIBSUBSTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_footer_collection_actions, LAYOUT_LAYOUTFOOTERCOLLECTIONACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_footer_collection_empty, LAYOUT_LAYOUTFOOTERCOLLECTIONEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_footer_lib_collection, LAYOUT_LAYOUTFOOTERLIBCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_collect, LAYOUT_LAYOUTTOOLBARCOLLECT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table, such as one from another module, comes back as 0. It skips the
    // whole block and ends in the null return at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout variant the view was inflated from. It is what
      // tells a correctly prepared view apart from one passed with the wrong layout id.
      final Object tag = view.getTag();
      // A missing tag fails here, before the switch, with a RuntimeException rather than the
      // IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 21 has a case, and each case either returns a binding or
      // throws. For example, R.layout.activity_qrcode maps to 5, case LAYOUT_ACTIVITYQRCODE
      // expects the tag "layout/activity_qrcode_0", and a match yields a new
      // ActivityQrcodeBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOLLECTREVIEWWORDS: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // match and reaches the throw below, instead of causing a ClassCastException.
          if("layout/activity_collect_review_words_0".equals(tag)) {
            // Views are mapped here and handed to the binding's constructor directly.
            // The binding's own constructor maps the views, tags the root and schedules the first rebind.
            return new ActivityCollectReviewWordsBindingImpl(component, view);
          }
          // Reached when the view carries a tag but the tag belongs to another layout or variant.
          // The message includes the received tag so the mismatch shows up in the stack trace.
          throw new IllegalArgumentException("The tag for activity_collect_review_words is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONLIBEDIT: {
          if("layout/activity_collection_lib_edit_0".equals(tag)) {
            // Built the same way as every other case: the component and the tagged root view go
            // straight to the binding's constructor, with no extra arguments.
            return new ActivityCollectionLibEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_lib_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONSUBSTANCELIBLAYOUT: {
          if("layout/activity_collection_substance_lib_layout_0".equals(tag)) {
            return new ActivityCollectionSubstanceLibLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_substance_lib_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYLIBCOLLECTION: {
          if("layout/activity_my_lib_collection_0".equals(tag)) {
            return new ActivityMyLibCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_lib_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODE: {
          if("layout/activity_qrcode_0".equals(tag)) {
            return new ActivityQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABLETCOLLECTION: {
          if("layout/activity_tablet_collection_0".equals(tag)) {
            return new ActivityTabletCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tablet_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTIONENGLISHSUBSTANCEEDITLIBITEM: {
          if("layout/collection_english_substance_edit_lib_item_0".equals(tag)) {
            return new CollectionEnglishSubstanceEditLibItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_english_substance_edit_lib_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTIONLIBSUBSTANCEEDITFRAGMENT: {
          if("layout/collection_lib_substance_edit_fragment_0".equals(tag)) {
            return new CollectionLibSubstanceEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_lib_substance_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTIONSUBSTANCEITEMLIBMANAGER: {
          if("layout/collection_substance_item_lib_manager_0".equals(tag)) {
            return new CollectionSubstanceItemLibManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_substance_item_lib_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTIONSUBSTANCEITEMLIBSETTING: {
          if("layout/collection_substance_item_lib_setting_0".equals(tag)) {
            return new CollectionSubstanceItemLibSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_substance_item_lib_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTIONSUBSTANCELIBEMPTYLAYOUT: {
          if("layout/collection_substance_lib_empty_layout_0".equals(tag)) {
            return new CollectionSubstanceLibEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_substance_lib_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLLECTIONSHOWSETTINGLIBLAYOUT: {
          if("layout/dialog_collection_show_setting_lib_layout_0".equals(tag)) {
            return new DialogCollectionShowSettingLibLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_collection_show_setting_lib_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLLECTIONSORTSETTINGLIBLAYOUT: {
          if("layout/dialog_collection_sort_setting_lib_layout_0".equals(tag)) {
            return new DialogCollectionSortSettingLibLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_collection_sort_setting_lib_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTIONLIBLIST: {
          // The tag check here is the same exact-string comparison as in every other case; only
          // the "_0" variant of this layout is accepted.
          if("layout/fragment_collection_lib_list_0".equals(tag)) {
            // Passes no include table because this layout has none. It has 2 slots: 0 is the root
            // FrameLayout and 1 the RecyclerView.
            // The binding's own constructor maps the views, tags the root and schedules the first rebind.
            return new FragmentCollectionLibListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_lib_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODECOLLECTIONSCAN: {
          if("layout/fragment_qrcode_collection_scan_0".equals(tag)) {
            return new FragmentQrcodeCollectionScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qrcode_collection_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLETCOLLECTIONDETAIL: {
          if("layout/fragment_tablet_collection_detail_0".equals(tag)) {
            return new FragmentTabletCollectionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tablet_collection_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGMOVECOLLECTIONLIBSUBSTANCE: {
          if("layout/layout_dialog_move_collection_lib_substance_0".equals(tag)) {
            return new LayoutDialogMoveCollectionLibSubstanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_move_collection_lib_substance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOOTERCOLLECTIONACTIONS: {
          if("layout/layout_footer_collection_actions_0".equals(tag)) {
            return new LayoutFooterCollectionActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_footer_collection_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOOTERCOLLECTIONEMPTY: {
          if("layout/layout_footer_collection_empty_0".equals(tag)) {
            return new LayoutFooterCollectionEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_footer_collection_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOOTERLIBCOLLECTION: {
          if("layout/layout_footer_lib_collection_0".equals(tag)) {
            return new LayoutFooterLibCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_footer_lib_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARCOLLECT: {
          // The last case; its constant, 21, is the highest local number, matching the 21 entries
          // in INTERNAL_LAYOUT_ID_LOOKUP.
          if("layout/layout_toolbar_collect_0".equals(tag)) {
            // 13 slots, with index 0 the Toolbar root. The indices must match the layout's view
            // order, because each cast below depends on its slot.
            // The binding's own constructor maps the views, tags the root and schedules the first rebind.
            return new LayoutToolbarCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_collect is invalid. Received: " + tag);
        }
      }
    }
    // Only a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP gets this far, because every handled
    // number either returns or throws inside the switch. A null result lets the caller try another
    // mapper.
    return null;
  }

  /**
   * Overload for a layout that inflates to several root views, with views[0] taken as the tagged
   * one.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below is never read
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout listed here, a missing tag on the first view still throws. When a tag is
    // present, control falls to the null return, so this overload gives null for listed and
    // unlisted layouts alike.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same "no layout" value that an unknown tag gets below, so callers
    // test for one value only.
    if (tag == null) {
      return 0;
    }
    // Keys are the full tag strings, such as "layout/activity_qrcode_0", which maps to
    // R.layout.activity_qrcode.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag. The null test comes before unboxing, so the int
    // return never throws a NullPointerException and gives 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Sized for the two dependency mappers added below. A new list is built on each call, so
    // callers may change it freely.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper for the base data-binding adapters library, listed first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper for the shared commonbase module. Layouts from that module are resolved there,
    // not by the switch in this class.
    result.add(new com.welderex.lib.commonbase.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id it does not hold. Only id 0 is present, so any other
    // id yields null, and 0 yields "_all".
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * A static nested class is initialized on first use, so this table is built only when
   * convertBrIdToString first runs, not when the outer class loads.
   */
  public static final class InnerBrLookup {
    /**
     * Holds exactly one entry, id 0, which is the only binding-variable id this module names.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Binding id 0 is named "_all"; no other id has a name in this module.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table for getLayoutId. Its keys must be the exact strings the switch in getDataBinder
   * compares against, and its values the same R.layout ids that key INTERNAL_LAYOUT_ID_LOOKUP.
   * Then a tag such as "layout/fragment_collection_lib_list_0" leads to
   * R.layout.fragment_collection_lib_list, then to local number 14, and then to
   * FragmentCollectionLibListBindingImpl.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * A requested capacity of 21 gives a 32-bucket table with a resize threshold of 24 at the
     * default 0.75 load factor, so the 21 entries below go in without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Every key uses the "_0" suffix, the only variant the switch accepts. A tag with any other
      // suffix gets 0 here and would be rejected by getDataBinder as well.
      sKeys.put("layout/activity_collect_review_words_0", R.layout.activity_collect_review_words);
      sKeys.put("layout/activity_collection_lib_edit_0", R.layout.activity_collection_lib_edit);
      sKeys.put("layout/activity_collection_substance_lib_layout_0", R.layout.activity_collection_substance_lib_layout);
      sKeys.put("layout/activity_my_lib_collection_0", R.layout.activity_my_lib_collection);
      sKeys.put("layout/activity_qrcode_0", R.layout.activity_qrcode);
      sKeys.put("layout/activity_tablet_collection_0", R.layout.activity_tablet_collection);
      sKeys.put("layout/collection_english_substance_edit_lib_item_0", R.layout.collection_english_substance_edit_lib_item);
      sKeys.put("layout/collection_lib_substance_edit_fragment_0", R.layout.collection_lib_substance_edit_fragment);
      sKeys.put("layout/collection_substance_item_lib_manager_0", R.layout.collection_substance_item_lib_manager);
      sKeys.put("layout/collection_substance_item_lib_setting_0", R.layout.collection_substance_item_lib_setting);
      sKeys.put("layout/collection_substance_lib_empty_layout_0", R.layout.collection_substance_lib_empty_layout);
      sKeys.put("layout/dialog_collection_show_setting_lib_layout_0", R.layout.dialog_collection_show_setting_lib_layout);
      sKeys.put("layout/dialog_collection_sort_setting_lib_layout_0", R.layout.dialog_collection_sort_setting_lib_layout);
      sKeys.put("layout/fragment_collection_lib_list_0", R.layout.fragment_collection_lib_list);
      sKeys.put("layout/fragment_qrcode_collection_scan_0", R.layout.fragment_qrcode_collection_scan);
      sKeys.put("layout/fragment_tablet_collection_detail_0", R.layout.fragment_tablet_collection_detail);
      sKeys.put("layout/layout_dialog_move_collection_lib_substance_0", R.layout.layout_dialog_move_collection_lib_substance);
      sKeys.put("layout/layout_footer_collection_actions_0", R.layout.layout_footer_collection_actions);
      sKeys.put("layout/layout_footer_collection_empty_0", R.layout.layout_footer_collection_empty);
      sKeys.put("layout/layout_footer_lib_collection_0", R.layout.layout_footer_lib_collection);
      // The last of the 21 entries, one for each local number 1 to 21. Adding a layout means
      // adding its tag here too, or getLayoutId will return 0 for it.
      sKeys.put("layout/layout_toolbar_collect_0", R.layout.layout_toolbar_collect);
    }
  }
}
