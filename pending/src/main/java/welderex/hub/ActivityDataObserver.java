/*
 * Passes LiveData results on to one of two screens, chosen by kind. Kind 0 reads a request result
 * for an AdWebDetailActivity: it parses the returned data into the page's JSON, then shows the
 * page or a status view. Any other kind turns a marker list into the toolbar's first text button
 * and republishes the toolbar config through the fragment's view model. context and extra hold the
 * objects that branch needs, and the cast each branch applies must match them.
 */
package welderex.hub;

import androidx.lifecycle.Observer;

import cn.telleto.android.digitize.module.auth.ui.AdWebDetailActivity;
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5MarksFragment;
import cn.telleto.android.digitize.pojo.BaseRequestBean;
import cn.telleto.android.digitize.pojo.BaseToolbarConfig;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public final class ActivityDataObserver implements Observer {
    /**
     * Fixes both the branch onChanged takes and the types context and extra are cast to; a wrong
     * pairing fails with a ClassCastException on the first change.
     */
    public final int kind;

    public final Object context;
    public final Object extra;

    public ActivityDataObserver(int kind, Object context, Object extra) {
        this.kind = kind;
        this.context = context;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object data) {
        // The body is wrapped so that checked exceptions, such as a JSONException from the
        // JSONObject constructor, leave onChanged unchanged through sneakyThrow.
        try {
            switch (kind) {
                case 0: {
                    AdWebDetailActivity activity = (AdWebDetailActivity) this.context;
                    String pageType = (String) this.extra;
                    BaseRequestBean baseRequestBean = (BaseRequestBean) data;
                    int stateFlag = AdWebDetailActivity.STATE_FLAG;
                    NullChecks.checkNotNull(activity, "");
                    NullChecks.checkNotNull(pageType, "$pageType");
                    // Only state 1 counts as success; every other state calls showStatus with the
                    // second flag set.
                    if (baseRequestBean.getState() == 1) {
                        Object content = baseRequestBean.getSdata();
                        String contentText = null;
                        if (content != null) {
                            contentText = content.toString();
                        }
                        // Null or empty sdata leaves jsonData at whatever it held before, so an
                        // earlier parse can still decide what is shown.
                        if (contentText != null && contentText.length() != 0) {
                            activity.getPageData().jsonData = new JSONObject(String.valueOf(baseRequestBean.getSdata()));
                        }
                        // For this page type an empty object counts as no content: sdata "{}"
                        // parses to length 0 and reaches showStatus with the third flag set, while
                        // "{\"a\":1}" shows the page.
                        if ("hongbaopages".equals(pageType)) {
                            if (activity.getPageData().jsonData != null) {
                                JSONObject tempJsonObj = activity.getPageData().jsonData;
                                if (tempJsonObj == null || tempJsonObj.length() != 0) {
                                    activity.showPage();
                                    return;
                                }
                            }
                            activity.showStatus(false, false, true, false);
                        } else {
                            activity.showPage();
                        }
                    } else {
                        activity.showStatus(false, true, false, false);
                    }

                    return;
                }
                default: {
                    BaseToolbarConfig config = (BaseToolbarConfig) this.context;
                    WordIndexV5MarksFragment fragment = (WordIndexV5MarksFragment) this.extra;
                    List markers = (List) data;

                    NullChecks.checkNotNull(config, "$config");
                    NullChecks.checkNotNull(fragment, "");

                    Collection collection = (Collection) markers;
                    // A null or empty list clears the button text; a list of two markers sets it
                    // to the clear_all string.
                    if (collection != null && !collection.isEmpty()) {
                        String text = fragment.getString(R.string.clear_all);
                        config.setTextBtnOne(text);
                    } else {
                        config.setTextBtnOne(null);
                    }

                    // The same config object is set again so observers of toolbarConfig see the
                    // changed button text.
                    fragment.getViewModel().toolbarConfig.setValue(config);
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown unchanged without a
     * throws clause. The RuntimeException return type only lets callers write throw, and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
