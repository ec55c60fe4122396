/*
 * Binds one list card to a PeopleList.ClistBean: the avatar URL, the name and the bean itself go
 * to five views through ImageBindingAdapter and PeopleBindingAdapters. setPeople sets a dirty bit
 * and requests a rebind. executeBindings then reads the person once and updates all five views
 * together. A Dynamic.ClistBean can also be set, but this class only stores it and never reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydabex.app.data.bean.Dynamic;
import com.cydabex.app.data.bean.PeopleList;

public class PeopleItemBinding2 extends PeopleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No extra views are looked up by id; the constructor reads slots 0 to 6 of the array that
        // mapBindings returns.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final app.databinding.HeaderBinding mboundView1;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    public PeopleItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PeopleItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, and onFieldChange always returns false, so edits inside the bean
        // are not observed.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.cydabex.app.widget.PeopleGridView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mAvatarImage.setTag(null);
        this.mNameText.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        // Slot 6 becomes a HeaderBinding only if a view is present there.
        this.mboundView1 = bindings[6] != null ? app.databinding.HeaderBinding.bind((View) bindings[6]) : null;
        this.mPeopleGrid.setTag(null);
        this.mTimeText.setTag(null);
        this.mContentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside mask 0x6, so the first pass binds every view even while mPeople is
                // still null.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 goes to setPeople and id 6 to setDynamic; any other id returns false.
        if (11 == variableId) {
            setPeople((com.cydabex.app.data.bean.PeopleList.ClistBean) variable);
        }
        else if (6 == variableId) {
            setDynamic((com.cydabex.app.data.bean.Dynamic.ClistBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPeople(@Nullable PeopleList.ClistBean People) {
        this.mPeople = People;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x6, so the next pass rebinds every view from the new bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setDynamic(@Nullable Dynamic.ClistBean Dynamic) {
        // Stores the bean only. No bit is set and executeBindings never reads mDynamic, so nothing
        // on screen changes.
        this.mDynamic = Dynamic;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydabex.app.data.bean.PeopleList.ClistBean people = mPeople;
        java.lang.String peopleUImage = null;
        java.lang.String peopleUName = null;

        // 0x6 means the person was replaced (0x2) or everything was invalidated (0x4). With a null
        // person, image and name stay null, and the null bean still goes to the three
        // PeopleBindingAdapters calls.
        if ((dirtyFlags & 0x6L) != 0) {



                if (people != null) {
                    // read People.UImage
                    peopleUImage = people.getUImage();
                    // read People.UName
                    peopleUName = people.getUName();
                }
        }
        // Uses the same mask as the reads, so views are touched only when the values above were
        // actually computed; otherwise the null locals would blank them.
        if ((dirtyFlags & 0x6L) != 0) {

            com.cydabex.app.utils.binding.ImageBindingAdapter.bindImageUrl(this.mAvatarImage, peopleUImage);
            com.cydabex.app.utils.binding.PeopleBindingAdapters.setPeopleEnterprise(this.mNameText, people);
            com.cydabex.app.utils.binding.PeopleBindingAdapters.setPeopleGrid(this.mPeopleGrid, people);
            com.cydabex.app.utils.binding.PeopleBindingAdapters.setPeopleDistance(this.mTimeText, people);
            // The name goes to mContentText through bindNameDesensitization, while mNameText gets
            // setPeopleEnterprise.
            com.cydabex.app.utils.binding.ImageBindingAdapter.bindNameDesensitization(this.mContentText, peopleUName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): People
        flag 2 (0x4L): null
    flag mapping end*/
}
