/*
 * Static entry points named for platform view lifecycle events: attaching to and detaching from a
 * Flutter view, and locking and unlocking its input connection. Each one has NewApi lint warnings
 * suppressed.
 */
package welderex.hub;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import io.flutter.plugin.platform.PlatformView;

public final class PlatformViewHooks {
  @SuppressLint("NewApi")
  public static void onFlutterViewDetached(PlatformView view) {}

  @SuppressLint("NewApi")
  public static void onInputConnectionLocked(PlatformView view) {}

  @SuppressLint("NewApi")
  public static void onInputConnectionUnlocked(PlatformView view) {}

  @SuppressLint("NewApi")
  public static void onFlutterViewAttached(PlatformView view, @NonNull View flutterView) {}
}
