/*
 * Declares the abstract data-binding class for the forgot-pay-password screen. It keeps two edit
 * fields and an included title-bar binding, plus a bindable view model and click handler.
 * Subclasses must implement setViewModel and setClickHandler, and the getters return the stored
 * values. The static inflate methods create an unattached instance through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdActivity;
import com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdViewModel;

public abstract class ForgotPayPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText mPasswordEdit;

  @NonNull
  public final EditText mConfirmEdit;

  @Bindable
  protected ForgotPayPwdViewModel mViewModel;

  /**
   * Null until a subclass stores a handler, so getClickHandler can return null.
   */
  @Bindable
  protected ForgotPayPwdActivity.PayPwdActions mClickHandler;

  /**
   * The title bar is itself a binding for the included layout, reached through this field rather
   * than as a plain view.
   */
  @NonNull
  public final TitleBarBinding mTitleBar;

  protected ForgotPayPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText mPasswordEdit, EditText mConfirmEdit, TitleBarBinding mTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mPasswordEdit = mPasswordEdit;
    this.mConfirmEdit = mConfirmEdit;
    this.mTitleBar = mTitleBar;
  }

  @Nullable
  public ForgotPayPwdViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ForgotPayPwdActivity.PayPwdActions getClickHandler() {
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable ForgotPayPwdViewModel viewModel);

  public abstract void setClickHandler(@Nullable ForgotPayPwdActivity.PayPwdActions payPwdActions);

  @NonNull
  public static ForgotPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component, so callers do not have to pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToParent false, so the caller must add getRoot() to a view
    // hierarchy itself. The cast holds only if the layout's binding is this type or a subclass of
    // it.
    return (ForgotPayPwdBinding)ViewDataBinding.inflateInternal(inflater, 2131427364, null, false, bindingComponent);
  }
}
