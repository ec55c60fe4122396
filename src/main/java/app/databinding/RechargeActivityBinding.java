/*
 * Binds a layout to a RechargeViewModel and a RechargeActivity.ProxyClick. viewModel.balance is
 * shown two-way in amountInput, and a click on submitButton calls the proxy's recharge(). Dirty
 * bits in one long, guarded by synchronized(this), record what changed: 0x1 for the balance field,
 * 0x2 for proxyClick, 0x4 for the view model and 0x8 for everything. Setters and the field
 * observer set bits and request a rebind; executeBindings takes and clears them and refreshes only
 * what they touch. The click listener is built once in the constructor and installed on the first
 * full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.cydabex.app.ui.recharge.RechargeActivity;
import com.cydabex.app.ui.recharge.RechargeViewModel;

import app.callback.OnClickListener;

public class RechargeActivityBinding extends RechargeBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The single id entry fills slot 4, which becomes the title bar binding; the constructor also
    // reads slots 0 to 3 and 5.
    sViewsWithIds.put(2131231542, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @Nullable
  private final BottomBarBinding mboundView11;

  @Nullable
  private final View.OnClickListener mCallback3;

  private long mDirtyFlags = -1L;

  public RechargeActivityBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x8 alone matches both masks in executeBindings, so a full pass resets the text, the
        // text watcher and the click listener.
        mDirtyFlags = 0x8L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ObservableField<String>) variable, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(
      ObservableField<String> ViewModel,
      int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RechargeViewModel viewModel = this.viewModel;
    ObservableField<String> viewModel1 = null;
    String viewModel1Get = null;

    // Mask 0xd covers 0x1, 0x4 and 0x8 but not 0x2, so a new proxyClick never rewrites the text.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            // read viewModel.balance
            viewModel1 = viewModel.getBalance();
        }
        // With no view model this passes null, leaving slot 0 observing nothing.
        updateRegistration(0, viewModel1);

        if (viewModel1 != null) {
            // read viewModel.balance.get()
            viewModel1Get = viewModel1.get();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Example: typing 50 sets balance through the watcher, the observer marks 0x1, and this
        // pass writes 50 back; setText leaves the view alone when its contents already match.
        TextViewBindingAdapter.setText(this.amountInput, viewModel1Get);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, amountInputandroidTextAttrChanged);
        this.submitButton.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    RechargeActivity.ProxyClick proxyClick = this.proxyClick;
    if (proxyClick != null) {
        proxyClick.recharge();
    }
  }

  // Inverse of viewModel.balance.get(): writes the edited text back to viewModel.balance
  private InverseBindingListener amountInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(amountInput);
      RechargeViewModel model = viewModel;
      if (model != null) {
          ObservableField<String> viewModelBalance = model.getBalance();
          if (viewModelBalance != null) {
              viewModelBalance.set(callbackArg_0);
          }
      }
    }
  };

    private RechargeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (MaterialButton) bindings[3]
            , (bindings[4] != null) ? TitleBarBinding.bind((View) bindings[4]) : null
            );
        this.amountInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 5 has no id entry; the bottom bar binding is null when that slot is empty.
        this.mboundView11 = (bindings[5] != null) ? BottomBarBinding.bind((View) bindings[5]) : null;
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the proxyClick variable id, 17 the viewModel variable id
        if (1 == variableId) {
            setProxyClick((RechargeActivity.ProxyClick) variable);
        }
        else if (17 == variableId) {
            setViewModel((RechargeViewModel) variable);
        }
        else {
            // Ids other than 1 and 17 return false and store nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RechargeViewModel ViewModel) {
        viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setProxyClick(@Nullable RechargeActivity.ProxyClick ProxyClick) {
        proxyClick = ProxyClick;
        synchronized(this) {
            // The rebind this requests changes no view, because 0x2 is in neither mask; the new
            // proxy takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
