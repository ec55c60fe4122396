/*
 * Declares an image item layout's frame and image views and inflates it through the default
 * binding component. The frame is also exposed as adContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  /** The frame under the name SplashActivity shows the splash ad in. */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView image;

  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    // adContainer and frame are the same FrameLayout instance.
    this.adContainer = frame;
    this.image = image;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
    // The null parent and false attach flag leave the inflated root detached; the caller places
    // it.
    return ViewDataBinding.<ImageItemBinding>inflateInternal(inflater, 2131427377, null, false, component);
  }
}
