/*
 * Binds a company-info bean onto the company card views. setCompanyInfo stores the bean, sets a
 * dirty bit and requests a rebind. executeBindings later copies and clears the bits under the
 * object lock and derives a member-count text and an image string from the bean. It passes these,
 * or the bean itself, to CompanyBindingAdapter and TextViewBindingAdapter. The constructor maps
 * the views from the root and calls invalidateAll, so the first pass binds everything.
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
import com.cydabex.app.data.bean.Company;
import com.cydabex.app.utils.binding.CompanyBindingAdapter;
import com.cydabex.app.widget.PeopleGridView;

public class CompanyInfoBindingImpl extends CompanyInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final MaterialCardView mboundView0;
  @Nullable
  private final IncludeViewBinding mboundView01;

  public CompanyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills 7 slots; both tables are null, so every slot is located through the
    // layout's binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CompanyInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the field order: slot 1 is addressText, 2 logo, 3 companyName, 4
    // peopleGrid, 5 industryText and 0 the root card.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[2]
        , (MaterialTextView) bindings[3]
        , (PeopleGridView) bindings[4]
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[1]
        );
    this.logo.setTag(null);
    this.companyName.setTag(null);
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 6 is optional: it is wrapped with IncludeViewBinding when present and left null
    // otherwise.
    this.mboundView01 = bindings[6] != null ? IncludeViewBinding.bind((View) bindings[6]) : null;
    this.peopleGrid.setTag(null);
    this.industryText.setTag(null);
    this.addressText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit and replaces any pending bits; it falls inside the 0x3 mask,
        // so every view is rebound.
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
    if (3 == variableId) {
      // Id 3 is the only variable this binding accepts; any other id returns false.
      setCompanyInfo((Company.CompanyInfoListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCompanyInfo(@Nullable Company.CompanyInfoListBean CompanyInfo) {
    this.mCompanyInfo = CompanyInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
      // Copying and resetting in one locked step means a setter that runs during this pass sets a
      // fresh bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String companyInfoMemberNumSports = null;
    Company.CompanyInfoListBean companyInfo = mCompanyInfo;
    String stringValueOfCompanyInfoComImage = null;
    String companyInfoMemberNum = null;
    Object companyInfoComImage = null;

    // For a null bean, memberNum stays null, so the text becomes "null人", and String.valueOf on
    // the null image yields "null".
    if ((dirtyFlags & 0x3L) != 0) {

                    if (companyInfo != null) {
                        // read companyInfo.memberNum
                        companyInfoMemberNum = companyInfo.getMemberNum();
                        // read companyInfo.comImage
                        companyInfoComImage = companyInfo.getComImage();
                    }

                    // read (companyInfo.memberNum) + ("人")
                    companyInfoMemberNumSports = (companyInfoMemberNum) + ("人");

                    // read String.valueOf(companyInfo.comImage)
                    stringValueOfCompanyInfoComImage = java.lang.String.valueOf(companyInfoComImage);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The five views rebind together. The name, grid and industry adapters receive the whole
        // bean, possibly null. Example: after setCompanyInfo alone, the flags are 0x1, and 0x1 &
        // 0x3 is nonzero, so this block runs.
        CompanyBindingAdapter.bindCompanyImage(this.logo, stringValueOfCompanyInfoComImage);
        CompanyBindingAdapter.bindCompanyName(this.companyName, companyInfo);
        CompanyBindingAdapter.bindCompanyGrid(this.peopleGrid, companyInfo);
        CompanyBindingAdapter.bindCompanyDistance(this.industryText, companyInfo);
        TextViewBindingAdapter.setText(this.addressText, companyInfoMemberNumSports);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): companyInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
