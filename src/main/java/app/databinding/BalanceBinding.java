/*
 * Holds the views and bindable variables of the R.layout.activity_balance screen. These are three
 * RelativeLayout containers, an already bound toolbar include, and slots for a
 * BalanceClickHandler, a MerAccount and a BalanceViewModel. Subclasses implement the three
 * setters. inflate builds an instance through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydabex.app.R;
import com.cydabex.app.data.bean.MerAccount;
import com.cydabex.app.ui.balance.BalanceActivity;
import com.cydabex.app.ui.balance.BalanceViewModel;

/**
 * Declared abstract, so callers get an instance only through inflate.
 */
public abstract class BalanceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout balanceContainer;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final ToolbarBinding headerInclude;

  /**
   * The three bindable slots are protected so the implementing subclass can read them when it
   * binds; each stays null until its setter stores a value.
   */
  @Bindable
  protected BalanceActivity.BalanceClickHandler mProxy;

  @Bindable
  protected MerAccount mMerAccount;

  @Bindable
  protected BalanceViewModel mBalanceModel;

  /**
   * The header arrives as a ToolbarBinding for the included toolbar layout, not as a raw view.
   */
  protected BalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout balanceContainer, ToolbarBinding headerInclude, RelativeLayout cardContainer,
      RelativeLayout footerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceContainer = balanceContainer;
    this.cardContainer = cardContainer;
    this.footerContainer = footerContainer;
    this.headerInclude = headerInclude;
  }

  public abstract void setProxy(@Nullable BalanceActivity.BalanceClickHandler proxy);

  public abstract void setMerAccount(@Nullable MerAccount merAccount);

  public abstract void setBalanceModel(@Nullable BalanceViewModel balanceModel);

  @NonNull
  public static BalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller places the returned root itself, e.g.
    // with setContentView(binding.getRoot()).
    return ViewDataBinding.<BalanceBinding>inflateInternal(inflater, R.layout.activity_balance, null, false, component);
  }
}
