/*
 * Binds the withdraw screen's amount input to WithdrawViewModel.amount in both directions and
 * routes two button taps to a WithdrawActivity.ClickHandler. executeBindings reads the amount
 * ObservableField, registers it at local field 0 so that its changes mark bit 0x1, and writes its
 * text into the input. The inverse listener copies edits back into the field. Click handlers and
 * the text watcher are attached only on the full-invalidation pass, and onClick reads the proxy at
 * tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.cydabex.app.data.bean.MerAccount;
import com.cydabex.app.ui.withdraw.WithdrawActivity;
import com.cydabex.app.ui.withdraw.WithdrawViewModel;

public class WithdrawBindingImpl extends WithdrawBinding implements callback.ClickHandler.ClickListener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @Nullable
  private final RootViewBinding mboundView01;

  @Nullable
  private final RootViewBinding mboundView21;

  /**
   * mCallback1 carries source id 1, which leads to submitWithdraw; mCallback2 carries source id 2,
   * which leads to openService.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  @NonNull
  private final LinearLayoutCompat mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @NonNull
  private final LinearLayout mboundView2;

  /**
   * Kept private, apart from the public submitButton; taps on it carry source id 2.
   */
  @NonNull
  private final MaterialButton withdrawButton;

  /**
   * Runs on every edit of amountInput and writes the text into viewModel.amount; nothing is
   * written when the view model or its amount field is null.
   */
  private InverseBindingListener amountInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.amount.get()
      java.lang.String viewModelAmountGet = TextViewBindingAdapter.getTextString(amountInput);
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.amount != null
      boolean viewModelAmountJavaLangObjectNull = false;
      // viewModel
      WithdrawViewModel viewModel = WithdrawBindingImpl.this.viewModel;
      // viewModel.amount
      androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelAmount = viewModel.getAmount();

        viewModelAmountJavaLangObjectNull = (viewModelAmount) != (null);
        if (viewModelAmountJavaLangObjectNull) {




          viewModelAmount.set(((java.lang.String) (viewModelAmountGet)));
        }
      }
    }
  };
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    // Maps one view id to slot 6 of the nine-slot array, which the constructor reads as the
    // toolbar include.
    sViewsWithIds.put(2131231542, 6);
  }

  public WithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private WithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is reserved, for viewModel.amount; the toolbar is wrapped only if slot 6 was
    // found.
    super(bindingComponent, root, 1
      , (MaterialButton) bindings[4]
      , (EditText) bindings[3]
      , bindings[6] != null ? ToolbarBinding.bind((android.view.View) bindings[6]) : null
      );
    this.submitButton.setTag(null);
    this.amountInput.setTag(null);
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Slots 7 and 8 are wrapped as RootViewBinding only when mapBindings filled them; otherwise
    // these fields are null.
    this.mboundView01 = bindings[7] != null ? RootViewBinding.bind((android.view.View) bindings[7]) : null;
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView21 = bindings[8] != null ? RootViewBinding.bind((android.view.View) bindings[8]) : null;
    this.withdrawButton = (MaterialButton) bindings[5];
    this.withdrawButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new callback.ClickHandler(this, 1);
    mCallback2 = new callback.ClickHandler(this, 2);
    // Schedules the first full bind, so the watcher and click listeners are in place before any
    // variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 alone reaches both masks of executeBindings, 0x19 and 0x10.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids match the ones sent by notifyPropertyChanged: 9 for the account, 1 for the click proxy
    // and 17 for the view model. Any other id returns false.
    if (9 == variableId) {
      setAccount((MerAccount) variable);
    }
    else if (1 == variableId) {
      setClickProxy((WithdrawActivity.ClickHandler) variable);
    }
    else if (17 == variableId) {
      setViewModel((WithdrawViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setAccount(@Nullable MerAccount account) {
    // Only stores the account; no dirty bit, notification or rebind follows, and executeBindings
    // never reads it.
    this.account = account;
  }

  @Override
  public void setClickProxy(@Nullable WithdrawActivity.ClickHandler clickProxy) {
    this.clickProxy = clickProxy;
    synchronized(this) {
      // No mask in executeBindings includes 0x4, because the proxy is read only in onClick.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable WithdrawViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x8 is in mask 0x19, so a new view model makes amount be re-read and re-registered.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the amount, is registered; any other index reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelAmount
, int fieldId) {
    // Only fieldId 0 counts as a change; it marks bit 0x1, and returning true lets the library
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means changes made during this pass set bits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<java.lang.String> viewModelAmount = null;
    java.lang.String viewModelAmountGet = null;
    java.lang.String viewModelAmountGetViewModelAmountJavaLangStringGet = null;
    WithdrawViewModel viewModel = this.viewModel;

    // Mask 0x19 is amount (0x1), view model (0x8) and full invalidation (0x10). For example, after
    // setViewModel the flags are 0x8; 0x8 & 0x19 is nonzero, so amount is read, while 0x8 & 0x10
    // is zero, so listeners are not attached again.
    if ((dirtyFlags & 0x19L) != 0) {



        if (viewModel != null) {
          // read viewModel.amount
          viewModelAmount = viewModel.getAmount();
        }


        // Registering null drops any registration left on an earlier view model's amount field.
        updateRegistration(0, viewModelAmount);


        if (viewModelAmount != null) {
          // read viewModel.amount.get()
          viewModelAmountGetViewModelAmountJavaLangStringGet = viewModelAmount.get();
        }
        // With a null view model or field this stays null, and the input is given null text below.
        viewModelAmountGet = viewModelAmountGetViewModelAmountJavaLangStringGet;
    }
    // Attached only on full invalidation, because the listener objects never change after
    // construction.
    if ((dirtyFlags & 0x10L) != 0) {
        this.submitButton.setOnClickListener(mCallback1);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountInputandroidTextAttrChanged);
        this.withdrawButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, viewModelAmountGet);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // Each case matches one callback's source id. A null proxy makes the tap do nothing, and an
    // unmatched id is ignored.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        WithdrawActivity.ClickHandler clickProxy = this.clickProxy;



        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {


          // clickProxy.submitWithdraw()
          clickProxy.submitWithdraw();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // clickProxy
        WithdrawActivity.ClickHandler clickProxy = this.clickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {


          // clickProxy.openService()
          clickProxy.openService();
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.amount
      flag 2 (0x4L): clickProxy
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
