/*
 * Two-way binds a password-reset form to ForgotPwdViewModel and routes its four buttons to the
 * click handler. Setting the view model, or a change in one of its four ObservableField<String>
 * values, sets a dirty bit; executeBindings then rereads and re-registers only the affected fields
 * and pushes their text into the edit fields. In the other direction, text watchers attached on
 * the first pass feed typed text back into the same fields through the InverseBindingListener
 * members. Button taps reach onClick with a source id and go to whichever handler is set at that
 * moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import com.google.android.material.button.MaterialButton;
import com.cydabex.app.ui.forgot_pwd.ForgotPwdActivity;
import com.cydabex.app.ui.forgot_pwd.ForgotPwdViewModel;

public class ForgotPwdFormBinding extends ForgotPwdBinding implements ClickHandler.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the toolbar include needs an id lookup; it lands in slot 13 of the 18-slot array,
        // where the constructor binds it as a ToolbarBinding.
        sViewsWithIds.put(2131231542, 13);
    }

    /**
     * Included layouts from slots 14 to 17; the constructor binds each one only if its slot holds
     * a view.
     */
    @Nullable
    private final RootViewBinding accountClearBinding;
    @Nullable
    private final RootViewBinding codeClearBinding;
    @Nullable
    private final RootViewBinding passwordClearBinding;
    @Nullable
    private final RootViewBinding confirmClearBinding;
    @NonNull
    private final LinearLayoutCompat rootLayout;
    @NonNull
    private final android.widget.LinearLayout accountRow;
    @NonNull
    private final EditText passwordEdit2;
    @NonNull
    private final AppCompatImageButton visibilityButton;
    @NonNull
    private final android.widget.LinearLayout passwordRow;
    @NonNull
    private final android.widget.LinearLayout codeRow;
    @NonNull
    private final AppCompatImageButton passwordToggleButton;
    @NonNull
    private final android.widget.LinearLayout confirmRow;
    @NonNull
    private final MaterialButton nextButton;
    /**
     * Four click listeners, each created once with its own source id and attached during a full
     * rebind; the id decides which branch of onClick runs.
     */
    @Nullable
    private final View.OnClickListener nextClickListener;
    @Nullable
    private final View.OnClickListener toggleClickListener;
    @Nullable
    private final View.OnClickListener sendCodeClickListener;
    @Nullable
    private final View.OnClickListener submitClickListener;
    /**
     * Starts at -1, all bits pending, until the constructor's invalidateAll replaces it with 0x40.
     * Bit 0x10 marks the click handler and is never tested by executeBindings.
     */
    private long dirtyFlags = -1;

    public ForgotPwdFormBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills 18 slots: 0 is the root, 1 to 12 are the rows, edit fields and
        // buttons, 13 is the toolbar and 14 to 17 are the included layouts, as the private
        // constructor reads them.
        this(component, root, ViewDataBinding.mapBindings(component, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // confirmPassword, 1 newPassword, 2 authCode and 3 phone. An unknown slot returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelConfirmPassword((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelNewPassword((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelAuthCode((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelAuthCode(ObservableField<String> ViewModelAuthCode, int fieldId) {
        // Only fieldId 0, the whole-value notice an ObservableField sends when it is set, marks
        // the field dirty. Returning true tells the base class that a rebind is wanted; any other
        // id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for phone, using bit 0x8.
     */
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for newPassword, using bit 0x2.
     */
    private boolean onChangeViewModelNewPassword(ObservableField<String> ViewModelNewPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for confirmPassword, using bit 0x1.
     */
    private boolean onChangeViewModelConfirmPassword(ObservableField<String> ViewModelConfirmPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable ForgotPwdActivity.ActionHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // 0x10 is outside every mask that executeBindings tests, so this rebind changes no
            // view; onClick reads mClickHandler at tap time instead.
            dirtyFlags |= 0x10L;
        }
        // Ids 1 and 17 are the same ids that setVariable dispatches on.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ForgotPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 lies in all four field masks, so a new view model makes the next pass reread,
            // re-register and redisplay all four fields.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case copies mClickHandler to a local before the null check, so the check and the
        // call use the same read. Source ids 1 to 4 lead to submit, toggleNewPasswordVisibility,
        // sendCode and toggleConfirmPasswordVisibility; any other id does nothing.
        switch(sourceId) {
            case 1: {
                ForgotPwdActivity.ActionHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaNullClickHandler = (clickHandler) != (null);
                if (clickHandlerJavaNullClickHandler) {
                        clickHandler.submit();
                }
                break;
            }
            case 2: {
                ForgotPwdActivity.ActionHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaNullClickHandler1 = (clickHandler) != (null);
                if (clickHandlerJavaNullClickHandler1) {
                        clickHandler.toggleNewPasswordVisibility();
                }
                break;
            }
            case 3: {
                ForgotPwdActivity.ActionHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaNullClickHandler2 = (clickHandler) != (null);
                if (clickHandlerJavaNullClickHandler2) {
                        clickHandler.sendCode();
                }
                break;
            }
            case 4: {
                ForgotPwdActivity.ActionHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaNullClickHandler3 = (clickHandler) != (null);
                if (clickHandlerJavaNullClickHandler3) {
                        clickHandler.toggleConfirmPasswordVisibility();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending field bits are dropped. Because 0x40 lies
            // in every mask, the pass still refreshes all four fields and also attaches the
            // watchers and listeners.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock lets a change that arrives mid-pass set its
        // bit again for a later pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        ForgotPwdViewModel viewModel = mViewModel;
        // viewModel.confirmPassword.get()
        java.lang.String viewModelConfirmPasswordGet = null;
        // viewModel.newPassword.get()
        java.lang.String viewModelNewPasswordGet = null;
        // viewModel.authCode.get()
        java.lang.String viewModelAuthCodeGet = null;
        // viewModel.phone.get()
        java.lang.String viewModelPhoneGet = null;

        // bits 0x1..0x8: the four observed fields, 0x20: viewModel, 0x40: full rebind
        if ((dirtyFlags & 0x6fL) != 0) {
            // 0x61 covers a full rebind, the view model or confirmPassword itself. Example: if
            // only phone changed, the flags are 0x8, so the outer 0x6f test passes but only the
            // 0x68 block runs, and only accountEdit gets new text.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                }
                // Moves the slot 0 listener onto the current field and drops it from any earlier
                // one. A null field only unregisters, and the text stays null.
                updateRegistration(0, viewModelConfirmPassword);
                if (viewModelConfirmPassword != null) {
                    // read viewModel.confirmPassword.get()
                    viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                }
            }
            // 0x62 is a full rebind, the view model or newPassword; it works like the block above,
            // using slot 1.
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.getNewPassword();
                }
                updateRegistration(1, viewModelNewPassword);
                if (viewModelNewPassword != null) {
                    // read viewModel.newPassword.get()
                    viewModelNewPasswordGet = viewModelNewPassword.get();
                }
            }
            // 0x64 is a full rebind, the view model or authCode, using slot 2.
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAuthCode = null;
                if (viewModel != null) {
                    // read viewModel.authCode
                    viewModelAuthCode = viewModel.getAuthCode();
                }
                updateRegistration(2, viewModelAuthCode);
                if (viewModelAuthCode != null) {
                    // read viewModel.authCode.get()
                    viewModelAuthCodeGet = viewModelAuthCode.get();
                }
            }
            // 0x68 is a full rebind, the view model or phone, using slot 3.
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                updateRegistration(3, viewModelPhone);
                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
        }

        // TextViewBindingAdapter.setText leaves the view alone when its text already matches, so
        // the echo from accountEdit's own inverse listener does not rewrite the text or loop.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watchers are attached only under the full-rebind bit, so this happens on the
            // first pass and on each later invalidateAll, not on every field change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountEditandroidTextAttrChanged);
            // Button wiring: visibilityButton gets source id 4, nextButton 1, passwordToggleButton
            // 2 and submitButton 3. As a result, submitButton triggers sendCode and nextButton
            // triggers submit.
            this.visibilityButton.setOnClickListener(nextClickListener);
            this.nextButton.setOnClickListener(submitClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEdit2androidTextAttrChanged);
            this.passwordToggleButton.setOnClickListener(toggleClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditandroidTextAttrChanged);
            this.submitButton.setOnClickListener(sendCodeClickListener);
        }
        // passwordEdit2 shows authCode, which is the field its inverse listener writes.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit2, viewModelAuthCodeGet);
        }
        // codeEdit shows newPassword, which its inverse listener writes back.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelNewPasswordGet);
        }
        // passwordEdit shows confirmPassword, which its inverse listener writes back.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelConfirmPasswordGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickHandler((ForgotPwdActivity.ActionHandler) variable);
        }
        else if (17 == variableId) {
            setViewModel((ForgotPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Any id other than 1 or 17 returns false, so the caller knows the value was not
            // applied.
            return variableSet;
    }

    private ForgotPwdFormBinding(DataBindingComponent component, View root, Object[] bindings) {
            // A local field count of 4 reserves the four observable slots used by
            // updateRegistration. Slots 2, 7, 10, 5 and 13 fill the inherited account, code,
            // password, submit and toolbar fields.
            super(component, root, 4
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , bindings[13] != null ? ToolbarBinding.bind((View) bindings[13]) : null
            );
        // Each include is wrapped in its own binding only if mapBindings found a view for its
        // slot; otherwise the field is null.
        this.accountClearBinding = bindings[14] != null ? RootViewBinding.bind((View) bindings[14]) : null;
        this.codeClearBinding = bindings[15] != null ? RootViewBinding.bind((View) bindings[15]) : null;
        this.passwordClearBinding = bindings[16] != null ? RootViewBinding.bind((View) bindings[16]) : null;
        this.confirmClearBinding = bindings[17] != null ? RootViewBinding.bind((View) bindings[17]) : null;
        // Clears the tag on each captured view; setRootTag then records this binding on root.
        this.accountEdit.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.accountRow = (android.widget.LinearLayout) bindings[1];
        this.accountRow.setTag(null);
        this.passwordEdit2 = (android.widget.EditText) bindings[4];
        this.passwordEdit2.setTag(null);
        this.visibilityButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[11];
        this.visibilityButton.setTag(null);
        this.passwordRow = (android.widget.LinearLayout) bindings[6];
        this.passwordRow.setTag(null);
        this.codeRow = (android.widget.LinearLayout) bindings[3];
        this.codeRow.setTag(null);
        this.passwordToggleButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[8];
        this.passwordToggleButton.setTag(null);
        this.confirmRow = (android.widget.LinearLayout) bindings[9];
        this.confirmRow.setTag(null);
        this.nextButton = (com.google.android.material.button.MaterialButton) bindings[12];
        this.nextButton.setTag(null);
        this.codeEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        nextClickListener = new ClickHandler(this, 4);
        toggleClickListener = new ClickHandler(this, 2);
        sendCodeClickListener = new ClickHandler(this, 3);
        submitClickListener = new ClickHandler(this, 1);
        // Starts with a full rebind, so the first pass reads every field and attaches all watchers
        // and listeners.
        invalidateAll();
    }

    /**
     * Instance initializers run before the constructor body, so these listeners already exist by
     * the time the pass that invalidateAll schedules attaches them.
     */
    private InverseBindingListener accountEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            String phoneGet = TextViewBindingAdapter.getTextString(accountEdit);
            // viewModel != null
            boolean viewModelJavaNullViewModel = false;
            // viewModel
            ForgotPwdViewModel viewModel = mViewModel;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneSetViewModelPhoneGet = false;


            // If there is no view model or the phone field is null, the typed text is dropped.
            // Otherwise set notifies slot 3, which marks 0x8 and leads to a rebind whose setText
            // sees the same text and leaves the view as it is.
            viewModelJavaNullViewModel = (viewModel) != (null);
            if (viewModelJavaNullViewModel) {



                viewModelPhone = viewModel.getPhone();

                viewModelPhoneSetViewModelPhoneGet = (viewModelPhone) != (null);
                if (viewModelPhoneSetViewModelPhoneGet) {

                        viewModelPhone.set(phoneGet);
                }
            }
        }
    };
    /**
     * Writes passwordEdit2's text into authCode, the field that is bound to that view.
     */
    private InverseBindingListener passwordEdit2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authCode.get()
            String authCodeGet = TextViewBindingAdapter.getTextString(passwordEdit2);
            // viewModel != null
            boolean viewModelJavaNullViewModel = false;
            // viewModel.authCode
            androidx.databinding.ObservableField<java.lang.String> viewModelAuthCode = null;
            // viewModel
            ForgotPwdViewModel viewModel = mViewModel;
            // viewModel.authCode != null
            boolean viewModelAuthCodeSetViewModelAuthCode = false;


            // The text is dropped when the view model or its authCode field is null.
            viewModelJavaNullViewModel = (viewModel) != (null);
            if (viewModelJavaNullViewModel) {



                viewModelAuthCode = viewModel.getAuthCode();

                viewModelAuthCodeSetViewModelAuthCode = (viewModelAuthCode) != (null);
                if (viewModelAuthCodeSetViewModelAuthCode) {

                        viewModelAuthCode.set(authCodeGet);
                }
            }
        }
    };
    /**
     * Writes codeEdit's text into newPassword, the field that is bound to that view.
     */
    private InverseBindingListener codeEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            String newPasswordGet = TextViewBindingAdapter.getTextString(codeEdit);
            // viewModel != null
            boolean viewModelJavaNullViewModel = false;
            // viewModel.newPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
            // viewModel
            ForgotPwdViewModel viewModel = mViewModel;
            // viewModel.newPassword != null
            boolean viewModelNewPasswordSetViewModelNewPassword = false;


            // The text is dropped when the view model or its newPassword field is null.
            viewModelJavaNullViewModel = (viewModel) != (null);
            if (viewModelJavaNullViewModel) {



                viewModelNewPassword = viewModel.getNewPassword();

                viewModelNewPasswordSetViewModelNewPassword = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordSetViewModelNewPassword) {

                        viewModelNewPassword.set(newPasswordGet);
                }
            }
        }
    };
    /**
     * Writes passwordEdit's text into confirmPassword, the field that is bound to that view.
     */
    private InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            String confirmPasswordGet = TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel != null
            boolean viewModelJavaNullViewModel = false;
            // viewModel.confirmPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordSetViewModelConfirmPassword = false;
            // viewModel
            ForgotPwdViewModel viewModel = mViewModel;


            // The text is dropped when the view model or its confirmPassword field is null.
            viewModelJavaNullViewModel = (viewModel) != (null);
            if (viewModelJavaNullViewModel) {

                viewModelConfirmPassword = viewModel.getConfirmPassword();

                viewModelConfirmPasswordSetViewModelConfirmPassword = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordSetViewModelConfirmPassword) {

                        viewModelConfirmPassword.set(confirmPasswordGet);
                }
            }
        }
    };
}
