/*
 * Abstract binding for the withdraw screen. It exposes the submit button, the amount input and the
 * included toolbar. It also holds three bindable variables: a MerAccount, a
 * WithdrawActivity.ClickHandler and a WithdrawViewModel. Subclasses implement the setters so that
 * changes schedule rebinds, and inflate builds the concrete binding through the data binding
 * library.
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

import com.google.android.material.button.MaterialButton;
import com.cydabex.app.data.bean.MerAccount;
import com.cydabex.app.ui.withdraw.WithdrawActivity;
import com.cydabex.app.ui.withdraw.WithdrawViewModel;

public abstract class WithdrawBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final ToolbarBinding titleInclude;

  /**
   * No setter for it is declared here; the implementing class adds setAccount on its own.
   */
  @Bindable
  protected MerAccount account;

  @Bindable
  protected WithdrawActivity.ClickHandler clickProxy;

  @Bindable
  protected WithdrawViewModel viewModel;

  protected WithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, EditText amountInput, ToolbarBinding titleInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.amountInput = amountInput;
    this.titleInclude = titleInclude;
  }

  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, then casts the library's result to this type.
    return (WithdrawBinding) ViewDataBinding.inflateInternal(inflater, 2131427384, null, false, component);
  }

  /**
   * Implementations store the value and schedule a rebind; getClickProxy only returns the field.
   */
  public abstract void setClickProxy(
      @Nullable WithdrawActivity.ClickHandler clickProxy);

  @Nullable
  public WithdrawActivity.ClickHandler getClickProxy() {
    return clickProxy;
  }

  public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);

  @Nullable
  public WithdrawViewModel getViewModel() {
    return viewModel;
  }
}
