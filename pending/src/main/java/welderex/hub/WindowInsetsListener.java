/*
 * Bridges window-inset callbacks to a SearchView. It implements both the Material ViewUtils
 * listener, which also receives the view's relative padding, and the AndroidX listener. Each
 * method passes the bound searchView and its own arguments to SearchView.g or SearchView.h and
 * returns that result.
 */
package welderex.hub;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class WindowInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;
    public WindowInsetsListener(SearchView searchView) { this.searchView = searchView; }
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) { return SearchView.g(this.searchView, view, windowInsetsCompat, relativePadding); }
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) { return SearchView.h(this.searchView, view, windowInsetsCompat); }
}
