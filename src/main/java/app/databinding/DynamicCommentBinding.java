/*
 * Declares the binding for a comment card: avatar, time, comment body and user-name views, plus
 * two bindable beans, a Dynamic.ClistBean and a DynamicComment.ListBean. Each bean has a getter
 * and an abstract setter that the subclass implements. The inflate overloads build the card from
 * one fixed layout, optionally under a parent.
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
import com.cydabex.app.data.bean.Dynamic;
import com.cydabex.app.data.bean.DynamicComment;

public abstract class DynamicCommentBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final MaterialTextView commentDetail;

  @NonNull
  public final MaterialTextView userName;

  /**
   * Both beans start null and are set independently, so a bind pass may see either one missing.
   */
  @Bindable
  protected Dynamic.ClistBean mClist;

  @Bindable
  protected DynamicComment.ListBean mListBean;

  protected DynamicCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar, MaterialTextView time, MaterialTextView commentDetail,
      MaterialTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.time = time;
    this.commentDetail = commentDetail;
    this.userName = userName;
  }

  @Nullable
  public Dynamic.ClistBean getClist() {
    return mClist;
  }

  @Nullable
  public DynamicComment.ListBean getListBean() {
    return mListBean;
  }

  public abstract void setClist(@Nullable Dynamic.ClistBean clist);

  public abstract void setListBean(@Nullable DynamicComment.ListBean listBean);

  @NonNull
  public static DynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout parameters, and attachToRoot decides whether the
    // inflated view is also added to it.
    return ViewDataBinding.<DynamicCommentBinding>inflateInternal(inflater, 2131427431, root, attachToRoot, component);
  }
}
