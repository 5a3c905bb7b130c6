/*
 * Routes clicks from several widget types through one listener class. The action chosen at
 * construction decides which type the stored target is cast to and what a click does. Depending on
 * the action, a click types a fixed key string, pages a calendar, switches a segment, sliding or
 * indicator tab, dismisses a dialog, or forwards a primary or secondary button press to a PageHost
 * callback. The target's type must match its action. A mismatch only fails, with a
 * ClassCastException, when a click arrives.
 */
package welderex.hub;

import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.telleto.android.digitize.widgets.DictTestKeyboard;
import cn.telleto.android.digitize.widgets.tablayout.SegmentTabLayout;
import cn.telleto.android.digitize.widgets.tablayout.SlidingTabLayout;

import com.welderex.viewpagerindicator.TabPageIndicator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.tencent.connect.auth.a_2;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    /**
     * Any action value outside 0 to 5 falls through to the PageHost branch, so the callback must
     * then be a PageHost.
     */
    public ClickDispatcher(KeyEvent.Callback callback, int i) {
        action = i;
        target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Only this branch checks the view for null; the other branches that use the view
                // would fail on it later.
                NullChecks.checkParameterNotNull(view, "v");
                DictTestKeyboard keyboard = (DictTestKeyboard)this.target;
                // With no listener set, the click is ignored; the listener is fetched a second
                // time for the call itself.
                if (keyboard.getOnKeyTypeListener() != null) {
                    KeyTypeListener key = keyboard.getOnKeyTypeListener();
                    NullChecks.checkNotNull(key);
                    int i = DictTestKeyboard.initMarker;
                    key.onKeyType("-0-");
                }
                break;
            case 1:
                MaterialCalendarView calendarView = (MaterialCalendarView) this.target;
                // The clicked view is compared by identity with the calendar's e and d fields. A
                // match on e moves the pager forward one page and a match on d moves it back one,
                // both animated. Any other view does nothing.
                if (view == calendarView.e) {
                    ViewPager pager = calendarView.f;
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                } else if (view == calendarView.d) {
                    ViewPager pager = calendarView.f;
                    pager.setCurrentItem(pager.getCurrentItem() - 1, true);
                }
                break;
            case 2:
                // The tag must be a non-null Integer holding the tab index; a missing tag fails on
                // unboxing.
                int intValue = (Integer)view.getTag();
                SegmentTabLayout segmentTabLayout = (SegmentTabLayout) this.target;
                // Clicking a tab other than the current one switches to it and reports onCleared
                // with its index. Clicking the current tab only reports onSelected.
                if (segmentTabLayout.getCurrentTab() != intValue) {
                    segmentTabLayout.setCurrentTab(intValue);
                    SelectionListener listener = segmentTabLayout.tabSelectListener;
                    if (listener != null) {
                        listener.onCleared(intValue);
                    }
                } else {
                    SelectionListener listener = segmentTabLayout.tabSelectListener;
                    if (listener != null) {
                        listener.onSelected(intValue);
                    }
                }
                break;
            case 3:
                final SlidingTabLayout slidingTabLayout = (SlidingTabLayout) this.target;
                // Finds the clicked view's index by scanning the tab container's children. If no
                // child matches, the loop ends and nothing happens.
                for (int i = 0; i < slidingTabLayout.getTabsContainer().getChildCount(); i++) {
                    if (view == slidingTabLayout.getTabsContainer().getChildAt(i)) {
                        if (slidingTabLayout.getViewPager().getCurrentItem() != i) {
                            // With snapping on, the pager jumps without animation; otherwise the
                            // one-argument setCurrentItem is used.
                            if (slidingTabLayout.getSnapOnTabClick()) {
                                slidingTabLayout.getViewPager().setCurrentItem(i, false);
                            } else {
                                slidingTabLayout.getViewPager().setCurrentItem(i);
                            }

                            final SelectionListener pageListener = slidingTabLayout.getTabSelectListener();
                            if (pageListener != null) {
                                pageListener.onCleared(i);
                            }
                        } else {
                            final SelectionListener pageListener2 = slidingTabLayout.getTabSelectListener();
                            if (pageListener2 != null) {
                                pageListener2.onSelected(i);
                            }
                        }
                        // The return stops the scan once the clicked tab has been handled.
                        return;
                    }
                }
                break;
            case 4:
                // The view must be a TabItemView; its index becomes the pager's current item even
                // when it is already selected.
                TabItemView tabItem = (TabItemView)view;
                TabPageIndicator indicator = (TabPageIndicator) this.target;
                final int oldSelected = indicator.viewPager.getCurrentItem();
                final int newSelected = tabItem.index;
                indicator.viewPager.setCurrentItem(newSelected);
                if (oldSelected == newSelected) {
                    indicator.getClass();
                }
                break;
            case 5:
                a_2 dialog = (a_2) this.target;
                dialog.dismiss();
                if (!dialog.m) {
                    final CancelListener cancelListener = dialog.c;
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
                break;
            default:
                // A null callback means the click is ignored entirely, and the view is not
                // disabled.
                final HubCallback callback = ((PageHost) this.target).callback;
                if (callback != null) {
                    // The view is disabled first, and a DelayedAction for it is posted on
                    // PageHost.handler to run 256 ms later.
                    view.setEnabled(false);
                    PageHost.handler.postDelayed(new DelayedAction(view, 2), 256L);
                    final PageHost host = (PageHost) this.target;
                    // Either button requires the callback to be a DefaultHubCallback. A primary
                    // click runs while holding that callback's monitor, while a secondary click
                    // passes the host along.
                    if (view == host.primaryButton) {
                        DefaultHubCallback impl = (DefaultHubCallback) callback;
                        synchronized (impl) {
                            impl.onPrimaryClick();
                        }
                    } else if (view == host.secondaryButton) {
                        ((DefaultHubCallback) callback).onSecondaryClick(host);
                    }
                }
        }
    }
}
