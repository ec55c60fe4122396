/*
 * Abstract data binding for R.layout.item_follow. It holds an avatar, a name view, a
 * PeopleGridView, uName and uTag text views, and a bindable UserInfoBean. Subclasses implement
 * setUserInfo, and getUserInfo returns the stored bean. Unlike the other data bindings here,
 * inflate takes a parent and an attachToParent flag and passes both straight to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydabex.app.R;
import com.cydabex.app.data.bean.VisitorList;
import com.cydabex.app.widget.PeopleGridView;

public abstract class VisitorItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final MaterialTextView nameView;

  @NonNull
  public final PeopleGridView peopleGrid;

  @NonNull
  public final MaterialTextView uNameView;

  @NonNull
  public final MaterialTextView uTagView;

  @Bindable
  protected VisitorList.VisitorBean.UserInfoBean mUserInfo;

  /**
   * Views are assigned by parameter position, so the order here must match what the subclass
   * passes.
   */
  protected VisitorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarView, MaterialTextView nameView, PeopleGridView peopleGrid,
      MaterialTextView uNameView, MaterialTextView uTagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.peopleGrid = peopleGrid;
    this.uNameView = uNameView;
    this.uTagView = uTagView;
  }

  public abstract void setUserInfo(@Nullable VisitorList.VisitorBean.UserInfoBean userInfo);

  @Nullable
  public VisitorList.VisitorBean.UserInfoBean getUserInfo() {
    // Returns null until setUserInfo has stored a bean.
    return mUserInfo;
  }

  @NonNull
  public static VisitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VisitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout params and the caller adds the
    // view later.
    return ViewDataBinding.<VisitorItemBinding>inflateInternal(inflater, R.layout.item_follow, parent, attachToParent, component);
  }
}
