/*
 * Shows one UserProfession as three texts: the creation time and the margin go through
 * MineBindingAdapter, and the up name goes through a plain setText. setProfession stores the
 * value, sets bit 0x1 and asks for a rebind; invalidateAll sets 0x2. executeBindings treats either
 * bit the same way and reads all three values again. Nothing inside the profession is observed, so
 * later changes to it appear only after another set or invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.media.R;

import com.cydabex.app.data.bean.UserProfession;
import com.cydabex.app.utils.binding.MineBindingAdapter;

public class ProfessionItemBinding3 extends UserProfessionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Three views found by id go into slots 4, 5 and 6 of the seven-slot array. The
        // constructor passes those slots on as RelativeLayouts and slots 1 to 3 as TextViews.
        sViewsWithIds.put(2131231258, 4);
        sViewsWithIds.put(2131231161, 5);
        sViewsWithIds.put(R.id.time, 6);
    }

    @NonNull
    private final LinearLayoutCompat rootLayout;
    /**
     * -1 keeps hasPendingBindings true until the first pass clears it.
     */
    private long dirtyFlags = -1;

    public ProfessionItemBinding3(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setProfession(@Nullable UserProfession Profession) {
        this.profession = Profession;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 12 is also the only id that setVariable accepts.
        notifyPropertyChanged(12);
        super.requestRebind();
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
            // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings covers, so
            // a full pass rebinds all three texts.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock lets a setProfession that arrives mid-pass
        // set 0x1 again for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cydabex.app.data.bean.UserProfession javaProfession = this.profession;
        java.lang.String javaProfessionGetCreatTime = null;
        java.lang.String javaProfessionGetMargin = null;
        java.lang.String javaProfessionGetUpName = null;
        java.lang.String creatTimeText = null;
        java.lang.String marginText = null;
        java.lang.String upNameText = null;

        // A new profession (0x1) and a full rebind (0x2) both fall in 0x3; the identical test
        // further down gates the view updates.
        boolean javaProfessionM = (dirtyFlags & 0x3L) != 0;
        if (javaProfessionM) {
            // With a null profession the getters are skipped and all three locals stay null before
            // conversion. Example: a profession whose upName is set but whose creatTime is null
            // gives the name in textTwo and "null" for the time.
            if (javaProfession != null) {
                javaProfessionGetCreatTime = javaProfession.getCreatTime();
                javaProfessionGetMargin = javaProfession.getMargin();
                javaProfessionGetUpName = javaProfession.getUpName();
            }
            // a missing value is shown as "null"
            creatTimeText = String.valueOf(javaProfessionGetCreatTime);
            marginText = String.valueOf(javaProfessionGetMargin);
            upNameText = String.valueOf(javaProfessionGetUpName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // textOne gets the time string, textTwo the up name and textThree the margin string.
            MineBindingAdapter.bindMineMarginTime(this.textOne, creatTimeText);
            TextViewBindingAdapter.setText(this.textTwo, upNameText);
            MineBindingAdapter.bindMineMarginName(this.textThree, marginText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the value was not applied.
        if (12 == variableId) {
            setProfession((UserProfession) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable changes arrive here.
        return false;
    }

    private ProfessionItemBinding3(DataBindingComponent component, View root, Object[] bindings) {
            // Hands slots 5, 2, 4, 1, 6 and 3 to UserProfessionBinding in the order its
            // constructor takes them.
            super(component, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on each captured view; setRootTag then records this binding on root.
        this.textOne.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which fills all three texts.
        invalidateAll();
    }
}
