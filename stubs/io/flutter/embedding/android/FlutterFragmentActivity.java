// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.embedding.android;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * An activity whose content is one FlutterFragment (shown empty, as no Dart runs). The intent
 * extra "cached_engine_id" names a cached engine to use; without it the fragment makes its own.
 */
public class FlutterFragmentActivity extends FragmentActivity {
    public static final int FRAGMENT_CONTAINER_ID = View.generateViewId();
    private static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(FRAGMENT_CONTAINER_ID);
        setContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getSupportFragmentManager().findFragmentByTag(TAG_FLUTTER_FRAGMENT) == null) {
            String engineId = getIntent() != null ? getIntent().getStringExtra("cached_engine_id") : null;
            FlutterFragment fragment = engineId != null
                    ? FlutterFragment.withCachedEngine(engineId).build()
                    : new FlutterFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(FRAGMENT_CONTAINER_ID, fragment, TAG_FLUTTER_FRAGMENT)
                    .commit();
        }
    }
}
