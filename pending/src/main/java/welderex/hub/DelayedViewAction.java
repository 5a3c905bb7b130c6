/*
 * Runs one deferred UI step on the target object, chosen by kind when run is called. Kinds 0 and 1
 * delegate to static helpers, 2 resizes the daily-words pronunciation list, 3 starts Flutter
 * engine setup for the reader activity, and 4 switches the sign-in view into phone-binding mode.
 * Any other value hides the lesson video controls. The target is only cast inside run, so its type
 * must match the kind or run throws ClassCastException.
 */
package welderex.hub;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.room.QueryInterceptorStatement;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.app.BaseApplication;
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemDailyWordLayoutBinding;
import cn.telleto.android.digitize.module.home.fragment.DailyWordsFragment;
import cn.telleto.android.digitize.module.reader.ui.BookReaderFlutterActivity;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.lib.lesson.databinding.FragmentLessonVideoPlayBinding;
import com.welderex.lib.lesson.repo.media.LessonVideoPlayFragment;

import kotlin.reflect.KProperty;

/** Runnable that performs one of several deferred UI actions, chosen by {@code kind}. */
public final class DelayedViewAction implements Runnable {

  /**
   * Values 0 to 4 select a specific case; every other value, negative ones included, reaches the
   * default branch.
   */
  public final int kind;
  /**
   * Held as Object so one class can serve every kind; each case casts it to the type that case
   * needs.
   */
  public final Object target;

  public DelayedViewAction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 ->
          SurfaceProcessorNode.b((SurfaceProcessorNode) target);
      case 1 ->
          QueryInterceptorStatement.h((QueryInterceptorStatement) target);
      case 2 ->
          {
            DailyWordsFragment self = (DailyWordsFragment) target;
            KProperty<Object>[] kProperty = DailyWordsFragment.$$delegatedProperties;
            NullChecks.checkNotNullParameter(self, "this$0");
            // Skips the resize when the fragment is not added or is detached, since requireContext
            // throws when no context is attached.
            if (self.isAdded() && !self.isDetached()) {
              int i = ScreenUtilsHolder.STABILITY_PARAMETERS;
              Context requireContext = self.requireContext();
              // The pixel height is converted to dp by dividing by density and rounding: 200px at
              // density 3 gives 66.67 + 0.5, truncated to 67, which exceeds 60 and fixes the
              // height at 62dp.
              float height =
                  ((HomeStudyColumnsItemDailyWordLayoutBinding) self.getBinding())
                      .wordPronounceRv.getHeight();
              Resources resources;
              DisplayMetrics displayMetrics;
              // Density defaults to 1 when the context, resources or metrics are missing, so the
              // height is then treated as already in dp.
              float f = 1.0f;
              if (requireContext != null
                  && (resources = requireContext.getResources()) != null
                  && (displayMetrics = resources.getDisplayMetrics()) != null) {
                f = displayMetrics.density;
              }
              // Cap the list at 62dp once it is taller than 60dp, otherwise wrap its content.
              if (((int) ((height / f) + 0.5f)) > 60) {
                ViewGroup.LayoutParams u0 =
                    ((HomeStudyColumnsItemDailyWordLayoutBinding) self.getBinding())
                        .wordPronounceRv.getLayoutParams();
                u0.height =
                    ScreenUtilsHolder.ScreenUtils.dpToPx(self.requireContext(), 62.0f);
                ((HomeStudyColumnsItemDailyWordLayoutBinding) self.getBinding())
                    .wordPronounceRv.setLayoutParams(u0);
              } else {
                ViewGroup.LayoutParams u02 =
                    ((HomeStudyColumnsItemDailyWordLayoutBinding) self.getBinding())
                        .wordPronounceRv.getLayoutParams();
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so lists of 60dp or less size to
                // their content.
                u02.height = -2;
                ((HomeStudyColumnsItemDailyWordLayoutBinding) self.getBinding())
                    .wordPronounceRv.setLayoutParams(u02);
              }
            }
          }
      case 3 ->
          {
            BookReaderFlutterActivity self = (BookReaderFlutterActivity) target;
            NullChecks.checkNotNullParameter(self, "this$0");
            BaseApplication.Companion companion2 = BaseApplication.companion2;
            companion2.getClass();
            // Requests engine setup through the application singleton, passing false and a loader
            // that holds the activity.
            BaseApplication.Companion
                .getInstance()
                .initFlutterEngine(
                    false,
                    new cn.telleto.android.digitize.module.reader.ui
                        .FlutterFragmentLoader(
                        self));
          }
      case 4 ->
          {
            // The two visibility targets are null-checked after lookup, so a missing one throws
            // before the title and back icon are changed.
            View view = (ViewGroup) target;
            KProperty<Object>[] kProperties = SignInHelper.BindPhoneView.$$delegatedProperties;
            NullChecks.checkNotNullParameter(view, "$this_apply");
            View otherLoginRoot = view.findViewById(R.id.fl_other_login_root);
            NullChecks.checkNotNullExpressionValue(
                otherLoginRoot, "findViewById<FrameLayout\u2026R.id.fl_other_login_root)");
            ViewExtensions.setVisible(otherLoginRoot, false);
            View switchMobileBind = view.findViewById(R.id.tv_switch_mobile_bind);
            NullChecks.checkNotNullExpressionValue(
                switchMobileBind, "findViewById<TextView>(R.id.tv_switch_mobile_bind)");
            ViewExtensions.setVisible(switchMobileBind, true);
            ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.account_bind_phone);
            ((ImageView) view.findViewById(R.id.iv_back)).setImageResource(R.drawable.ic_account_back);
          }
      default -> {
        // Default branch: fades out and hides the video control layout, then hides the tip layout
        // if it was showing.
        LessonVideoPlayFragment this$0 = (LessonVideoPlayFragment) target;
        int i2 = LessonVideoPlayFragment.$stable;
        NullChecks.checkNotNullParameter(this$0, "this$0");
        // The binding is re-read and null-checked before each use, so run throws if the fragment's
        // binding is null at that point.
        ViewBinding viewBinding = this$0._binding;
        NullChecks.checkNotNull(viewBinding);
        FragmentLessonVideoPlayBinding fragmentLessonVideoPlayBinding = (FragmentLessonVideoPlayBinding) viewBinding;
        Animation animationLoadAnimation =
            AnimationUtils.loadAnimation(this$0.getContext(), android.R.anim.fade_out);
        fragmentLessonVideoPlayBinding.controlLayout.startAnimation(animationLoadAnimation);
        ViewBinding viewBinding2 = this$0._binding;
        NullChecks.checkNotNull(viewBinding2);
        ((FragmentLessonVideoPlayBinding) viewBinding2).controlLayout.setVisibility(8);
        ViewBinding viewBinding3 = this$0._binding;
        NullChecks.checkNotNull(viewBinding3);
        // Visibility 0 is View.VISIBLE and 8 is View.GONE; the tip layout is hidden only when it
        // is currently visible.
        if (((FragmentLessonVideoPlayBinding) viewBinding3).tipLayout.rootView.getVisibility() == 0) {
          ViewBinding viewBinding4 = this$0._binding;
          NullChecks.checkNotNull(viewBinding4);
          ((FragmentLessonVideoPlayBinding) viewBinding4)
              .tipLayout.rootView.setVisibility(8);
        }
      }
    }
  }
}
