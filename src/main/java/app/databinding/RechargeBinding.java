/*
 * An abstract data-binding base for a layout with an amount EditText, a submit button and an
 * included title bar, held as public final fields. It declares two bindable variables, a
 * RechargeViewModel and a RechargeActivity.ProxyClick. Their setters are left to the concrete
 * subclass, and their getters return the stored value. The static inflate methods create the
 * concrete binding through ViewDataBinding.inflateInternal with no parent.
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
import com.cydabex.app.ui.recharge.RechargeActivity;
import com.cydabex.app.ui.recharge.RechargeViewModel;

public abstract class RechargeBinding extends ViewDataBinding {

  @Bindable
  protected RechargeViewModel viewModel;

  @Bindable
  protected RechargeActivity.ProxyClick proxyClick;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TitleBarBinding titleBar;

  protected RechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountInput, MaterialButton submitButton, TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInput = amountInput;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable RechargeViewModel viewModel);

  @Nullable
  public RechargeViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setProxyClick(@Nullable RechargeActivity.ProxyClick proxyClick);

  @Nullable
  public RechargeActivity.ProxyClick getProxyClick() {
    return proxyClick;
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root is returned detached from any view group.
    return ViewDataBinding.inflateInternal(inflater, 2131427375, null, false, component);
  }
}
