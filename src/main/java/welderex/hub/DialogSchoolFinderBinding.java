/*
 * Binds the school finder dialog's layout to typed fields under a LinearLayout root: a close
 * button, a search text field, a clear button and the school list. inflate builds the view tree
 * and hands it to bind. bind looks up each required child by id and fails on the first one it
 * cannot find. Callers read the fields only after inflate or bind has returned.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class DialogSchoolFinderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final RecyclerView schoolList;

    public DialogSchoolFinderBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView closeButton,
            @NonNull EditText searchInput,
            @NonNull ImageView clearButton,
            @NonNull RecyclerView schoolList
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.schoolList = schoolList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSchoolFinderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSchoolFinderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the layout params of the root are resolved against it. The
        // view is attached by hand below, so a null parent with attachToParent set throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_school_finder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSchoolFinderBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup, so after a break it names the view that was
        // not found.
        int id;
        missingId:
        {
            id = R.id.right_btn;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.input_school;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.iv_school_del;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.init_school_list;
            RecyclerView schoolList = ViewBindings.findChildViewById(rootView, id);
            if (schoolList == null) {
                break missingId;
            }
            // The root itself must be a LinearLayout, otherwise this cast throws
            // ClassCastException even when all four children were found.
            return new DialogSchoolFinderBinding((LinearLayout) rootView, closeButton, searchInput, clearButton, schoolList);
        }
        // For example, a layout without input_school reaches this line with id set to
        // R.id.input_school, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
