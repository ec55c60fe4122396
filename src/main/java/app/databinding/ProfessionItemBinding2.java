/*
 * Concrete subclass of ProfessionItemBinding with two view slots: the button in slot 1 goes to the
 * superclass and the root layout in slot 0 stays here. setVariable accepts variable id 12 and
 * hands the value to setProfession, which stores it in the profession field. That setter sets no
 * dirty bit and requests no rebind, and executeBindings only clears the flags, so no view is
 * updated from the profession here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydabex.app.data.bean.UserProfession;

public class ProfessionItemBinding2 extends ProfessionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The single mapped ID goes to slot 1, the button cast in the private constructor.
        sViewsWithIds.put(2131231280, 1);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mRootLayout;
    private long mDirtyFlags = -1L;

    public ProfessionItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root layout and 1 for the mapped button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProfessionItemBinding2(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
        );
        this.mRootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root layout is slot 0. Its tag is cleared before setRootTag puts this binding on the
        // root view.
        this.mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag set here. hasPendingBindings reports it until executeBindings
            // clears it.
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
        // Any id other than 12 returns false, so the caller knows the value was not taken. A value
        // for id 12 that is not a UserProfession throws ClassCastException at the cast.
        if (12 == variableId) {
            setProfession((com.cydabex.app.data.bean.UserProfession) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfession(@Nullable UserProfession Profession) {
        this.profession = Profession;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change is
        // never handled.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
