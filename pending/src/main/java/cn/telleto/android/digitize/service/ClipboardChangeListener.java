/*
 * Reacts to each change of the primary clipboard by showing a floating lookup window over other
 * apps. It reads the first clip item as text and strips ASCII letters and digits from a copy. If
 * what remains contains Chinese, it shows a WordShowSearchView; otherwise it shows an
 * EnglishWordShowSearchView. Each overlay is built and added to the window manager only the first
 * time it is needed, then stored on the service, so later changes just make it visible and refresh
 * it with the new text.
 */
package cn.telleto.android.digitize.service;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.telleto.android.digitize.app.BaseApplication;
import cn.telleto.android.digitize.module.base.BaseViewModel;
import cn.telleto.android.digitize.repo.tool.StringToolConstants;
import cn.telleto.android.digitize.widgets.view.EnglishWordShowSearchView;
import cn.telleto.android.digitize.widgets.view.WordShowSearchView;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.log.api.WelderexLogApi;

import welderex.hub.ApplicationHolder;
import welderex.hub.HtmlEscaper;
import welderex.hub.RecyclerAccessor;
import welderex.hub.ServiceLogTag;
import welderex.hub.WordItemClickListener;
import welderex.hub.WordListAdapter;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.text.StringsKt;

/**
 * Holds no state of its own: every read and write goes through the service's clipboardManager,
 * windowManager, searchView, hintView and viewModel fields.
 */
public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final ClipboardSearchService service;

    public ClipboardChangeListener(ClipboardSearchService service) {
        this.service = service;
    }

    @Override
    public final void onPrimaryClipChanged() {
        // viewModel is a kotlin Lazy, so each getValue() below returns the same view model,
        // created on first use.
        Lazy viewModel = service.viewModel;
        Lazy serviceTag = ClipboardSearchService.TAG;
        WelderexLogApi logApi = WelderexLogApi.INSTANCE;
        logApi.error(ServiceLogTag.getClipboardSearchTag(), "onPrimaryClipChanged");
        String clipBoardText = null;
        // Without a manager or a primary clip the text stays null and the method ends without
        // showing anything.
        if (service.clipboardManager != null && service.clipboardManager.hasPrimaryClip()) {
            ClipDescription clipDescription = service.clipboardManager.getPrimaryClipDescription();
            ClipData clipData = service.clipboardManager.getPrimaryClip();
            if (clipData != null && clipDescription != null) {
                // Only item 0 is read. Plain text uses getText() when it is set; otherwise, and
                // for any other MIME type, coerceToText turns the item into text, with the service
                // serving as the Context.
                if (clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))
                    clipBoardText = clipData.getItemAt(0).getText() != null ? clipData.getItemAt(0).getText().toString() : clipData.getItemAt(0).coerceToText(service).toString();
                else
                    clipBoardText = clipData.getItemAt(0).coerceToText(service).toString();
            }
        }
        // Empty text is ignored in the same way as no clip.
        if (clipBoardText != null && clipBoardText.length() != 0) {
            logApi.error(ServiceLogTag.getClipboardSearchTag(), "onPrimaryClipChanged clip text length = " + clipBoardText.length());
            Lazy stringToolTag = StringToolConstants.TAG;
            // 去掉数字和英文字母后再判断是否为中文
            String searchWord;
            if (clipBoardText.length() == 0) {
                searchWord = clipBoardText;
            } else {
                // Example: "abc 中文 123" becomes " 中文 ", then "中文" after the trim, and goes to the
                // Chinese branch; "hello 42" becomes "" and goes to the English branch.
                String stripped = Pattern.compile("[0-9a-zA-Z]").matcher(clipBoardText).replaceAll("");
                searchWord = StringsKt.trim((CharSequence) stripped).toString();
            }
            // The stripped text only chooses the branch; both branches pass the full, unstripped
            // clip text to show().
            if (HtmlEscaper.containsChinese(searchWord)) {
                // 显示搜索界面
                if (service.searchView == null) {
                    // Adding a window of these overlay types needs the draw-over-other-apps
                    // permission; without it addView throws.
                    final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    //总是出现在应用程序窗口之上。
                    if (Build.VERSION.SDK_INT >= 26) {
                        // From API 26, apps can no longer add TYPE_SYSTEM_ALERT windows, and
                        // TYPE_APPLICATION_OVERLAY takes its place.
                        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    }
                    //设置图片格式，效果为背景透明
                    params.format = PixelFormat.RGBA_8888;
                    //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

                    // 悬浮窗居中显示
                    params.gravity = Gravity.CENTER;

                    // 设置悬浮窗口长宽数据
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    // Full screen width but only as tall as its content, centred by the gravity
                    // set above.
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    // 显示自定义悬浮窗口
                    Object searchViewCompanion = WordShowSearchView.Companion;
                    BaseApplication application = ApplicationHolder.getApplication();
                    // Built on the application context rather than the service or an activity.
                    WordShowSearchView searchView = new WordShowSearchView(application);
                    // Inflates the word layout with searchView as its parent; the lookups of the
                    // recycler view and iv_close below rely on this running first.
                    View.inflate(application, R.layout.layout_view_word_show, searchView);
                    RecyclerAccessor.getRecyclerView(searchView).setLayoutManager(new LinearLayoutManager(application));
                    // The adapter is kept on the view and attached to the recycler view only after
                    // its layout manager is set.
                    WordListAdapter adapter = new WordListAdapter(searchView);
                    searchView.adapter = adapter;
                    RecyclerAccessor.getRecyclerView(searchView).setAdapter(adapter);
                    RecyclerAccessor.getRecyclerView(searchView).addItemDecoration(
                            new DividerItemDecoration(application, DividerItemDecoration.VERTICAL)
                    );
                    // 空列表视图
                    View emptyView = LayoutInflater.from(application)
                            .inflate(R.layout.layout_list_empty, RecyclerAccessor.getRecyclerView(searchView), false);
                    // Inflated with attachToRoot false, so the recycler view only supplies layout
                    // params; the view is then handed to the adapter through setEmptyView.
                    searchView.emptyView = emptyView;
                    if (emptyView != null) {
                        TextView emptyText = emptyView.findViewById(R.id.tv_empty);
                        emptyText.setTextColor(ContextCompat.getColor(ApplicationHolder.getApplication(), R.color.font_color_hint));
                    }
                    ImageView emptyImage = null;
                    if (emptyView != null) {
                        emptyImage = emptyView.findViewById(R.id.iv_empty);
                    }
                    if (emptyImage != null) {
                        // The empty state keeps its recoloured text but hides its image.
                        emptyImage.setVisibility(View.GONE);
                    }
                    adapter.setEmptyView(emptyView);
                    // 中文释义列表头
                    View headerView = LayoutInflater.from(application)
                            .inflate(R.layout.item_layout_word_show_chn_header, RecyclerAccessor.getRecyclerView(searchView), false);
                    searchView.headerView = headerView;
                    if (headerView != null) {
                        // The header starts hidden but is still added to the adapter.
                        headerView.setVisibility(View.GONE);
                    }
                    adapter.addHeaderView(headerView);
                    adapter.setOnItemClickListener(new WordItemClickListener(searchView, application));
                    ImageView closeButton = searchView.findViewById(R.id.iv_close);
                    closeButton.setOnClickListener(searchView);
                    // Stored on the service before the window is added, so the null check above
                    // skips this whole build on later clip changes.
                    service.searchView = searchView;
                    // Work the view launches runs in viewModelScope, which is cancelled when the
                    // view model is cleared.
                    searchView.setCoroutineScope(
                            ViewModelKt.getViewModelScope((BaseViewModel) viewModel.getValue())
                    );
                    if (service.searchView != null) {
                        service.searchView.setDismissCallBack(new ClipboardSearchService$clipChangedListener$1$1(service));
                    }
                    if (service.windowManager != null) {
                        // The overlay is added once; after that it is only shown and refreshed,
                        // never added again here.
                        service.windowManager.addView(service.searchView, params);
                    }
                }
                // 显示搜索界面
                if (service.searchView != null) {
                    // Set on every change so that a view left invisible or gone earlier appears
                    // again.
                    service.searchView.setVisibility(View.VISIBLE);
                }
                // 刷新搜索界面
                if (service.searchView != null) {
                    // Refreshes the overlay with the full clip text and the shared view model.
                    service.searchView.show(
                            clipBoardText,
                            (BaseViewModel) viewModel.getValue()
                    );
                }
            } else {
                // 显示搜索界面
                if (service.hintView == null) {
                    // Same window parameters as the Chinese overlay: a full-width, non-focusable
                    // overlay.
                    final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    //总是出现在应用程序窗口之上。
                    if (Build.VERSION.SDK_INT >= 26) {
                        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    }
                    //设置图片格式，效果为背景透明
                    params.format = PixelFormat.RGBA_8888;
                    //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

                    // 悬浮窗居中显示
                    params.gravity = Gravity.CENTER;

                    // 设置悬浮窗口长宽数据
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    // 显示自定义悬浮窗口
                    Object hintViewCompanion = EnglishWordShowSearchView.Companion;
                    BaseApplication application = ApplicationHolder.getApplication();
                    // Stored on the service at once, so the setup below and later clip changes all
                    // use this one instance.
                    service.hintView = new EnglishWordShowSearchView(application);
                    service.hintView.setCoroutineScope(
                            ViewModelKt.getViewModelScope((BaseViewModel) viewModel.getValue())
                    );
                    if (service.hintView != null) {
                        service.hintView.setDismissCallBack(new ClipboardSearchService$clipChangedListener$1$2(service));
                    }
                    if (service.windowManager != null) {
                        service.windowManager.addView(service.hintView, params);
                    }
                }
                // 显示搜索界面
                if (service.hintView != null) {
                    service.hintView.setVisibility(View.VISIBLE);
                }
                // 刷新搜索界面
                if (service.hintView != null) {
                    // Called in its static form with the view as the first argument; the text is
                    // again the original clip text.
                    EnglishWordShowSearchView.show(
                            service.hintView,
                            clipBoardText,
                            true,
                            (BaseViewModel) viewModel.getValue()
                    );
                }
            }
        }
    }

}
