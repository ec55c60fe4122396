/*
 * Binds a form with two password EditTexts and three buttons to a ForgotPayPwdViewModel and a
 * PayPwdActions handler. Text flows both ways: executeBindings copies newPwd and confirmPwd from
 * the view model into the edits, and two InverseBindingListeners copy user edits back into those
 * ObservableFields. Setters and field-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears the bits under the lock and redraws only the
 * parts they cover. Clicks pass through ClickHandler ids 1 to 3 into _internalCallbackOnClick,
 * which reads the handler at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickHandler;
import com.cydabex.app.R;

public class ActivityForgotPayPwdBinding extends ForgotPayPwdBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the toolbar found by id at slot 8 of the bindings array, where the constructor
        // wraps it with TitleBarBinding.bind.
        sViewsWithIds.put(R.id.mToolbar, 8);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final android.widget.LinearLayout cancelRow;
    @Nullable
    private final app.databinding.RootViewBinding cancelIncluded;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    private final android.widget.LinearLayout submitRow;
    @Nullable
    private final app.databinding.RootViewBinding submitIncluded;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton eyeButton;
    @NonNull
    private final com.google.android.material.button.MaterialButton submitButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener backClick;
    @Nullable
    private final android.view.View.OnClickListener eyeClick;
    @Nullable
    private final android.view.View.OnClickListener submitClick;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs when mPasswordEdit's text changes, once executeBindings has installed it through
        // setTextWatcher, and writes that text into viewModel.newPwd; if the view model or its
        // field is null, the edit is not stored anywhere.
        @Override
        public void onChange() {

            // Inverse of viewModel.newPwd.get()
            java.lang.String newPwd = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mPasswordEdit);
            // viewModel
            com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelNewPwdJavaLangObjectNull = false;
            viewModelNewPwdJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNewPwdJavaLangObjectNull) {
                // viewModel.newPwd
                androidx.databinding.ObservableField<java.lang.String> viewModelNewPwd = null;
                viewModelNewPwd = viewModel.getNewPwd();

                boolean viewModelNewPwdJavaLangObjectNull1 = false;
                viewModelNewPwdJavaLangObjectNull1 = (viewModelNewPwd) != (null);
                if (viewModelNewPwdJavaLangObjectNull1) {




                    // Setting the ObservableField fires its callback, which arrives in
                    // onFieldChange as local field 1 and sets bit 0x2, so the next pass sends the
                    // same text back through setText; TextViewBindingAdapter.setText skips text
                    // equal to what is shown, which ends the loop.
                    viewModelNewPwd.set(((java.lang.String) (newPwd)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener pwdWatcher = new androidx.databinding.InverseBindingListener() {
        // Same path for mConfirmEdit: its text goes into viewModel.confirmPwd, which is registered
        // as local field 0 and sets bit 0x1 when it changes.
        @Override
        public void onChange() {

            // Inverse of viewModel.confirmPwd.get()
            java.lang.String confirmPwd = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mConfirmEdit);
            // viewModel
            com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelConfirmPwdJavaLangObjectNull = false;
            viewModelConfirmPwdJavaLangObjectNull = (viewModel) != (null);
            if (viewModelConfirmPwdJavaLangObjectNull) {
                // viewModel.confirmPwd
                androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPwd = null;
                viewModelConfirmPwd = viewModel.getConfirmPwd();

                boolean viewModelConfirmPwdJavaLangObjectNull1 = false;
                viewModelConfirmPwdJavaLangObjectNull1 = (viewModelConfirmPwd) != (null);
                if (viewModelConfirmPwdJavaLangObjectNull1) {




                    viewModelConfirmPwd.set(((java.lang.String) (confirmPwd)));
                }
            }
        }
    };

    public ActivityForgotPayPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 11 views indexed by binding slot; the private
        // constructor reads slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityForgotPayPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register, matching local ids 0
        // and 1 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[5]
                , bindings[8] != null ? app.databinding.TitleBarBinding.bind((View) bindings[8]) : null
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each bound view's tag is cleared once the view has been taken from the array.
        this.rootLayout.setTag(null);
        this.cancelRow = (android.widget.LinearLayout) bindings[1];
        this.cancelRow.setTag(null);
        this.cancelIncluded = bindings[9] != null ? app.databinding.RootViewBinding.bind((View) bindings[9]) : null;
        this.backButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[3];
        this.backButton.setTag(null);
        this.submitRow = (android.widget.LinearLayout) bindings[4];
        this.submitRow.setTag(null);
        this.submitIncluded = bindings[10] != null ? app.databinding.RootViewBinding.bind((View) bindings[10]) : null;
        this.eyeButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[6];
        this.eyeButton.setTag(null);
        this.submitButton = (com.google.android.material.button.MaterialButton) bindings[7];
        this.submitButton.setTag(null);
        this.mPasswordEdit.setTag(null);
        this.mConfirmEdit.setTag(null);
        setRootTag(root);
        // listeners
        backClick = new ClickHandler(this, 1);
        eyeClick = new ClickHandler(this, 2);
        submitClick = new ClickHandler(this, 3);
        // Sets flag 0x10 so that the first executeBindings installs the listeners and text
        // watchers and fills both edits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone is inside every mask executeBindings
            // tests (0x1b, 0x1a, 0x19 and 0x10), so one bit forces a full pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do; only executeBindings clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id: 1 goes to setClickHandler and 17 to setViewModel. Any other
     * id is ignored and reported with false. A value of the wrong type for a matching id fails at
     * the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickHandler((com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdActivity.PayPwdActions) variable);
        } else if (17 == variableId) {
            setViewModel((com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdActivity.PayPwdActions ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x4. The handler is read from mClickHandler
            // when a click arrives, so a new handler takes effect on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is inside both 0x1a and 0x19, so a new view model re-reads both fields,
            // moves both registrations and refreshes both edits.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onPwdFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onConfirmFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onPwdFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPwd, int fieldId) {
        // fieldId 0 is the all-properties id that ObservableField reports from set. It sets bit
        // 0x1, which the flag table assigns to confirmPwd, the field held in local slot 0.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onConfirmFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPwd, int fieldId) {
        // Sets bit 0x2, which the flag table assigns to newPwd, the field held in local slot 1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdViewModel viewModel = mViewModel;
        java.lang.String viewModelNewPwdGet = null;
        java.lang.String viewModelConfirmPwdGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPwd = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPwd = null;

        // 0x1b is the union of the two text masks below, so when only bit 0x4 is set, neither
        // field is read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x1a means newPwd changed (0x2), the view model was replaced (0x8) or everything was
            // invalidated (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.newPwd
                    viewModelNewPwd = viewModel.getNewPwd();
                }
                // Registers newPwd as local field 1 and replaces any earlier field in that slot;
                // with a null view model the null argument just drops the old registration.
                updateRegistration(1, viewModelNewPwd);


                // A null view model or field leaves the text null for the setText below.
                if (viewModelNewPwd != null) {
                    // read viewModel.newPwd.get()
                    viewModelNewPwdGet = viewModelNewPwd.get();
                }
            }

            // 0x19 means confirmPwd changed (0x1), the view model was replaced (0x8) or everything
            // was invalidated (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmPwd
                    viewModelConfirmPwd = viewModel.getConfirmPwd();
                }
                // Registers confirmPwd as local field 0 under the same replace-or-drop rule.
                updateRegistration(0, viewModelConfirmPwd);


                if (viewModelConfirmPwd != null) {
                    // read viewModel.confirmPwd.get()
                    viewModelConfirmPwdGet = viewModelConfirmPwd.get();
                }
            }
        }
        // Listeners and watchers are attached only on a full invalidation, such as the one the
        // constructor starts, and stay attached afterwards.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(backClick);
            this.eyeButton.setOnClickListener(eyeClick);
            this.submitButton.setOnClickListener(submitClick);
            // Only the last argument is set, so nameWatcher hears every text change and gives the
            // reverse path from mPasswordEdit into newPwd.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mPasswordEdit, null, null, null, nameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mConfirmEdit, null, null, null, pwdWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: the user types "a", nameWatcher sets newPwd to "a", bit 0x2 triggers this
            // line, and setText finds "a" already shown and changes nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPasswordEdit, viewModelNewPwdGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mConfirmEdit, viewModelConfirmPwdGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the integer given to the ClickHandler in the constructor. An id outside 1 to
        // 3 is ignored, and a null handler makes the click do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // ClickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // ClickHandler.toggleNewPwdVisibility()
                // ClickHandler
                com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdActivity.PayPwdActions clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // Source 1 is the listener on backButton.
                    clickHandler.toggleNewPwdVisibility();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ClickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // ClickHandler.toggleConfirmPwdVisibility()
                // ClickHandler
                com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdActivity.PayPwdActions clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // Source 2 is the listener on eyeButton.
                    clickHandler.toggleConfirmPwdVisibility();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ClickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // ClickHandler.submit()
                // ClickHandler
                com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdActivity.PayPwdActions clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // Source 3 is the listener on submitButton.
                    clickHandler.submit();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.confirmPwd
        flag 1 (0x2L): viewModel.newPwd
        flag 2 (0x4L): ClickHandler
        flag 3 (0x8L): ViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
