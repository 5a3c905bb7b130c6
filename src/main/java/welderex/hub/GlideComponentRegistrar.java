/*
 * Declares two callbacks for implementers: one receives the context, Glide instance and its
 * Registry to register components, and applyOptions takes no arguments.
 */
package welderex.hub;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface GlideComponentRegistrar {
  void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);

  void applyOptions();
}
