/*
 * Click listener that passes the SearchView and the clicked view to one of three static SearchView
 * methods.
 */
package welderex.hub;

import android.view.View;

import com.google.android.material.search.SearchView;

/**
 * SearchView 内部控件的点击监听，按 mode 调用对应的处理
 */
public final class SearchViewClickListener implements View.OnClickListener {
	public final int mode;
	public final SearchView searchView;

	public SearchViewClickListener(SearchView searchView, int mode) {
		this.mode = mode;
		this.searchView = searchView;
	}

	@Override
	public void onClick(View view) {
		// Modes 0 and 1 each select their own method; every other mode falls to the default
		// branch.
		switch (mode) {
			case 0:
				SearchView.j(searchView, view);
				break;
			case 1:
				SearchView.f(searchView, view);
				break;
			default:
				SearchView.a(searchView, view);
				break;
		}
	}
}
