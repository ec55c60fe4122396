/*
 * Declares the binding for a company card: it exposes a rounded logo, a name text, a
 * PeopleGridView and two more text views, and holds one bindable Company.CompanyInfoListBean. The
 * concrete subclass implements setCompanyInfo and turns the bean into view content. The inflate
 * overloads create the card from one fixed layout, optionally under a parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydabex.app.data.bean.Company;
import com.cydabex.app.widget.PeopleGridView;

public abstract class CompanyInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final MaterialTextView companyName;

  @NonNull
  public final PeopleGridView peopleGrid;

  @NonNull
  public final MaterialTextView industryText;

  @NonNull
  public final MaterialTextView addressText;

  /**
   * Null until setCompanyInfo runs; getCompanyInfo returns it as is.
   */
  @Bindable
  protected Company.CompanyInfoListBean mCompanyInfo;

  protected CompanyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView logo, MaterialTextView companyName, PeopleGridView peopleGrid,
      MaterialTextView industryText, MaterialTextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.companyName = companyName;
    this.peopleGrid = peopleGrid;
    this.industryText = industryText;
    this.addressText = addressText;
  }

  @Nullable
  public Company.CompanyInfoListBean getCompanyInfo() {
    return mCompanyInfo;
  }

  public abstract void setCompanyInfo(@Nullable Company.CompanyInfoListBean CompanyInfo);

  @NonNull
  public static CompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers choose only the parent and
    // whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout parameters for the inflated view even if attachToRoot
    // is false.
    return ViewDataBinding.<CompanyInfoBinding>inflateInternal(inflater, 2131427432, root, attachToRoot, component);
  }
}
