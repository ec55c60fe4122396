/*
 * Abstract data binding for R.layout.fragment_home. It exposes an avatar, a container, a
 * MagicIndicator, a title and a ViewPager2, plus a bindable HomeFragment.BindingCallback. The
 * constructor stores each view once, then points three more fields at the same objects: tabLayout
 * is magicIndicator, scrollAlert is containerLayout and tvAlert is titleView. setTabModel is left
 * to subclasses, and inflate goes through inflateInternal with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cydabex.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.ui.home.HomeFragment;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  /** The same views under the names HomeTabsController and ScrollAlert use. */
  @NonNull
  public final MagicIndicator tabLayout;
  @NonNull
  public final RelativeLayout scrollAlert;
  @NonNull
  public final TextView tvAlert;

  @Bindable
  protected HomeFragment.BindingCallback mTabModel;

  /**
   * Only five views are passed in; the three alias fields are filled from them, so no separate
   * lookup exists for them.
   */
  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarView, RelativeLayout containerLayout, MagicIndicator magicIndicator,
      TextView titleView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.containerLayout = containerLayout;
    this.magicIndicator = magicIndicator;
    this.titleView = titleView;
    this.viewPager = viewPager;
    // These are reference copies: tabLayout == magicIndicator is true, and configuring the view
    // under either name changes the same widget.
    this.tabLayout = magicIndicator;
    this.scrollAlert = containerLayout;
    this.tvAlert = titleView;
  }

  public abstract void setTabModel(@Nullable HomeFragment.BindingCallback tabModel);

  @Nullable
  public HomeFragment.BindingCallback getTabModel() {
    // Returns null until setTabModel has stored a callback.
    return mTabModel;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a container and without attaching; the caller decides where the root goes.
    return ViewDataBinding.<TabPagerBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }
}
