/*
 * Declares the abstract data-binding class for a chat contact row. It keeps final references to
 * the row's container, its content layout and three text views, plus one bindable contact value. A
 * concrete subclass must implement setContact to store that value. getContact returns whatever was
 * last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydabex.app.mimc.bean.ChatContact;

public abstract class ChatContactItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView mNameText;

  @NonNull
  public final RelativeLayout mContainer;

  @NonNull
  public final ConstraintLayout mContentLayout;

  @NonNull
  public final TextView mTimeText;

  @NonNull
  public final TextView mMessageText;

  /**
   * Starts as null, so getContact returns null until a subclass stores a contact.
   */
  @Bindable
  protected ChatContact.Data.Contacts mContact;

  protected ChatContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mNameText, RelativeLayout mContainer, ConstraintLayout mContentLayout,
      TextView mTimeText, TextView mMessageText) {
    // The root view and the observed-field count go to ViewDataBinding before the view references
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.mNameText = mNameText;
    this.mContainer = mContainer;
    this.mContentLayout = mContentLayout;
    this.mTimeText = mTimeText;
    this.mMessageText = mMessageText;
  }

  @Nullable
  public ChatContact.Data.Contacts getContact() {
    return mContact;
  }

  /**
   * Left abstract so each concrete subclass decides how a new contact reaches the views.
   */
  public abstract void setContact(@Nullable ChatContact.Data.Contacts contact);
}
