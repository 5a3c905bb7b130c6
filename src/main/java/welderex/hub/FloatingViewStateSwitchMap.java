/*
 * Maps each AppFloatingViewState ordinal to a case number for switches over that enum: 1 for
 * STATE_INIT, 2 for STATE_COLLAPSED and 3 for STATE_EXPANDED. Every other constant stays 0.
 */
package welderex.hub;

import com.welderex.framework.ui.view.AppFloatingViewState;

public abstract class FloatingViewStateSwitchMap {

  public static final int[] $SwitchMap$com$welderex$framework$ui$view$AppFloatingSearchView$AppFloatingViewState;

  static {
    int[] switchMap = new int[AppFloatingViewState.values().length];
    // Each slot is guarded by catching NoSuchFieldError, so a constant the enum lacks at run time
    // leaves its slot at 0 instead of failing class initialisation.
    try {
      switchMap[AppFloatingViewState.STATE_INIT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[AppFloatingViewState.STATE_COLLAPSED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[AppFloatingViewState.STATE_EXPANDED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$welderex$framework$ui$view$AppFloatingSearchView$AppFloatingViewState = switchMap;
  }
}
