/*
 * Resolves Android data-binding requests for this module's layouts, turning a layout resource id
 * plus an inflated root view into the matching binding object, and a view tag string back into a
 * layout resource id. getDataBinder first maps the resource id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then compares the root view's tag string against the expected tag
 * to pick the binding class for the variant that was inflated. getLayoutId and convertBrIdToString
 * answer the reverse lookups from the two nested tables, which static initializers fill once and
 * this class only reads. collectDependencies hands back two further mappers that sit alongside
 * this one.
 */
package com.welderex.lib.welderex_lib_ocr_recognition;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.example.ocrlib.widget.ScanLoadingAnimatView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityAiGrammaticalAnalysisBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityAiHomeDemoBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityOcrHistoryBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityOcrRecognitionBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityPhotoEditorBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityPhotoHmsTranslationBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityPhotoHmsTranslationBindingLargeImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityPhotoTranslationBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityTextCompareBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityTranslationHomeBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentAiGrammaticalAnalysisBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentOcrImageHistoryDetailBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentPhotoRecognizeBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentTranslateEditBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentVoiceTouchInputBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ItemOcrGrammaKeywordBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ItemOcrRecommendTagBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.LayoutImageHeadBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.LayoutImageItemBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.LayoutTextCompareItemBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.LayoutToolbarOcrBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.LayoutTranslationChatSystemBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.LayoutTranslationChatUserBindingImpl;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.PictureClipDialogBindingImpl;
import com.welderex.lib.ocr.photoeditor.PhotoEditorView;
import com.welderex.lib.ocr.widget.PointsHmsTextView;
import com.welderex.lib.ocr.widget.PointsTextView;
import com.welderex.lib.ocr.widget.ToggleSwitchRoundedView;
import com.welderex.lib.ocr.widget.VisualizerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the 23 layouts listed below, with one binding class per layout except
 * activity_photo_hms_translation, which has a default and a large-screen binding class chosen by
 * tag.
 */
public class DataBinderMapperImpl extends  DataBinderMapper{

  /**
   * Local layout numbers run from 1 to 23 with no gaps. They must stay above zero, because
   * SparseIntArray.get returns 0 for an unknown key and getDataBinder treats 0 as "not one of
   * ours". A constant set to 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYAIGRAMMATICALANALYSIS = 1;

  private static final int LAYOUT_ACTIVITYAIHOMEDEMO = 2;

  private static final int LAYOUT_ACTIVITYOCRHISTORY = 3;

  private static final int LAYOUT_ACTIVITYOCRRECOGNITION = 4;

  private static final int LAYOUT_ACTIVITYPHOTOEDITOR = 5;

  private static final int LAYOUT_ACTIVITYPHOTOHMSTRANSLATION = 6;

  private static final int LAYOUT_ACTIVITYPHOTOTRANSLATION = 7;

  private static final int LAYOUT_ACTIVITYTEXTCOMPARE = 8;

  private static final int LAYOUT_ACTIVITYTRANSLATIONHOME = 9;

  private static final int LAYOUT_FRAGMENTAIGRAMMATICALANALYSIS = 10;

  private static final int LAYOUT_FRAGMENTOCRIMAGEHISTORYDETAIL = 11;

  private static final int LAYOUT_FRAGMENTPHOTORECOGNIZE = 12;

  private static final int LAYOUT_FRAGMENTTRANSLATEEDIT = 13;

  private static final int LAYOUT_FRAGMENTVOICETOUCHINPUT = 14;

  private static final int LAYOUT_ITEMOCRGRAMMAKEYWORD = 15;

  private static final int LAYOUT_ITEMOCRRECOMMENDTAG = 16;

  private static final int LAYOUT_LAYOUTIMAGEHEAD = 17;

  private static final int LAYOUT_LAYOUTIMAGEITEM = 18;

  private static final int LAYOUT_LAYOUTTEXTCOMPAREITEM = 19;

  private static final int LAYOUT_LAYOUTTOOLBAROCR = 20;

  private static final int LAYOUT_LAYOUTTRANSLATIONCHATSYSTEM = 21;

  private static final int LAYOUT_LAYOUTTRANSLATIONCHATUSER = 22;

  private static final int LAYOUT_PICTURECLIPDIALOG = 23;

  /**
   * Translates R.layout resource ids, which are large and sparse, into the dense local numbers
   * used as switch cases. It is sized for exactly the 23 entries put in the static block, and is
   * read-only after class initialization within this class.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Every local constant appears exactly once here. A layout added to the switch must also be
    // added to this table, or its id maps to 0 and getDataBinder returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_grammatical_analysis, LAYOUT_ACTIVITYAIGRAMMATICALANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_home_demo, LAYOUT_ACTIVITYAIHOMEDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ocr_history, LAYOUT_ACTIVITYOCRHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ocr_recognition, LAYOUT_ACTIVITYOCRRECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_editor, LAYOUT_ACTIVITYPHOTOEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_hms_translation, LAYOUT_ACTIVITYPHOTOHMSTRANSLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_translation, LAYOUT_ACTIVITYPHOTOTRANSLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_compare, LAYOUT_ACTIVITYTEXTCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translation_home, LAYOUT_ACTIVITYTRANSLATIONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_grammatical_analysis, LAYOUT_FRAGMENTAIGRAMMATICALANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ocr_image_history_detail, LAYOUT_FRAGMENTOCRIMAGEHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_recognize, LAYOUT_FRAGMENTPHOTORECOGNIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate_edit, LAYOUT_FRAGMENTTRANSLATEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_touch_input, LAYOUT_FRAGMENTVOICETOUCHINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ocr_gramma_keyword, LAYOUT_ITEMOCRGRAMMAKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ocr_recommend_tag, LAYOUT_ITEMOCRRECOMMENDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_head, LAYOUT_LAYOUTIMAGEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_item, LAYOUT_LAYOUTIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_text_compare_item, LAYOUT_LAYOUTTEXTCOMPAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_ocr, LAYOUT_LAYOUTTOOLBAROCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_translation_chat_system, LAYOUT_LAYOUTTRANSLATIONCHATSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_translation_chat_user, LAYOUT_LAYOUTTRANSLATIONCHATUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_clip_dialog, LAYOUT_PICTURECLIPDIALOG);
  }

  /**
   * Builds the binding for a single-root layout by first confirming that layoutId belongs to this
   * module and then that the root view's tag names the expected layout file. It returns null only
   * when layoutId is unknown here. For a known layout it either returns a new binding or throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.activity_photo_editor the lookup yields 5 and control reaches the
    // activity_photo_editor case. For a resource id from another module the lookup yields 0, the
    // if is skipped, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known, so views from other modules are never
      // checked for tags by this mapper.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag is treated as a hard error rather than a null
      // result, since null would mean "unknown layout" to the caller.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout, because the tag is what ties
      // this particular inflated view to a binding class. A root inflated from a different layout
      // but passed with this layoutId fails the equals test and throws IllegalArgumentException
      // with the received tag in the message.
      switch(localizedLayoutId) {
        // Cases written as "if match return, else throw" and those written as "if mismatch throw,
        // then return" behave identically: one equals check, then either a new binding or an
        // exception.
        case  LAYOUT_ACTIVITYAIGRAMMATICALANALYSIS: {
          if ("layout/activity_ai_grammatical_analysis_0".equals(tag)) {
            return new ActivityAiGrammaticalAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_grammatical_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIHOMEDEMO: {
          if ("layout/activity_ai_home_demo_0".equals(tag)) {
            return new ActivityAiHomeDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_home_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOCRHISTORY: {
          if (!"layout/activity_ocr_history_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_ocr_history is invalid. Received: " + tag);
          }
          // Views are looked up by binding index and handed to the binding directly
          // The binding's own constructor maps the views, tags the root and schedules the first rebind.
          return new ActivityOcrHistoryBindingImpl(component, view);
        }
        case  LAYOUT_ACTIVITYOCRRECOGNITION: {
          if ("layout/activity_ocr_recognition_0".equals(tag)) {
            return new ActivityOcrRecognitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ocr_recognition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOEDITOR: {
          if (!"layout/activity_photo_editor_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_photo_editor is invalid. Received: " + tag);
          }
          // 17 slots cover indexes 0..16; bindings[16] is the highest read below.
          // The binding's own constructor maps the views, tags the root and schedules the first rebind.
          return new ActivityPhotoEditorBindingImpl(component, view);
        }
        // The only layout with two accepted tags. The same layoutId can arrive from either
        // resource folder, so the tag decides which binding class is built.
        case  LAYOUT_ACTIVITYPHOTOHMSTRANSLATION: {
          // Example: a root tagged "layout-large/activity_photo_hms_translation_0" gets the Large
          // binding, while "layout/activity_photo_hms_translation_0" gets the default one. The two
          // strings are distinct, so the order of these checks does not change the result.
          if ("layout-large/activity_photo_hms_translation_0".equals(tag)) {
            return new ActivityPhotoHmsTranslationBindingLargeImpl(component, view);
          }
          if ("layout/activity_photo_hms_translation_0".equals(tag)) {
            return new ActivityPhotoHmsTranslationBindingImpl(component, view);
          }
          // Reached when the tag matches neither variant, for example a tag from some other layout
          // that was passed with this layoutId.
          throw new IllegalArgumentException("The tag for activity_photo_hms_translation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOTRANSLATION: {
          if (!"layout/activity_photo_translation_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_photo_translation is invalid. Received: " + tag);
          }
          // 16 slots cover indexes 0..15; bindings[15] is the highest read below.
          // The binding's own constructor maps the views, tags the root and schedules the first rebind.
          return new ActivityPhotoTranslationBindingImpl(component, view);
        }
        case  LAYOUT_ACTIVITYTEXTCOMPARE: {
          if ("layout/activity_text_compare_0".equals(tag)) {
            return new ActivityTextCompareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_compare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSLATIONHOME: {
          if (!"layout/activity_translation_home_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_translation_home is invalid. Received: " + tag);
          }
          // 17 slots cover indexes 0..16; bindings[16] is the highest read below.
          // The binding's own constructor maps the views, tags the root and schedules the first rebind.
          return new ActivityTranslationHomeBindingImpl(component, view);
        }
        case  LAYOUT_FRAGMENTAIGRAMMATICALANALYSIS: {
          if ("layout/fragment_ai_grammatical_analysis_0".equals(tag)) {
            return new FragmentAiGrammaticalAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_grammatical_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOCRIMAGEHISTORYDETAIL: {
          if (!"layout/fragment_ocr_image_history_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_ocr_image_history_detail is invalid. Received: " + tag);
          }
          // 7 slots cover indexes 0..6; bindings[6] is the highest read below.
          // The binding's own constructor maps the views, tags the root and schedules the first rebind.
          return new FragmentOcrImageHistoryDetailBindingImpl(component, view);
        }
        case  LAYOUT_FRAGMENTPHOTORECOGNIZE: {
          if ("layout/fragment_photo_recognize_0".equals(tag)) {
            return new FragmentPhotoRecognizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_recognize is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSLATEEDIT: {
          if ("layout/fragment_translate_edit_0".equals(tag)) {
            return new FragmentTranslateEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translate_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICETOUCHINPUT: {
          if ("layout/fragment_voice_touch_input_0".equals(tag)) {
            return new FragmentVoiceTouchInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_touch_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOCRGRAMMAKEYWORD: {
          if ("layout/item_ocr_gramma_keyword_0".equals(tag)) {
            return new ItemOcrGrammaKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ocr_gramma_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOCRRECOMMENDTAG: {
          if ("layout/item_ocr_recommend_tag_0".equals(tag)) {
            return new ItemOcrRecommendTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ocr_recommend_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGEHEAD: {
          if ("layout/layout_image_head_0".equals(tag)) {
            return new LayoutImageHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGEITEM: {
          if ("layout/layout_image_item_0".equals(tag)) {
            return new LayoutImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXTCOMPAREITEM: {
          if ("layout/layout_text_compare_item_0".equals(tag)) {
            return new LayoutTextCompareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_text_compare_item is invalid. Received: " + tag);
        }
        // Same tag check as the other cases. A mismatch throws before any binding is constructed,
        // so the binding constructor only ever sees a root from layout_toolbar_ocr.
        case  LAYOUT_LAYOUTTOOLBAROCR: {
          if (!"layout/layout_toolbar_ocr_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_toolbar_ocr is invalid. Received: " + tag);
          }
          // 12 slots cover indexes 0..11. Here index 0 is the Toolbar itself, which is why the
          // toolbar field's tag is cleared rather than a rootLayout field.
          // The binding's own constructor maps the views, tags the root and schedules the first rebind.
          return new LayoutToolbarOcrBindingImpl(component, view);
        }
        case  LAYOUT_LAYOUTTRANSLATIONCHATSYSTEM: {
          if ("layout/layout_translation_chat_system_0".equals(tag)) {
            return new LayoutTranslationChatSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_translation_chat_system is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRANSLATIONCHATUSER: {
          if ("layout/layout_translation_chat_user_0".equals(tag)) {
            return new LayoutTranslationChatUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_translation_chat_user is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTURECLIPDIALOG: {
          if ("layout/picture_clip_dialog_0".equals(tag)) {
            return new PictureClipDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_clip_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id either
    // returns from its case or throws inside it.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views, with the tag taken from the
   * first one. None of this module's layouts has a case here, so the method never returns a
   * binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also guards the views[0] read
    // below against an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an unknown layoutId again yields 0 and
    // ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A null tag on it throws even though no case could accept the
      // views afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, a known layoutId with a tagged first view falls straight through to return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps a tag string such as
   * "layout/layout_toolbar_ocr_0" back to R.layout.layout_toolbar_ocr. Zero is the "not found"
   * answer, matching the sentinel used by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 directly, since HashMap.get would also return null and the unboxing
    // below needs a non-null Integer.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer, which the ternary turns into 0 instead of unboxing it
    // and throwing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a local BR id, or null when the id is not in InnerBrLookup. For example,
   * 4 gives "vm" and 5 gives null because SparseArray.get returns null for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list of two mapper instances on every call. The first comes from the library's
   * base adapters and the second from the commonbase package.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welderex.lib.commonbase.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of local BR ids from 0 to 4 and their property names, read by convertBrIdToString. Its
   * capacity of 5 matches the five entries.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is "_all", and the remaining names are stored in ascending id order.
      sKeys.put(0, "_all");
      sKeys.put(1, "content");
      sKeys.put(2, "title");
      sKeys.put(3, "translate");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Table from layout tag strings to R.layout resource ids, read by getLayoutId. It holds 24 keys
   * for 23 layouts, because activity_photo_hms_translation appears under two tags.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The initial capacity of 24 equals the key count. HashMap still resizes based on its load
     * factor, so the capacity only sets the starting table size.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_ai_grammatical_analysis_0", R.layout.activity_ai_grammatical_analysis);
      sKeys.put("layout/activity_ai_home_demo_0", R.layout.activity_ai_home_demo);
      sKeys.put("layout/activity_ocr_history_0", R.layout.activity_ocr_history);
      sKeys.put("layout/activity_ocr_recognition_0", R.layout.activity_ocr_recognition);
      sKeys.put("layout/activity_photo_editor_0", R.layout.activity_photo_editor);
      // Both activity_photo_hms_translation tags map to the same resource id, so getLayoutId
      // cannot tell the variants apart. Only getDataBinder distinguishes them, by the tag string
      // itself.
      sKeys.put("layout-large/activity_photo_hms_translation_0", R.layout.activity_photo_hms_translation);
      sKeys.put("layout/activity_photo_hms_translation_0", R.layout.activity_photo_hms_translation);
      sKeys.put("layout/activity_photo_translation_0", R.layout.activity_photo_translation);
      sKeys.put("layout/activity_text_compare_0", R.layout.activity_text_compare);
      sKeys.put("layout/activity_translation_home_0", R.layout.activity_translation_home);
      sKeys.put("layout/fragment_ai_grammatical_analysis_0", R.layout.fragment_ai_grammatical_analysis);
      sKeys.put("layout/fragment_ocr_image_history_detail_0", R.layout.fragment_ocr_image_history_detail);
      sKeys.put("layout/fragment_photo_recognize_0", R.layout.fragment_photo_recognize);
      sKeys.put("layout/fragment_translate_edit_0", R.layout.fragment_translate_edit);
      sKeys.put("layout/fragment_voice_touch_input_0", R.layout.fragment_voice_touch_input);
      sKeys.put("layout/item_ocr_gramma_keyword_0", R.layout.item_ocr_gramma_keyword);
      sKeys.put("layout/item_ocr_recommend_tag_0", R.layout.item_ocr_recommend_tag);
      sKeys.put("layout/layout_image_head_0", R.layout.layout_image_head);
      sKeys.put("layout/layout_image_item_0", R.layout.layout_image_item);
      sKeys.put("layout/layout_text_compare_item_0", R.layout.layout_text_compare_item);
      sKeys.put("layout/layout_toolbar_ocr_0", R.layout.layout_toolbar_ocr);
      sKeys.put("layout/layout_translation_chat_system_0", R.layout.layout_translation_chat_system);
      sKeys.put("layout/layout_translation_chat_user_0", R.layout.layout_translation_chat_user);
      sKeys.put("layout/picture_clip_dialog_0", R.layout.picture_clip_dialog);
    }
  }
}
