/*
 * Declares the view handles and the bindable click handler for the company-search screen, and
 * creates instances by inflating R.layout.activity_company_search. A concrete subclass supplies
 * the views through the protected constructor and implements setActivity. Callers then reach views
 * through the public final fields and the handler through getActivity.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cydabex.app.R;
import com.cydabex.app.ui.company.CompanySearchActivity;

/**
 * Base binding for R.layout.activity_company_search. Its view fields are fixed at construction, and the
 * subclass decides how mActivity is bound.
 */
public abstract class CompanySearchBinding extends ViewDataBinding {

    /**
     * Written only by subclasses, since setActivity is abstract here; getActivity returns whatever
     * was last stored, or null.
     */
    @Bindable
    protected CompanySearchActivity.ClickHandler mActivity;
    @NonNull
    public final MaterialButton search;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final LinearLayoutCompat searchFilter;
    @NonNull
    public final LinearLayout searchResult;
    @NonNull
    public final RadioButton radioOwner;
    @NonNull
    public final RadioButton radioName;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TitleBarBinding toolbar;

    /**
     * Stores the views exactly as given; localFieldCount goes to ViewDataBinding as the number of
     * observable slots the subclass will use.
     */
    protected CompanySearchBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton search, EditText searchEdit, LinearLayoutCompat searchFilter, LinearLayout searchResult, RadioButton radioOwner, RadioButton radioName, RadioGroup radioGroup, TitleBarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.search = search;
        this.searchEdit = searchEdit;
        this.searchFilter = searchFilter;
        this.searchResult = searchResult;
        this.radioOwner = radioOwner;
        this.radioName = radioName;
        this.radioGroup = radioGroup;
        this.toolbar = toolbar;
    }

    @Nullable
    public CompanySearchActivity.ClickHandler getActivity() {
        return mActivity;
    }

    public abstract void setActivity(@Nullable CompanySearchActivity.ClickHandler Activity);

    @NonNull
    public static CompanySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the process-wide default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CompanySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself, for example with setContentView(binding.getRoot()).
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_company_search, null, false, bindingComponent);
    }

}
