/*
 * Abstract binding for the login screen: it exposes the form's inputs, buttons and texts as final
 * fields and holds two bindable variables, a LoginActivity.LoginActions click target and a
 * LoginViewModel. Subclasses implement the setters so that each change schedules a rebind. The
 * getters here only return the stored values, and inflate builds the concrete binding through the
 * data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.cydabex.app.ui.login.LoginActivity;
import com.cydabex.app.ui.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView feedBackText;

  @NonNull
  public final MaterialTextView registerText;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final MaterialTextView forgotPasswordText;

  @NonNull
  public final TextView hintText;

  /**
   * The included toolbar is exposed as its own binding object rather than as a plain view.
   */
  @NonNull
  public final ToolbarBinding titleInclude;

  @NonNull
  public final EditText passwordInput;

  /**
   * The agreement text (the id'd text without a click of its own; its links are spans) under the
   * name LoginActivity uses.
   */
  @NonNull
  public final TextView agree;

  /**
   * Protected so the implementing subclass can write it in setClickProxy and read it when a view
   * is tapped.
   */
  @Bindable
  protected LoginActivity.LoginActions clickProxy;

  /**
   * Read by the implementing subclass while binding, and by its inverse listeners when they copy
   * user input back.
   */
  @Bindable
  protected LoginViewModel viewModel;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CheckBox agreeCheck, TextView feedBackText, MaterialTextView registerText,
      MaterialButton loginButton, LinearLayout formLayout, EditText phoneInput,
      MaterialTextView forgotPasswordText, TextView hintText, ToolbarBinding titleInclude,
      EditText passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.agreeCheck = agreeCheck;
    this.feedBackText = feedBackText;
    this.registerText = registerText;
    this.loginButton = loginButton;
    this.formLayout = formLayout;
    this.phoneInput = phoneInput;
    this.forgotPasswordText = forgotPasswordText;
    this.hintText = hintText;
    this.titleInclude = titleInclude;
    this.passwordInput = passwordInput;
    // agree is assigned the same TextView as hintText, so both fields refer to one view.
    this.agree = hintText;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return (LoginBinding) ViewDataBinding.inflateInternal(inflater, 2131427366, null, false, component);
  }

  /**
   * Implementations must store the value and schedule a rebind; getClickProxy below only reads the
   * field.
   */
  public abstract void setClickProxy(
      @Nullable LoginActivity.LoginActions clickProxy);

  @Nullable
  public LoginActivity.LoginActions getClickProxy() {
    return clickProxy;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }
}
