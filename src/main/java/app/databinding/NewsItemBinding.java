/*
 * Declares a news item's image grid and container along with the item and view-model variables.
 * images and getVm/setVm give second names for the same grid and view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydabex.app.data.bean.Code;
import com.cydabex.app.ui.news.NewsViewModel;
import com.cydabex.app.widget.NineImageView;

public abstract class NewsItemBinding extends ViewDataBinding {
  @NonNull
  public final NineImageView image;

  @NonNull
  public final LinearLayoutCompat container;

  /** The image grid under the name NewsAdapter uses. */
  @NonNull
  public final NineImageView images;

  @Bindable
  protected Code mItem;

  @Bindable
  protected NewsViewModel mViewModel;

  protected NewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NineImageView image, LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    // images and image refer to the same NineImageView.
    this.images = image;
  }

  public abstract void setItem(@Nullable Code item);

  @Nullable
  public Code getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable NewsViewModel viewModel);

  @Nullable
  public NewsViewModel getViewModel() {
    return mViewModel;
  }

  /** The view model under the name NewsAdapter uses (vm). */
  @Nullable
  public NewsViewModel getVm() {
    return mViewModel;
  }

  public void setVm(@Nullable NewsViewModel vm) {
    // Goes through the subclass setter, so it behaves exactly like setViewModel.
    setViewModel(vm);
  }
}
