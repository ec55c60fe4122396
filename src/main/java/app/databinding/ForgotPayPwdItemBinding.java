/*
 * Concrete subclass of EditInfoBinding. It maps six view slots under a root and passes five of
 * them up: two edit texts, a button, a text view, and a title bar that is bound only when its view
 * exists. The root layout in slot 0 stays here. No variable is stored and no data is bound:
 * executeBindings only clears the dirty flag, so the views keep what the layout itself defines.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

public class ForgotPayPwdItemBinding extends EditInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view ID to an index in the array that mapBindings returns. Two entries
        // use IDs from imported R classes rather than numeric literals.
        sViewsWithIds.put(2131231007, 5);
        sViewsWithIds.put(2131231317, 4);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131231542, 1);
        sViewsWithIds.put(com.bun.miitmdid.R.id.content, 3);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mRootLayout;
    private long mDirtyFlags = -1L;

    public ForgotPayPwdItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, match the highest index (5) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ForgotPayPwdItemBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Slot 1 becomes a TitleBarBinding only when mapBindings found that view; otherwise null
        // is passed up.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[2]
                , bindings[1] != null ? TitleBarBinding.bind((android.view.View) bindings[1]) : null
        );
        // Slot 0 is the root layout, which has no table entry; its tag is cleared like the others
        // before setRootTag runs.
        this.mRootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses. It keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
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
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, because there is no variable to apply to the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
