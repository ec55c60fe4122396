/*
 * Data-binding implementation of TabPagerBinding for the home tab layout. The constructor resolves
 * nine view slots with mapBindings and passes five views found by id to TabPagerBinding. It also
 * keeps the root and an inner layout, and binds two included layouts with IncludeViewBinding when
 * they are present. No expressions are bound: the tab model setter only stores its value, and
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeTabBinding extends TabPagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 8 are found by id, while slots 0 to 3 come from binding tags. The ids for
        // slots 4 and 5 are the ones MainPagerBinding binds as its MagicIndicator and ViewPager2.
        sViewsWithIds.put(2131231486, 4);
        sViewsWithIds.put(2131231658, 5);
        sViewsWithIds.put(2131231400, 6);
        sViewsWithIds.put(2131230818, 7);
        sViewsWithIds.put(2131231563, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat containerLayout2;
    @Nullable
    private final IncludeViewBinding mboundView11;
    @Nullable
    private final IncludeViewBinding mboundView12;

    public HomeTabBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.containerLayout2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.containerLayout2.setTag(null);
        // Each included layout is bound only when mapBindings filled its slot. Otherwise the field
        // stays null, which its @Nullable allows.
        this.mboundView11 = bindings[2] != null ? IncludeViewBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView12 = bindings[3] != null ? IncludeViewBinding.bind((android.view.View) bindings[3]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 only marks a pass as pending, because executeBindings reads no bits.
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
        // Variable id 1 is the only one accepted, and every other id returns false.
        if (1 == variableId) {
            setTabModel((app.ui.home.HomeFragment.BindingCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabModel(@Nullable app.ui.home.HomeFragment.BindingCallback TabModel) {
        // Stored without setting a dirty bit or requesting a rebind, because executeBindings reads
        // nothing from it.
        this.mTabModel = TabModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
