/*
 * Binds the margin screen: it maps 14 view slots, wires the cancel and confirm buttons to a
 * MarginActivity.ProxyClick, and keeps etMarginTop in two-way sync with the view model's amount
 * field. One long of dirty flags records what changed: 0x1 is the observed amount, 0x2 the proxy,
 * 0x4 the view model and 0x8 a full invalidation. executeBindings snapshots and clears the flags
 * under the lock. On 0x1, 0x4 or 0x8 it re-reads and re-registers amount, and only on 0x8 it
 * attaches listeners and the text watcher. User edits flow back through textChangedListener into
 * amount.set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cydabex.app.R;
import com.cydabex.app.ui.margin.MarginActivity;
import com.cydabex.app.ui.margin.MarginViewModel;

import callback.ClickHandler;

/**
 * Implements ClickHandler.ClickListener so the ClickHandler instances built in the constructor
 * forward each click to onClick with their own id.
 */
public class MarginBinding extends MarginActivityBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Both click listeners are created once in the constructor and attached to the buttons during
     * the first full binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat bottomLayout;
    @Nullable
    private final RootViewBinding extraInclude;
    @Nullable
    private final RootViewBinding footerInclude;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat middleLayout;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @Nullable
    private final RootViewBinding titleInclude;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textChangedListener;
    // State
    private long dirtyFlags;

    static {
        sIncludes = null;
        // sIncludes is null; sViewsWithIds maps four ids that carry no binding tag to array slots
        // 7, 11, 12 and 13, which is why mapBindings is asked for 14 slots (highest index plus
        // one).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mToolbar, 7);
        sViewsWithIds.put(R.id.title_view, 11);
        sViewsWithIds.put(R.id.tips_view, 12);
        sViewsWithIds.put(R.id.hint_view, 13);
    }

    public MarginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MarginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding watches: the amount field
        // registered at local slot 0. The toolbar at slot 7 is bound only when the view was found.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[13]
                , bindings[7] != null ? ToolbarBinding.bind((android.view.View) bindings[7]) : null
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[12]
        );
        // Runs after the user edits etMarginTop, through the watcher attached in executeBindings.
        // It copies the current text into viewModel.amount and does nothing if the view model or
        // its amount is null. The set then fires onFieldChange, and the rebind that follows calls
        // TextViewBindingAdapter.setText, which skips unchanged text, so the echo does not loop.
        this.textChangedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String marginTopMarginActivityGetTextString = TextViewBindingAdapter.getTextString(etMarginTop);
                MarginViewModel viewModel = MarginBinding.this.viewModel;
                // viewModel != null
                boolean viewModelAmountJavaLangObjectNull = false;
                viewModelAmountJavaLangObjectNull = (viewModel) != (null);
                if (viewModelAmountJavaLangObjectNull) {
                    ObservableField<String> viewModelAmount = viewModel.getAmount();
                    // viewModel.amount != null
                    boolean viewModelAmountJavaLangObjectNull1 = false;
                    viewModelAmountJavaLangObjectNull1 = (viewModelAmount) != (null);
                    if (viewModelAmountJavaLangObjectNull1) {
                        // viewModel.amount.set(text)
                        viewModelAmount.set(marginTopMarginActivityGetTextString);
                    }
                }
            }
        };
        // All bits are set first, then invalidateAll right below narrows the flags to 0x8.
        this.dirtyFlags = -1L;
        this.btnConfirm.setTag(null);
        this.btnCancel.setTag(null);
        this.containerMargin.setTag(null);
        this.etMarginTop.setTag(null);
        // The three LinearLayoutCompat sections are kept only as private fields. The
        // RootViewBinding includes at slots 8, 9 and 10 are bound only when their views exist.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.rootLayout.setTag(null);
        this.titleInclude = bindings[8] != null ? RootViewBinding.bind((android.view.View) bindings[8]) : null;
        this.middleLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.middleLayout.setTag(null);
        this.footerInclude = bindings[9] != null ? RootViewBinding.bind((android.view.View) bindings[9]) : null;
        this.bottomLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.bottomLayout.setTag(null);
        this.extraInclude = bindings[10] != null ? RootViewBinding.bind((android.view.View) bindings[10]) : null;
        setRootTag(root);
        // listeners
        backClickListener = new ClickHandler(this, 1);
        confirmClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping other pending bits. This is harmless because 0x8
            // falls in the 0xd mask, so amount is re-read anyway.
            dirtyFlags = 8;
        }
        F();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 17 match the ids this class passes to notifyPropertyChanged. Any other id
        // returns false so the caller knows the variable is not part of this layout.
        if (1 == variableId) {
            setProxyClick((MarginActivity.ProxyClick) variable);
        } else if (17 == variableId) {
            setViewModel((MarginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the amount ObservableField registered by updateRegistration(0, ...); no
        // other slot exists.
        switch (localFieldId) {
            case 0:
                return onChangeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeField(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        // ObservableField.set notifies with property id 0, so each change to amount lands here and
        // sets flag 0x1 for the next pass.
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
    public void setProxyClick(@Nullable MarginActivity.ProxyClick ProxyClick) {
        // No block in executeBindings tests 0x2 alone. The click listeners read proxyClick at
        // click time, so a new proxy takes effect without reattaching them.
        this.proxyClick = ProxyClick;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.F();
    }
    @Override
    public void setViewModel(@Nullable MarginViewModel ViewModel) {
        // Flag 0x4 makes the next pass fetch amount from the new model and move the registration
        // from the old field to it.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.F();
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared in one locked step, so a setter running
        // concurrently marks work for a later pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelAmountGet = null;
        MarginViewModel viewModel = this.viewModel;
        // viewModel.amount
        androidx.databinding.ObservableField<java.lang.String> viewModelAmount = null;

        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelAmount = viewModel.getAmount();
            }
            // Called even with null, which unregisters any amount field watched before, e.g. after
            // setViewModel(null).
            this.updateRegistration(0, viewModelAmount);

            if (viewModelAmount != null) {
                // read viewModel.amount.get()
                viewModelAmountGet = viewModelAmount.get();
            }
        }
        // Listeners and the text watcher are attached only on a full invalidation, i.e. once after
        // construction or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnConfirm.setOnClickListener(confirmClickListener);
            this.btnCancel.setOnClickListener(backClickListener);
            // Only the after-change inverse listener is supplied; the before- and on-change hooks
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMarginTop, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, textChangedListener);
        }
        // viewModelAmountGet is still null when there is no view model or amount, which leaves or
        // clears the field empty.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMarginTop, viewModelAmountGet);
        }
    }

    @Override
    public final void onClick(int _internalCallbackId, android.view.View _internalCallbackArg0) {
        // With no proxy set, either click does nothing.
        switch(_internalCallbackId) {
            case 1: {
                MarginActivity.ProxyClick proxyClick = this.proxyClick;
                if (proxyClick != null) {
                    proxyClick.onWithdrawClick();
                }
                break;
            }
            case 2: {
                MarginActivity.ProxyClick proxyClick = this.proxyClick;
                if (proxyClick != null) {
                    proxyClick.onAddMarginClick();
                }
                break;
            }
        }

    }
}
