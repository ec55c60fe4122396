/*
 * Binds the company search layout: mapBindings gathers its views into a ten-slot array, the
 * constructor passes the typed views to the superclass and keeps the header and submit button
 * itself, and two ClickHandler objects with source ids 1 and 2 send clicks back into onClick.
 * mDirtyFlags records what must be re-applied: setActivity sets 0x1 and invalidateAll sets 0x2.
 * executeBindings attaches the click listeners only when 0x2 is pending. onClick reads mActivity
 * at click time, so a handler set later takes effect without re-attaching listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import r7.ClickHandler;

public class CompanySearchBindingImpl extends CompanySearchBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 9 of the bindings array; slots 0 to 2 hold the views whose tags
     * the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131231542, 3);
        sViewsWithIds.put(2131231135, 4);
        sViewsWithIds.put(2131231361, 5);
        sViewsWithIds.put(2131231330, 6);
        sViewsWithIds.put(2131231258, 7);
        sViewsWithIds.put(2131231102, 8);
        sViewsWithIds.put(2131230997, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat header;
    @NonNull
    private final com.google.android.material.button.MaterialButton submitButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;

    public CompanySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, one slot for each index from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CompanySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, so onFieldChange has nothing to track; if slot 3 is
        // empty the included title bar binding is passed as null.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (bindings[3] != null) ? TitleBarBinding.bind((android.view.View) bindings[3]) : null
            );
        // Clears the tag that mapBindings used to find the view, so it no longer carries a binding
        // marker.
        this.search.setTag(null);
        this.header = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.header.setTag(null);
        this.submitButton = (com.google.android.material.button.MaterialButton) bindings[1];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new ClickHandler(this, 2);
        firstClickListener = new ClickHandler(this, 1);
        // Runs last so the first executeBindings sees the 0x2 bit and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops a pending 0x1 bit; executeBindings tests
                // only 0x2.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the activity click handler; any other id is reported as not set.
        if (1 == variableId) {
            setActivity((com.cydabex.app.ui.company.CompanySearchActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.cydabex.app.ui.company.CompanySearchActivity.ClickHandler Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings never tests this bit, so setting the handler does not re-attach
            // listeners; onClick picks up the new value directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes made during the pass stay
            // pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.search.setOnClickListener(secondClickListener);
            this.submitButton.setOnClickListener(firstClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Reads the field once so the null check and the call use the same reference; a
                // click with no handler set does nothing.
                com.cydabex.app.ui.company.CompanySearchActivity.ClickHandler activity = mActivity;
                if (activity != null) {
                    activity.submitSearch();
                }
                break;
            }
            case 2: {
                com.cydabex.app.ui.company.CompanySearchActivity.ClickHandler activity = mActivity;
                if (activity != null) {
                    activity.submitCleaner();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
