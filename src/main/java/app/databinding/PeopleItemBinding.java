/*
 * Declares the abstract data-binding class for a people list row: an avatar image, name, time and
 * content text views, and a people grid. It has two bindable values, a people entry and a dynamic
 * entry. Only the people value gets a getter and an abstract setter here. The static inflate
 * methods build the binding through ViewDataBinding.inflateInternal, optionally attaching it to a
 * parent.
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
import com.cydabex.app.data.bean.PeopleList;
import com.cydabex.app.widget.PeopleGridView;

public abstract class PeopleItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView mAvatarImage;

  @NonNull
  public final MaterialTextView mNameText;

  @NonNull
  public final PeopleGridView mPeopleGrid;

  @NonNull
  public final MaterialTextView mTimeText;

  @NonNull
  public final MaterialTextView mContentText;

  @Bindable
  protected PeopleList.ClistBean mPeople;

  /**
   * Declared bindable, but this class gives it no getter or setter; it starts as null.
   */
  @Bindable
  protected Dynamic.ClistBean mDynamic;

  protected PeopleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView mAvatarImage, MaterialTextView mNameText, PeopleGridView mPeopleGrid,
      MaterialTextView mTimeText, MaterialTextView mContentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatarImage = mAvatarImage;
    this.mNameText = mNameText;
    this.mPeopleGrid = mPeopleGrid;
    this.mTimeText = mTimeText;
    this.mContentText = mContentText;
  }

  /**
   * Left abstract so the concrete subclass decides how a new people entry reaches the views;
   * getPeople returns the stored value.
   */
  public abstract void setPeople(@Nullable PeopleList.ClistBean people);

  @Nullable
  public PeopleList.ClistBean getPeople() {
    return mPeople;
  }

  @NonNull
  public static PeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component, so callers pass only the inflater, parent and
    // attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent true the root is added to parent, so parent must be non-null in that
    // case. With false, parent is used only for the layout params, and the caller adds the root
    // itself.
    return (PeopleItemBinding)ViewDataBinding.inflateInternal(inflater, 2131427444, parent, attachToParent, bindingComponent);
  }
}
