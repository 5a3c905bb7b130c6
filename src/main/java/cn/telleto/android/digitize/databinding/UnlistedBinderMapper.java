/*
 * Resolves seven layouts to their concrete bindings for ViewDataBinding's mapper lookup.
 * getDataBinder needs the layout id and the root's tag to agree before it builds a binding.
 * getLayoutId goes the other way, from tag to layout id. Binding-resource ids are turned into
 * names through the app mapper's key table. Unknown layouts or tags give null or 0.
 */
package cn.telleto.android.digitize.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Maps the data-binding layouts that the app's code binds but that the app mapper of this version
 * does not list (they come from other versions of the app and are listed in welderex.hub.LayoutIdMap2).
 * Same contract as a generated mapper: the root view's tag names the layout.
 */
public class UnlistedBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag on the root names the layout it was inflated from; a view without a tag cannot
        // be matched and yields null.
        Object tag = view.getTag();
        if (tag == null) {
            return null;
        }
        // Each check needs the id and the tag to agree: a view tagged "layout/layout_toolbar_db_0"
        // bound as layout_toolbar_db yields LayoutToolbarDbBindingImpl, while the same tag with
        // any other layout id falls through every check to null.
        if (layoutId == R.layout.activity_lw_grading_assessment && "layout/activity_lw_grading_assessment_0".equals(tag)) {
            return new ActivityLwGradingAssessmentBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_review_index_db && "layout/activity_review_index_db_0".equals(tag)) {
            return new ActivityReviewIndexDbBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_word_viewpage_db && "layout/activity_word_viewpage_db_0".equals(tag)) {
            return new ActivityWordViewpageDbBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_bottom_word_book_switch && "layout/fragment_bottom_word_book_switch_0".equals(tag)) {
            return new FragmentBottomWordBookSwitchBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_dict_review_bd && "layout/fragment_dict_review_bd_0".equals(tag)) {
            return new FragmentDictReviewBdBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_search_index_container && "layout/fragment_search_index_container_0".equals(tag)) {
            return new FragmentSearchIndexContainerBindingImpl(component, view);
        }
        if (layoutId == R.layout.layout_toolbar_db && "layout/layout_toolbar_db_0".equals(tag)) {
            return new LayoutToolbarDbBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Bindings that span several root views are not built here for any layout.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag maps to 0, the same value as an unlisted one.
            return 0;
        }
        // Lists exactly the seven tags getDataBinder accepts, so a layout added to one method must
        // also be added to the other to keep the two in step.
        switch (tag) {
            case "layout/activity_lw_grading_assessment_0": return R.layout.activity_lw_grading_assessment;
            case "layout/activity_review_index_db_0": return R.layout.activity_review_index_db;
            case "layout/activity_word_viewpage_db_0": return R.layout.activity_word_viewpage_db;
            case "layout/fragment_bottom_word_book_switch_0": return R.layout.fragment_bottom_word_book_switch;
            case "layout/fragment_dict_review_bd_0": return R.layout.fragment_dict_review_bd;
            case "layout/fragment_search_index_container_0": return R.layout.fragment_search_index_container;
            case "layout/layout_toolbar_db_0": return R.layout.layout_toolbar_db;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Names come from the app mapper's lookup table, so both mappers report the same name for
        // an id.
        return cn.telleto.android.digitize.DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
    }
}
