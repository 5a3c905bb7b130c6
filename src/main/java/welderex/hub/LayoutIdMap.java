/*
 * A lookup from data-binding layout tags to layout resource ids in the collection module. It is
 * filled once in a static initializer when the class is first used.
 */
package welderex.hub;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap layoutIdByTag;

    static {
        // The capacity of 21 matches the 21 entries below. HashMap rounds it to a 32-slot table
        // with a resize threshold of 24, so filling the map never resizes it.
        HashMap hashMap = new HashMap(21);
        layoutIdByTag = hashMap;
        // Every key here is unique, so each put adds a new entry. Adding a layout means adding a
        // line here with the same key pattern.
        hashMap.put("layout/activity_collect_review_words_0", com.welderex.collection.R.layout.activity_collect_review_words);
        hashMap.put("layout/activity_collection_lib_edit_0", com.welderex.collection.R.layout.activity_collection_lib_edit);
        hashMap.put("layout/activity_collection_substance_lib_layout_0", com.welderex.collection.R.layout.activity_collection_substance_lib_layout);
        hashMap.put("layout/activity_my_lib_collection_0", com.welderex.collection.R.layout.activity_my_lib_collection);
        hashMap.put("layout/activity_qrcode_0", com.welderex.collection.R.layout.activity_qrcode);
        hashMap.put("layout/activity_tablet_collection_0", com.welderex.collection.R.layout.activity_tablet_collection);
        hashMap.put("layout/collection_english_substance_edit_lib_item_0", com.welderex.collection.R.layout.collection_english_substance_edit_lib_item);
        hashMap.put("layout/collection_lib_substance_edit_fragment_0", com.welderex.collection.R.layout.collection_lib_substance_edit_fragment);
        hashMap.put("layout/collection_substance_item_lib_manager_0", com.welderex.collection.R.layout.collection_substance_item_lib_manager);
        hashMap.put("layout/collection_substance_item_lib_setting_0", com.welderex.collection.R.layout.collection_substance_item_lib_setting);
        hashMap.put("layout/collection_substance_lib_empty_layout_0", com.welderex.collection.R.layout.collection_substance_lib_empty_layout);
        hashMap.put("layout/dialog_collection_show_setting_lib_layout_0", com.welderex.collection.R.layout.dialog_collection_show_setting_lib_layout);
        hashMap.put("layout/dialog_collection_sort_setting_lib_layout_0", com.welderex.collection.R.layout.dialog_collection_sort_setting_lib_layout);
        hashMap.put("layout/fragment_collection_lib_list_0", com.welderex.collection.R.layout.fragment_collection_lib_list);
        hashMap.put("layout/fragment_qrcode_collection_scan_0", com.welderex.collection.R.layout.fragment_qrcode_collection_scan);
        hashMap.put("layout/fragment_tablet_collection_detail_0", com.welderex.collection.R.layout.fragment_tablet_collection_detail);
        hashMap.put("layout/layout_dialog_move_collection_lib_substance_0", com.welderex.collection.R.layout.layout_dialog_move_collection_lib_substance);
        hashMap.put("layout/layout_footer_collection_actions_0", com.welderex.collection.R.layout.layout_footer_collection_actions);
        hashMap.put("layout/layout_footer_collection_empty_0", com.welderex.collection.R.layout.layout_footer_collection_empty);
        hashMap.put("layout/layout_footer_lib_collection_0", com.welderex.collection.R.layout.layout_footer_lib_collection);
        hashMap.put("layout/layout_toolbar_collect_0", com.welderex.collection.R.layout.layout_toolbar_collect);
    }
}
