package welderex.hub;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

@Deprecated
public interface GlideComponentRegistrar {
  void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull ComponentRegistry registry);

  void applyOptions();
}
