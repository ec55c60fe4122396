/*
 * Implements VisitorItemBinding. It maps seven view slots from binding tags alone, keeps the
 * MaterialCardView root and an optional include, and pushes a UserInfoBean into five views through
 * binding adapters. Bit 0x1 of mDirtyFlags marks a new userInfo and bit 0x2 a full invalidation.
 * executeBindings snapshots and clears the flags under the lock and runs all five adapters when
 * either bit is set. A null userInfo still reaches the adapters, with null image and name strings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydabex.app.data.bean.VisitorList;

public class VisitorItemBindingImpl extends VisitorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    static {
        // Both are null: every view here is found through its binding tag, with no id map and no
        // includes table.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Nullable
    private final IncludeViewBinding includedBinding;

    public VisitorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VisitorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.cydabex.app.widget.PeopleGridView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        // Clears each mapped view's binding tag once its slot has been read.
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        // Slot 6 holds the include; it is wrapped in an IncludeViewBinding only when that view was
        // found.
        this.includedBinding = bindings[6] != null ? IncludeViewBinding.bind((android.view.View) bindings[6]) : null;
        this.peopleGrid.setTag(null);
        this.uNameView.setTag(null);
        this.uTagView.setTag(null);

        // setRootTag stores this binding on the root so DataBindingUtil.getBinding can return it
        // for the view.
        setRootTag(root);
        // The field initializer has already set every bit, since initializers run right after
        // super() and before this body; invalidateAll narrows the flags to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; since 0x2 is in the 0x3 mask, a dropped 0x1 still leads to
            // a full rebind.
            mDirtyFlags = 2;
        }
        F();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 16 matches the id setUserInfo passes to notifyPropertyChanged; any other id returns
        // false.
        if (16 == variableId) {
            setUserInfo((VisitorList.VisitorBean.UserInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable VisitorList.VisitorBean.UserInfoBean userInfo) {
        // Stores the bean, marks bit 0x1, notifies property observers, then calls the superclass
        // F.
        this.mUserInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.F();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step so a concurrent setUserInfo marks a
        // later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mUserInfoGetUName = null;
        VisitorList.VisitorBean.UserInfoBean mUserInfo = this.mUserInfo;
        java.lang.String mUserInfoGetUImage = null;

        // Example: after setUserInfo alone the flags are 0x1, and 0x1 & 0x3 != 0, so every adapter
        // reruns; nothing binds piecemeal.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mUserInfo != null) {
                // read userInfo.uName
                mUserInfoGetUName = mUserInfo.getUName();
                // read userInfo.uImage
                mUserInfoGetUImage = mUserInfo.getUImage();
            }

            // Two adapters get single strings read from the bean; the other three get the whole
            // bean, which may be null.
            com.cydabex.app.utils.binding.ImageBindingAdapter.bindImageUrl(this.avatarView, mUserInfoGetUImage);
            com.cydabex.app.utils.binding.FollowBindingAdapter.bindFollowEnterprise(this.nameView, mUserInfo);
            com.cydabex.app.utils.binding.FollowBindingAdapter.bindFollowGrid(this.peopleGrid, mUserInfo);
            com.cydabex.app.utils.binding.FollowBindingAdapter.bindFollowDistance(this.uNameView, mUserInfo);
            com.cydabex.app.utils.binding.ImageBindingAdapter.bindNameDesensitization(this.uTagView, mUserInfoGetUName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
