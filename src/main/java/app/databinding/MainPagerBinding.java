/*
 * View binding for a pager screen whose root is a RelativeLayout. bind finds a floating action
 * button, a MagicIndicator, an included toolbar, a back icon and a ViewPager2 by id, then builds
 * the binding through the private constructor. Either inflate overload inflates the layout and
 * runs bind on it. If any view is absent, bind throws a NullPointerException naming the first
 * missing resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MainPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ToolbarBinding titleInclude;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ViewPager2 pager;

  /** The indicator and pager under the names PromotionActivity uses. */
  @NonNull
  public final MagicIndicator tabLayout;
  @NonNull
  public final ViewPager2 viewPager;

  private MainPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull MagicIndicator indicator,
      @NonNull ToolbarBinding titleInclude, @NonNull AppCompatImageView backIcon,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.indicator = indicator;
    this.titleInclude = titleInclude;
    this.backIcon = backIcon;
    this.pager = pager;
    // These are aliases, not copies. tabLayout is the same object as indicator, and viewPager is
    // the same object as pager, so configuring the view under one name affects it under the other.
    this.tabLayout = indicator;
    this.viewPager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root for bind. When
    // attaching is requested, addView does it afterwards.
    View root = inflater.inflate(2131427373, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out before the return, leaving id set to that view's resource for the
    // error report below.
    missingId: {
      id = 2131231003;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = 2131231486;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131231542;
      // Kept as a plain View because it is the root of the included layout. ToolbarBinding.bind
      // builds the nested binding from it.
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      ToolbarBinding binding_titleInclude = ToolbarBinding.bind(titleInclude);

      id = 2131231546;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = 2131231658;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new MainPagerBinding((RelativeLayout) rootView, addButton, indicator,
          binding_titleInclude, backIcon, pager);
    }
    // getResourceName gives the package:type/entry name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
