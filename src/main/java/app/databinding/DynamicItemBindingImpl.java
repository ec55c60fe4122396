/*
 * Implements the item binding with one dirty bitmask: setDynamic sets 0x1, setPeople sets 0x2 and
 * invalidateAll sets 0x4, each under the object's lock. k() takes and clears that mask, then
 * refreshes only the views whose masks match. Avatar, tag, grid and name depend on people alone,
 * while the distance text depends on both beans. setVariable routes two numeric variable ids to
 * the same setters.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DynamicItemBindingImpl extends DynamicItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @Nullable
    private final HeaderBinding includedBinding;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x4 alone.
     */
    private long mDirtyFlags = -0x1L;

    public DynamicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DynamicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.cydabex.app.widget.PeopleGridView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.avatarImage.setTag(null);
        this.tagText.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        // Slot 6 may be empty, in which case includedBinding stays null.
        this.includedBinding = bindings[6] != null ? HeaderBinding.bind((android.view.View) bindings[6]) : null;
        this.gridView.setTag(null);
        this.extraText.setTag(null);
        this.nameText.setTag(null);
        H(root);
        invalidateAll();
    }

    @Override
    public void setDynamic(@Nullable com.cydabex.app.data.bean.Dynamic.ClistBean Dynamic) {
        this.dynamic = Dynamic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.F();
    }
    @Override
    public void setPeople(@Nullable com.cydabex.app.data.bean.PeopleList.ClistBean People) {
        this.people = People;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.F();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone satisfies every mask k() tests, so any
                // earlier pending bits add nothing.
                mDirtyFlags = 0x4L;
        }
        F();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void k() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a setter running at the same time
            // either lands in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String peopleUImage = null;
        com.cydabex.app.data.bean.Dynamic.ClistBean dynamic = this.dynamic;
        com.cydabex.app.data.bean.PeopleList.ClistBean people = this.people;
        java.lang.String peopleUName = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (people != null) {
                    // read people.uImage
                    peopleUImage = people.getUImage();
                    // read people.uName
                    peopleUName = people.getUName();
                }
            }
        }
        // Example: after only setDynamic, the snapshot is 0x1 and 0x1 & 0x6 is 0, so these four
        // adapters are skipped. After invalidateAll the snapshot is 0x4, which passes.
        if ((dirtyFlags & 0x6L) != 0) {

            // If people is null, both local strings stay null and the null bean itself is handed
            // to the two Nearby adapters.
            com.cydabex.app.utils.binding.ImageBindingAdapter.bindImageUrl(this.avatarImage, peopleUImage);
            com.cydabex.app.utils.binding.NearbyBindingAdapters.setNearbyEnterprise(this.tagText, people);
            com.cydabex.app.utils.binding.NearbyBindingAdapters.setNearbyGrid(this.gridView, people);
            com.cydabex.app.utils.binding.ImageBindingAdapter.bindNameDesensitization(this.nameText, peopleUName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Reads both beans, so the 0x7 mask reruns it when either bean changes or a full
            // refresh is pending.
            com.cydabex.app.utils.binding.NearbyBindingAdapters.setNearbyDynamicDistance(this.extraText, dynamic, people);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids are the ones each setter passes to notifyPropertyChanged. Any other id returns
        // false and leaves the state unchanged.
        if (6 == variableId) {
            setDynamic((com.cydabex.app.data.bean.Dynamic.ClistBean) variable);
        } else {
            if (11 != variableId) {
                return false;
            }
            setPeople((com.cydabex.app.data.bean.PeopleList.ClistBean) variable);
        }
        return true;
    }
}
