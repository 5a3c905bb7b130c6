/*
 * View binding for an input-panel layout. inflate builds the view tree and then calls bind, which
 * looks up each required child by id and returns an object holding direct references to them. bind
 * checks the ids in a fixed order and stops at the first child it cannot find, throwing
 * NullPointerException with that resource's name. A layout edit that removes or renames a child
 * therefore fails at bind time instead of at later use. The root view must be a LinearLayout,
 * because bind casts it.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseLayoutInputFragmentBinding implements ViewBinding {

    /**
     * The inflated root that getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * This and each field below hold the child found under the matching id in bind. They are all
     * non-null once bind has succeeded.
     */
    @NonNull
    public final FrameLayout contentInputPanel;

    @NonNull
    public final LinearLayout contentWildcard;

    @NonNull
    public final ImageView ivInputAsr;

    @NonNull
    public final ImageView ivInputHelp;

    @NonNull
    public final ImageView ivInputHwr;

    @NonNull
    public final ImageView ivInputKeyboard;

    @NonNull
    public final ImageView ivInputMark;

    @NonNull
    public final ImageView ivInputOcr;

    @NonNull
    public final ImageView ivInputStar;

    /**
     * Stores the references only; the lookup and null checks happen in bind.
     */
    public BaseLayoutInputFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout contentInputPanel,
            @NonNull LinearLayout contentWildcard, @NonNull ImageView ivInputAsr,
            @NonNull ImageView ivInputHelp, @NonNull ImageView ivInputHwr,
            @NonNull ImageView ivInputKeyboard, @NonNull ImageView ivInputMark,
            @NonNull ImageView ivInputOcr, @NonNull ImageView ivInputStar) {
        this.rootView = rootView;
        this.contentInputPanel = contentInputPanel;
        this.contentWildcard = contentWildcard;
        this.ivInputAsr = ivInputAsr;
        this.ivInputHelp = ivInputHelp;
        this.ivInputHwr = ivInputHwr;
        this.ivInputKeyboard = ivInputKeyboard;
        this.ivInputMark = ivInputMark;
        this.ivInputOcr = ivInputOcr;
        this.ivInputStar = ivInputStar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller adds the root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the view is added explicitly below. Passing
        // attachToParent true with a null parent would fail at addView.
        View root = inflater.inflate(LayoutIds.base_layout_input_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutInputFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block: every failed lookup breaks out to the error path below, with id still
        // holding the id that was not found.
        missingId: {
            // id is reassigned before each lookup so the exception can name exactly which child
            // was missing.
            id = HubResourceIds.content_input;
            LinearLayout contentInput = ViewBindings.findChildViewById(rootView, id);
            if (contentInput == null) {
                break missingId;
            }

            id = HubResourceIds.content_input_panel;
            FrameLayout contentInputPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentInputPanel == null) {
                break missingId;
            }

            id = HubResourceIds.content_wildcard;
            LinearLayout contentWildcard = ViewBindings.findChildViewById(rootView, id);
            if (contentWildcard == null) {
                break missingId;
            }

            id = HubResourceIds.iv_input_asr;
            ImageView ivInputAsr = ViewBindings.findChildViewById(rootView, id);
            if (ivInputAsr == null) {
                break missingId;
            }

            id = HubResourceIds.iv_input_help;
            ImageView ivInputHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivInputHelp == null) {
                break missingId;
            }

            id = HubResourceIds.iv_input_hwr;
            ImageView ivInputHwr = ViewBindings.findChildViewById(rootView, id);
            if (ivInputHwr == null) {
                break missingId;
            }

            id = HubResourceIds.iv_input_keyboard;
            ImageView ivInputKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (ivInputKeyboard == null) {
                break missingId;
            }

            id = HubResourceIds.iv_input_mark;
            ImageView ivInputMark = ViewBindings.findChildViewById(rootView, id);
            if (ivInputMark == null) {
                break missingId;
            }

            id = HubResourceIds.iv_input_ocr;
            ImageView ivInputOcr = ViewBindings.findChildViewById(rootView, id);
            if (ivInputOcr == null) {
                break missingId;
            }

            id = HubResourceIds.iv_input_star;
            ImageView ivInputStar = ViewBindings.findChildViewById(rootView, id);
            if (ivInputStar == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed.
            return new BaseLayoutInputFragmentBinding((LinearLayout) rootView,
                    contentInputPanel, contentWildcard, ivInputAsr, ivInputHelp, ivInputHwr,
                    ivInputKeyboard, ivInputMark, ivInputOcr, ivInputStar);
        }
        // getResourceName turns the numeric id into its package:type/name form. For example, if
        // iv_input_ocr is absent, the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
