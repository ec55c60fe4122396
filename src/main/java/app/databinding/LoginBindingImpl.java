/*
 * Binds the login form to a LoginViewModel in both directions and routes five taps to a
 * LoginActivity.LoginActions. executeBindings reads the view model's phone, password and agreed
 * ObservableFields and registers them, so that their changes set dirty bits through onFieldChange.
 * It then pushes their values into the two inputs and the checkbox. Three InverseBindingListeners,
 * attached on the full-invalidation pass, copy user edits back into those same fields. Taps go
 * through callback.ClickHandler objects, and onClick switches on their source ids to call the
 * matching action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.cydabex.app.ui.login.LoginActivity;
import com.cydabex.app.ui.login.LoginViewModel;

public class LoginBindingImpl extends LoginBinding implements callback.ClickHandler.ClickListener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Filled in the static block with views that have ids but no binding expressions, so that
   * mapBindings still places them in the bindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final LinearLayoutCompat mboundView0;

  /**
   * The image button whose tap carries source id 1, which onClick routes to
   * togglePasswordVisibility.
   */
  @NonNull
  private final AppCompatImageButton mboundView3;

  /**
   * Each callback pairs with a source id: mCallback10 is 4 (register), mCallback8 is 2 (login),
   * mCallback5 is 5 (feedback), mCallback7 is 3 (forgot password) and mCallback9 is 1 (password
   * toggle).
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback10;

  @Nullable
  private final android.view.View.OnClickListener mCallback8;

  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  @Nullable
  private final android.view.View.OnClickListener mCallback7;

  @Nullable
  private final android.view.View.OnClickListener mCallback9;

  /**
   * Runs when the checkbox's checked state changes and writes it into viewModel.agreed; nothing is
   * written when the view model or its agreed field is null.
   */
  private InverseBindingListener agreeCheckandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.agreed.get()
      boolean viewModelAgreedGet = agreeCheck.isChecked();
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.agreed.get()
      boolean viewModelAgreedGet1 = false;
      // viewModel
      LoginViewModel viewModel = LoginBindingImpl.this.viewModel;
      // viewModel.agreed
      androidx.databinding.ObservableField<java.lang.Boolean> viewModelAgreed = null;
      // viewModel.agreed != null
      boolean viewModelAgreedJavaLangObjectNull = false;


      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelAgreed = viewModel.getAgreed();

        viewModelAgreedJavaLangObjectNull = (viewModelAgreed) != (null);
        if (viewModelAgreedJavaLangObjectNull) {




          // The conditional yields the checked state itself: checked gives true, and unchecked
          // falls through to the false default.
          viewModelAgreed.set((((viewModelAgreedGet)) ? (viewModelAgreedGet) : (viewModelAgreedGet1)));
        }
      }
    }
  };
  /**
   * Copies the phone input's current text into viewModel.phone on every edit. Setting the field
   * can reach onFieldChange, which marks bit 0x1, so the next pass calls setText with that same
   * text.
   */
  private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.phone.get()
      java.lang.String viewModelPhoneGet = TextViewBindingAdapter.getTextString(phoneInput);
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.phone != null
      boolean viewModelPhoneJavaLangObjectNull = false;
      // viewModel
      LoginViewModel viewModel = LoginBindingImpl.this.viewModel;
      // viewModel.phone
      androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelPhone = viewModel.getPhone();

        viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
        if (viewModelPhoneJavaLangObjectNull) {




          viewModelPhone.set(((java.lang.String) (viewModelPhoneGet)));
        }
      }
    }
  };
  /**
   * Works like the phone listener, but for passwordInput and viewModel.password.
   */
  private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.password.get()
      java.lang.String viewModelPasswordGet = TextViewBindingAdapter.getTextString(passwordInput);
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.password != null
      boolean viewModelPasswordJavaLangObjectNull = false;
      // viewModel
      LoginViewModel viewModel = LoginBindingImpl.this.viewModel;
      // viewModel.password
      androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelPassword = viewModel.getPassword();

        viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
        if (viewModelPasswordJavaLangObjectNull) {




          viewModelPassword.set(((java.lang.String) (viewModelPasswordGet)));
        }
      }
    }
  };
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    // Keys are view ids, and values are slots 9 to 12 of the thirteen-slot array. The constructor
    // reads these slots as the toolbar include, form layout, title text and hint text.
    sViewsWithIds.put(2131231542, 9);
    sViewsWithIds.put(2131231328, 10);
    sViewsWithIds.put(2131230817, 11);
    sViewsWithIds.put(2131231533, 12);
  }

  public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields are reserved for the phone, password and agreed observables, which
    // executeBindings registers at indices 0, 1 and 2. Slot 9 is wrapped with ToolbarBinding.bind
    // only when mapBindings found that view; otherwise titleInclude is null.
    super(bindingComponent, root, 3
      , (TextView) bindings[11]
      , (CheckBox) bindings[5]
      , (TextView) bindings[8]
      , (MaterialTextView) bindings[7]
      , (MaterialButton) bindings[4]
      , (LinearLayout) bindings[10]
      , (EditText) bindings[2]
      , (MaterialTextView) bindings[6]
      , (TextView) bindings[12]
      , bindings[9] != null ? ToolbarBinding.bind((android.view.View) bindings[9]) : null
      , (EditText) bindings[1]
      );
    this.agreeCheck.setTag(null);
    this.feedBackText.setTag(null);
    this.registerText.setTag(null);
    this.loginButton.setTag(null);
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (AppCompatImageButton) bindings[3];
    this.mboundView3.setTag(null);
    this.phoneInput.setTag(null);
    this.forgotPasswordText.setTag(null);
    this.passwordInput.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new callback.ClickHandler(this, 4);
    mCallback8 = new callback.ClickHandler(this, 2);
    mCallback5 = new callback.ClickHandler(this, 5);
    mCallback7 = new callback.ClickHandler(this, 3);
    mCallback9 = new callback.ClickHandler(this, 1);
    // The first full bind is scheduled here, so listeners and watchers are attached before any
    // variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags: 0x20 alone reaches every branch of executeBindings,
      // because each mask there includes it.
      mDirtyFlags = 0x20L;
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
    // Ids match the ones sent by notifyPropertyChanged: 1 for the click proxy and 17 for the view
    // model. Any other id returns false.
    if (1 == variableId) {
      setClickProxy((com.cydabex.app.ui.login.LoginActivity.LoginActions) variable);
    }
    else if (17 == variableId) {
      setViewModel((com.cydabex.app.ui.login.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickProxy(@Nullable com.cydabex.app.ui.login.LoginActivity.LoginActions clickProxy) {
    this.clickProxy = clickProxy;
    synchronized(this) {
      // No mask in executeBindings includes 0x8, because onClick reads the proxy only when a view
      // is tapped.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.cydabex.app.ui.login.LoginViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x10 is in the 0x31, 0x32 and 0x34 masks, so a new view model makes all three fields
      // be re-read and re-registered.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateRegistration: 0 is phone, 1 is password and 2 is
    // agreed. An unknown index reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelAgreed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone
, int fieldId) {
    // Only fieldId 0 counts as a change here. It marks bit 0x1, and returning true lets the
    // library schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword
, int fieldId) {
    // Same rule as for phone, marking bit 0x2 for password.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAgreed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAgreed
, int fieldId) {
    // Same rule again, marking bit 0x4 for agreed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
      // next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelAgreedGet = false;
    java.lang.String viewModelPasswordGet = null;
    java.lang.String viewModelPhoneGet = null;
    LoginViewModel viewModel = this.viewModel;

    // Mask 0x37 covers the three fields, the view model and full invalidation; the only bit left
    // out is 0x8, the click proxy.
    if ((dirtyFlags & 0x37L) != 0) {

      // Mask 0x31 is phone (0x1), view model (0x10) and full invalidation (0x20).
      // updateRegistration also runs with null, which drops the registration on a field from an
      // earlier view model.
      if ((dirtyFlags & 0x31L) != 0) {
        ObservableField<java.lang.String> viewModelPhone = null;
        if (viewModel != null) {
          // read viewModel.phone
          viewModelPhone = viewModel.getPhone();
        }
        updateRegistration(0, viewModelPhone);

        if (viewModelPhone != null) {
          // read viewModel.phone.get()
          viewModelPhoneGet = viewModelPhone.get();
        }
      }
      // Mask 0x32 is password (0x2), view model and full invalidation, handled the same way as
      // phone.
      if ((dirtyFlags & 0x32L) != 0) {
        ObservableField<java.lang.String> viewModelPassword = null;
        if (viewModel != null) {
          // read viewModel.password
          viewModelPassword = viewModel.getPassword();
        }
        updateRegistration(1, viewModelPassword);

        if (viewModelPassword != null) {
          // read viewModel.password.get()
          viewModelPasswordGet = viewModelPassword.get();
        }
      }
      // Mask 0x34 is agreed (0x4), view model and full invalidation. safeUnbox turns a missing
      // field or a null Boolean into false, so the box shows unchecked.
      if ((dirtyFlags & 0x34L) != 0) {
        ObservableField<java.lang.Boolean> viewModelAgreed = null;
        if (viewModel != null) {
          // read viewModel.agreed
          viewModelAgreed = viewModel.getAgreed();
        }
        updateRegistration(2, viewModelAgreed);

        // read safeUnbox(viewModel.agreed.get())
        viewModelAgreedGet = ViewDataBinding.safeUnbox(viewModelAgreed != null ? viewModelAgreed.get() : null);
      }
    }
    // Uses the same 0x34 mask as the read above, so viewModelAgreedGet is always freshly computed
    // whenever it is used here.
    if ((dirtyFlags & 0x34L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.agreeCheck, viewModelAgreedGet);
    }
    // Attached only on full invalidation because these listener objects never change. They read
    // clickProxy and viewModel from the fields at event time. The checkbox gets no plain change
    // listener, only the inverse one.
    if ((dirtyFlags & 0x20L) != 0) {
        CompoundButtonBindingAdapter.setListeners(this.agreeCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeCheckandroidCheckedAttrChanged);
        this.feedBackText.setOnClickListener(mCallback5);
        this.registerText.setOnClickListener(mCallback10);
        this.loginButton.setOnClickListener(mCallback8);
        this.mboundView3.setOnClickListener(mCallback9);
        // Only the inverse listener is passed, so every text change runs
        // phoneInputandroidTextAttrChanged.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
        this.forgotPasswordText.setOnClickListener(mCallback7);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
    }
    // A null view model or phone field leaves viewModelPhoneGet null, and that null is what
    // setText receives.
    if ((dirtyFlags & 0x31L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // clickProxy
    LoginActivity.LoginActions clickProxy = this.clickProxy;
    // clickProxy != null
    boolean clickProxyJavaLangObjectNull = false;



    // Each case matches one callback's source id. When the proxy is null every tap is ignored, and
    // an unmatched id does nothing.
    switch(sourceId) {
      case 4: {
        // clickProxy != null
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {


          // clickProxy.openRegister()
          clickProxy.openRegister();
        }
        break;
      }
      case 2: {
        // clickProxy != null
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {


          // clickProxy.login()
          clickProxy.login();
        }
        break;
      }
      case 3: {
        // clickProxy != null
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {


          // clickProxy.openForgotPassword()
          clickProxy.openForgotPassword();
        }
        break;
      }
      case 1: {
        // clickProxy != null
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {


          // clickProxy.togglePasswordVisibility()
          clickProxy.togglePasswordVisibility();
        }
        break;
      }
      case 5: {
        // clickProxy != null
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {


          // clickProxy.openFeedBack()
          clickProxy.openFeedBack();
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.phone
      flag 1 (0x2L): viewModel.password
      flag 2 (0x4L): viewModel.agreed
      flag 3 (0x8L): clickProxy
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
