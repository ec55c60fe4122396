/*
 * A concrete footer-bar binding that only locates its views. It has no variables and no observed
 * fields, so a binding pass just clears the pending flag. The id table places four views in slots
 * 1 to 4 of a five-slot array, slot 0 being the root, and the constructor hands those slots to
 * FooterBarBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bun.miitmdid.R;

public class FooterBarBindingImpl extends FooterBarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to its slot in the bindings array; the slot numbers match the
        // casts in the private constructor.
        sViewsWithIds.put(2131231542, 1);
        sViewsWithIds.put(2131231671, 2);
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(2131231586, 4);
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * Starts at -1 so the binding counts as pending before the first pass.
     */
    private long dirtyFlags = -1L;

    public FooterBarBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; it only keeps hasPendingBindings true until
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only the pending flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private FooterBarBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
            super(component, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which does nothing but clear the flag.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is no change to handle.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, because this layout declares no
        // variables to set.
        boolean variableSet = true;
        return variableSet;
    }
}
