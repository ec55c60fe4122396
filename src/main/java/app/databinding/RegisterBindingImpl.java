/*
 * Two-way binds a registration form to a RegisterViewModel: five text fields and an agreement
 * check box mirror ObservableFields on the model, and four buttons forward clicks to a
 * RegisterClickHandler. From model to view, each ObservableField is registered in a local slot 0
 * to 5, and a change sets its own dirty bit. executeBindings then rereads only the fields whose
 * bit, or the viewModel or full-invalidation bit, is set. From view to model, the text watchers
 * and check listener attached on a full invalidation run InverseBindingListeners that write the
 * view's current value back into the same fields.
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
import com.cydabex.app.R;
import com.cydabex.app.ui.register.RegisterActivity;
import com.cydabex.app.ui.register.RegisterViewModel;
import callback.ClickHandler;

/**
 * Implements ClickHandler.ClickListener so that the four ClickHandler fields report into one
 * onClick, told apart by the id each was built with.
 */
public class RegisterBindingImpl extends RegisterBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Id-found views take slots 16, 22 and 23 of the 24-slot bindings array; every other slot is
     * filled from a binding tag in the layout.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.mToolbar, 16);
        VIEWS_WITH_IDS.put(R.id.descriptionGroup, 22);
        VIEWS_WITH_IDS.put(R.id.appName, 23);
    }

    @NonNull
    private final LinearLayoutCompat rootLayout;
    @NonNull
    private final LinearLayout innerLayout;
    @NonNull
    private final AppCompatImageButton backButton;
    /**
     * The five BottomBarBinding fields wrap included layouts in slots 17 to 21 and stay null when
     * that include is absent; nothing in this class reads them after construction.
     */
    @Nullable
    private final BottomBarBinding firstBinding;
    @NonNull
    private final LinearLayout secondLayout;
    @Nullable
    private final BottomBarBinding secondBinding;
    @NonNull
    private final AppCompatImageButton passwordToggle;
    @NonNull
    private final MaterialButton submitButton2;
    @NonNull
    private final EditText accountEdit;
    @NonNull
    private final LinearLayout accountLayout;
    @Nullable
    private final BottomBarBinding accountBinding;
    @NonNull
    private final EditText passwordEdit;
    @NonNull
    private final LinearLayout passwordLayout;
    @Nullable
    private final BottomBarBinding passwordBinding;
    @NonNull
    private final EditText codeEdit;
    @NonNull
    private final LinearLayout codeLayout;
    @Nullable
    private final BottomBarBinding codeBinding;
    @Nullable
    private final android.view.View.OnClickListener agreeClick;
    @Nullable
    private final android.view.View.OnClickListener submitClick;
    @Nullable
    private final android.view.View.OnClickListener backClick;
    @Nullable
    private final android.view.View.OnClickListener toggleClick;
    /**
     * Runs when the check box changes and copies isChecked into viewModel.getCheckState(). With no
     * model, or a null field, the user's choice stays only on the view and is not recorded.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of viewModel.getCheckState()
            boolean agreeBoxChecked = agreeBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCheckState() != null
            boolean viewModelGetCheckStateJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = RegisterBindingImpl.this.viewModel;
            // viewModel.getCheckState()
            ObservableField<Boolean> viewModelGetCheckState = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetCheckState = viewModel.getCheckState();

                viewModelGetCheckStateJavaLangObjectNull = (viewModelGetCheckState) != (null);
                if (viewModelGetCheckStateJavaLangObjectNull) {
                    // The boolean from isChecked is boxed here, so the field never receives null
                    // from the view side.
                    viewModelGetCheckState.set(agreeBoxChecked);
                }
            }
        }
    };
    /**
     * Each text listener follows the same pattern for one view: read its text through
     * TextViewBindingAdapter.getTextString and set it into the matching field, skipping a null
     * model or field. Setting the field notifies onFieldChange, which schedules the model-to-view
     * pass for that field.
     */
    private InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of viewModel.getAccountEdit()
            java.lang.String accountEditText = TextViewBindingAdapter.getTextString(accountEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAccountEdit() != null
            boolean viewModelGetAccountEditJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = RegisterBindingImpl.this.viewModel;
            // viewModel.getAccountEdit()
            ObservableField<java.lang.String> viewModelGetAccountEdit = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetAccountEdit = viewModel.getAccountEdit();

                viewModelGetAccountEditJavaLangObjectNull = (viewModelGetAccountEdit) != (null);
                if (viewModelGetAccountEditJavaLangObjectNull) {
                    viewModelGetAccountEdit.set(accountEditText);
                }
            }
        }
    };
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of viewModel.getPasswordEdit()
            java.lang.String passwordEditText = TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPasswordEdit() != null
            boolean viewModelGetPasswordEditJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = RegisterBindingImpl.this.viewModel;
            // viewModel.getPasswordEdit()
            ObservableField<java.lang.String> viewModelGetPasswordEdit = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetPasswordEdit = viewModel.getPasswordEdit();

                viewModelGetPasswordEditJavaLangObjectNull = (viewModelGetPasswordEdit) != (null);
                if (viewModelGetPasswordEditJavaLangObjectNull) {
                    viewModelGetPasswordEdit.set(passwordEditText);
                }
            }
        }
    };
    private InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of viewModel.getCodeEdit()
            java.lang.String codeEditText = TextViewBindingAdapter.getTextString(codeEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCodeEdit() != null
            boolean viewModelGetCodeEditJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = RegisterBindingImpl.this.viewModel;
            // viewModel.getCodeEdit()
            ObservableField<java.lang.String> viewModelGetCodeEdit = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetCodeEdit = viewModel.getCodeEdit();

                viewModelGetCodeEditJavaLangObjectNull = (viewModelGetCodeEdit) != (null);
                if (viewModelGetCodeEditJavaLangObjectNull) {
                    viewModelGetCodeEdit.set(codeEditText);
                }
            }
        }
    };
    /**
     * phoneInput and codeInput come from the base class rather than this one, yet feed
     * getPhoneEdit and getCodeInput in the same way.
     */
    private InverseBindingListener fourthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of viewModel.getPhoneEdit()
            java.lang.String phoneInputText = TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPhoneEdit() != null
            boolean viewModelGetPhoneEditJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = RegisterBindingImpl.this.viewModel;
            // viewModel.getPhoneEdit()
            ObservableField<java.lang.String> viewModelGetPhoneEdit = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetPhoneEdit = viewModel.getPhoneEdit();

                viewModelGetPhoneEditJavaLangObjectNull = (viewModelGetPhoneEdit) != (null);
                if (viewModelGetPhoneEditJavaLangObjectNull) {
                    viewModelGetPhoneEdit.set(phoneInputText);
                }
            }
        }
    };
    private InverseBindingListener fifthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of viewModel.getCodeInput()
            java.lang.String codeInputText = TextViewBindingAdapter.getTextString(codeInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCodeInput() != null
            boolean viewModelGetCodeInputJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = RegisterBindingImpl.this.viewModel;
            // viewModel.getCodeInput()
            ObservableField<java.lang.String> viewModelGetCodeInput = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetCodeInput = viewModel.getCodeInput();

                viewModelGetCodeInputJavaLangObjectNull = (viewModelGetCodeInput) != (null);
                if (viewModelGetCodeInputJavaLangObjectNull) {
                    viewModelGetCodeInput.set(codeInputText);
                }
            }
        }
    };
    /**
     * Bits: 0x1 codeInput, 0x2 phoneEdit, 0x4 codeEdit, 0x8 passwordEdit, 0x10 accountEdit and
     * 0x20 checkState (one per local slot 0 to 5), then 0x40 proxyClick, 0x80 viewModel and 0x100
     * full invalidation. The initial -1 is replaced by 0x100 in the constructor.
     */
    private long dirtyFlags = -1;

    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 24 slots, covering indices 0 to 23 as read by the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields match updateRegistration slots 0 to 5. The base receives the id-found
        // views in slots 23 and 22, the tagged views in slots 14, 9, 12 and 7, and the toolbar
        // include in slot 16, which is bound only when present.
        super(bindingComponent, root, 6, (TextView) bindings[23],
                (CheckBox) bindings[14],
                (LinearLayout) bindings[22],
                (EditText) bindings[9],
                (EditText) bindings[12],
                (MaterialButton) bindings[7],
                bindings[16] != null
                        ? TitleBarBinding.bind((View) bindings[16])
                        : null);
        // Binding tags are cleared once mapped, including those on the base-class views agreeBox,
        // phoneInput, codeInput and submitButton.
        this.agreeBox.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.backButton = (AppCompatImageButton) bindings[10];
        this.backButton.setTag(null);
        this.firstBinding = (bindings[17] != null) ? BottomBarBinding.bind((View) bindings[17]) : null;
        this.secondLayout = (LinearLayout) bindings[11];
        this.secondLayout.setTag(null);
        this.secondBinding = (bindings[21] != null) ? BottomBarBinding.bind((View) bindings[21]) : null;
        this.passwordToggle = (AppCompatImageButton) bindings[13];
        this.passwordToggle.setTag(null);
        this.submitButton2 = (MaterialButton) bindings[15];
        this.submitButton2.setTag(null);
        this.accountEdit = (EditText) bindings[2];
        this.accountEdit.setTag(null);
        this.accountLayout = (LinearLayout) bindings[3];
        this.accountLayout.setTag(null);
        this.accountBinding = (bindings[18] != null) ? BottomBarBinding.bind((View) bindings[18]) : null;
        this.passwordEdit = (EditText) bindings[4];
        this.passwordEdit.setTag(null);
        this.passwordLayout = (LinearLayout) bindings[5];
        this.passwordLayout.setTag(null);
        this.passwordBinding = (bindings[19] != null) ? BottomBarBinding.bind((View) bindings[19]) : null;
        this.codeEdit = (EditText) bindings[6];
        this.codeEdit.setTag(null);
        this.codeLayout = (LinearLayout) bindings[8];
        this.codeLayout.setTag(null);
        this.codeBinding = (bindings[20] != null) ? BottomBarBinding.bind((View) bindings[20]) : null;
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Each number is the onClick case for that listener: agreeClick 1, backClick 2,
        // toggleClick 3, submitClick 4.
        this.agreeClick = new ClickHandler(this, 1);
        this.submitClick = new ClickHandler(this, 4);
        this.backClick = new ClickHandler(this, 2);
        this.toggleClick = new ClickHandler(this, 3);
        // Forces the first pass to read all six fields and attach every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 appears in every mask of executeBindings, so this one bit forces all reads,
            // view updates and listener setup; plain assignment also replaces the initial -1.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including 0x40, which executeBindings never tests but
            // still clears.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Id 1 goes to the click handler and id 17 to the view model; other ids return false, and
        // a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setProxyClick((RegisterActivity.RegisterClickHandler) value);
        } else if (17 == variableId) {
            setViewModel((RegisterViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable RegisterActivity.RegisterClickHandler ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized (this) {
            // 0x40 is outside every mask in executeBindings; it only forces a pass, since onClick
            // reads proxyClick when each click arrives.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x80 is in each field's mask, so swapping the model rereads all six fields and moves
            // every registration to the new model's observables. A null model unregisters them all
            // and passes null text and false to the adapters.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from registered slot i to onChangeFieldi, with slots as assigned in
        // executeBindings: 0 codeInput, 1 phoneEdit, 2 codeEdit, 3 passwordEdit, 4 accountEdit, 5
        // checkState. Returning true asks the base to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeField0((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeField1((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeField2((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeField3((ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeField4((ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeField5((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeField0(ObservableField<java.lang.String> ViewModelGetCodeInput, int fieldId) {
        // Only a notification with field id 0 marks this slot's bit; any other id returns false
        // and requests nothing. The five methods below repeat this with bits 0x2 to 0x20.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField1(ObservableField<java.lang.String> ViewModelGetPhoneEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField2(ObservableField<java.lang.String> ViewModelGetCodeEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField3(ObservableField<java.lang.String> ViewModelGetPasswordEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField4(ObservableField<java.lang.String> ViewModelGetAccountEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField5(ObservableField<java.lang.Boolean> ViewModelGetCheckState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; bits set by a change arriving during this pass
            // wait for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelGetCodeInputGet = null;
        java.lang.String viewModelGetPhoneEditGet = null;
        java.lang.String viewModelGetCodeEditGet = null;
        java.lang.String viewModelGetPasswordEditGet = null;
        java.lang.String viewModelGetAccountEditGet = null;
        boolean viewModelGetCheckStateGet = false;
        RegisterViewModel viewModel = this.viewModel;

        // 0x1bf is every bit except 0x40, so the reads are skipped entirely when only proxyClick
        // changed.
        if ((dirtyFlags & 0x1bfL) != 0) {

            // Each field's mask is its own bit plus 0x80 and 0x100. For example, typing in
            // accountEdit ends with flags 0x10: 0x10 & 0x181 is zero while 0x10 & 0x190 is
            // nonzero, so only the account field is reread and only accountEdit's text is set
            // below.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.getCodeInput()
                    ObservableField<java.lang.String> viewModelGetCodeInput = viewModel != null ? viewModel.getCodeInput() : null;
                    // Registering on every read moves the change listener to whatever field the
                    // current model returns and releases the previous one; a null field just
                    // unregisters the slot.
                    updateRegistration(0, viewModelGetCodeInput);

                    if (viewModelGetCodeInput != null) {
                        // read viewModel.getCodeInput().get()
                        viewModelGetCodeInputGet = viewModelGetCodeInput.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    // read viewModel.getPhoneEdit()
                    ObservableField<java.lang.String> viewModelGetPhoneEdit = viewModel != null ? viewModel.getPhoneEdit() : null;
                    updateRegistration(1, viewModelGetPhoneEdit);

                    if (viewModelGetPhoneEdit != null) {
                        // read viewModel.getPhoneEdit().get()
                        viewModelGetPhoneEditGet = viewModelGetPhoneEdit.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    // read viewModel.getCodeEdit()
                    ObservableField<java.lang.String> viewModelGetCodeEdit = viewModel != null ? viewModel.getCodeEdit() : null;
                    updateRegistration(2, viewModelGetCodeEdit);

                    if (viewModelGetCodeEdit != null) {
                        // read viewModel.getCodeEdit().get()
                        viewModelGetCodeEditGet = viewModelGetCodeEdit.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    // read viewModel.getPasswordEdit()
                    ObservableField<java.lang.String> viewModelGetPasswordEdit = viewModel != null ? viewModel.getPasswordEdit() : null;
                    updateRegistration(3, viewModelGetPasswordEdit);

                    if (viewModelGetPasswordEdit != null) {
                        // read viewModel.getPasswordEdit().get()
                        viewModelGetPasswordEditGet = viewModelGetPasswordEdit.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read viewModel.getAccountEdit()
                    ObservableField<java.lang.String> viewModelGetAccountEdit = viewModel != null ? viewModel.getAccountEdit() : null;
                    updateRegistration(4, viewModelGetAccountEdit);

                    if (viewModelGetAccountEdit != null) {
                        // read viewModel.getAccountEdit().get()
                        viewModelGetAccountEditGet = viewModelGetAccountEdit.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read viewModel.getCheckState()
                    ObservableField<java.lang.Boolean> viewModelGetCheckState = viewModel != null ? viewModel.getCheckState() : null;
                    updateRegistration(5, viewModelGetCheckState);

                // read safeUnbox(viewModel.getCheckState().get())
                viewModelGetCheckStateGet = ViewDataBinding.safeUnbox(viewModelGetCheckState != null ? viewModelGetCheckState.get() : null);
            }
        }
        // The library's setChecked does nothing when the state already matches, so a value written
        // back by checkedListener does not toggle the box again.
        if ((dirtyFlags & 0x1a0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeBox, viewModelGetCheckStateGet);
        }
        // Listeners go on only on a full invalidation. Each watcher passes null for the three
        // plain text callbacks and supplies only the InverseBindingListener for the write-back.
        // backClick goes to backButton, toggleClick to passwordToggle, submitClick to
        // submitButton2 and agreeClick to submitButton.
        if ((dirtyFlags & 0x100L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.agreeBox, null, checkedListener);
            this.backButton.setOnClickListener(backClick);
            this.passwordToggle.setOnClickListener(toggleClick);
            this.submitButton2.setOnClickListener(submitClick);
            // accountEdit writes back through firstTextListener, passwordEdit through the second,
            // codeEdit the third, phoneInput the fourth and codeInput the fifth.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fifthTextListener);
            this.submitButton.setOnClickListener(agreeClick);
        }
        // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged, so
        // the value a watcher just wrote back does not reset the text or cursor while the user
        // types.
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.accountEdit, viewModelGetAccountEditGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelGetPasswordEditGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.codeEdit, viewModelGetCodeEditGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelGetPhoneEditGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelGetCodeInputGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Each case copies proxyClick into a local once and does nothing when no handler is set;
        // none of the cases reads the model.
        switch (sourceId) {
            case 1: {
                // submitButton (binding_7) is the send-code button: sendAuthCode counts down on it.
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick
                RegisterActivity.RegisterClickHandler proxyClick = this.proxyClick;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.sendAuthCode();
                }
                break;
            }
            case 2: {
                // proxyClick
                RegisterActivity.RegisterClickHandler proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.togglePasswordVisibility();
                }
                break;
            }
            case 3: {
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick
                RegisterActivity.RegisterClickHandler proxyClick = this.proxyClick;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.toggleConfirmVisibility();
                }
                break;
            }
            // Case 4 comes from submitButton2 through submitClick.
            case 4: {
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick
                RegisterActivity.RegisterClickHandler proxyClick = this.proxyClick;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.submitRegister();
                }
                break;
            }
        }
    }
}
