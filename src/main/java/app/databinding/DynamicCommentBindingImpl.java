/*
 * Binds a DynamicComment.ListBean and a Dynamic.ClistBean onto a comment card. Each setter sets
 * its own dirty bit and requests a rebind. executeBindings copies and clears the bits under the
 * lock and tests masks: a list-bean change refreshes avatar, body and name. The time view depends
 * on both beans and on the user info read from the list bean.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydabex.app.data.bean.Dynamic;
import com.cydabex.app.data.bean.DynamicComment;
import com.cydabex.app.utils.binding.CommentBindingAdapter;
import com.cydabex.app.utils.binding.ImageBindingAdapter;

public class DynamicCommentBindingImpl extends DynamicCommentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final MaterialCardView mboundView0;

  public DynamicCommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DynamicCommentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots: 0 is the root card, 1 avatar, 2 userName, 3 commentDetail and 4 time; both tables are
    // null, so all are found by binding tag.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[1]
        , (MaterialTextView) bindings[4]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[2]
        );
    this.avatar.setTag(null);
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.time.setTag(null);
    this.commentDetail.setTag(null);
    this.userName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit; it lies inside both the 0x6 and 0x7 masks, so every view is
        // bound after this call.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 6 routes to setClist and 2 to setListBean; any other id returns false.
    if (6 == variableId) {
      setClist((Dynamic.ClistBean) variable);
    }
    else if (2 == variableId) {
      setListBean((DynamicComment.ListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClist(@Nullable Dynamic.ClistBean Clist) {
    this.mClist = Clist;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setListBean(@Nullable DynamicComment.ListBean ListBean) {
    this.mListBean = ListBean;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DynamicComment.ListBean.UserInfoBean userInfo = null;
    String userInfoUImage = null;
    DynamicComment.ListBean listBean = mListBean;
    String userName = null;
    Dynamic.ClistBean clist = mClist;

    // Worked case: calling only setClist gives flags 0x1. 0x1 & 0x7 is nonzero, so userInfo is
    // still read from the current list bean. 0x1 & 0x6 is zero, so avatar, body and name are
    // skipped and only the time view rebinds.
    if ((dirtyFlags & 0x7L) != 0) {

                    if (listBean != null) {
                        // read listBean.userInfo
                        userInfo = listBean.getUserInfo();
                    }

            // Name and image are read only when the list bean changed or on a full rebind, since
            // only those views use them. A null list bean or null user info leaves both values
            // null.
            if ((dirtyFlags & 0x6L) != 0) {
                if (userInfo != null) {
                    // read userInfo.uName
                    userName = userInfo.getUName();
                    // read userInfo.uImage
                    userInfoUImage = userInfo.getUImage();
                }
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ImageBindingAdapter.bindImageUrl(this.avatar, userInfoUImage);
        CommentBindingAdapter.bindCommentContent(this.commentDetail, listBean);
        TextViewBindingAdapter.setText(this.userName, userName);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Runs on any set bit and passes clist and userInfo, either of which may be null.
        CommentBindingAdapter.bindCommentDistance(this.time, clist, userInfo);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clist
      flag 1 (0x2L): listBean
      flag 2 (0x4L): null
    flag mapping end*/
}
