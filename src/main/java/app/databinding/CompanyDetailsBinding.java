/*
 * Declares a data binding class that exposes five non-null views, one of them a nested
 * TitleBarBinding, and keeps three bindable variables in protected fields that concrete subclasses
 * fill through the abstract setters. The constructor stores each view reference once. The getters
 * return whatever a setter last stored, so they return null before any setter runs. Callers get an
 * instance from inflate, which builds a fixed layout id with no parent and casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydabex.app.data.bean.CompanyInfo;
import com.cydabex.app.ui.company_details.CompanyDetailsActivity;
import com.cydabex.app.ui.company_details.CompanyDetailsViewModel;

public abstract class CompanyDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TitleBarBinding titleBar;
    @Bindable
    protected CompanyDetailsViewModel viewModel;
    @Bindable
    protected CompanyDetailsActivity.ClickActions proxyClick;
    @Bindable
    protected CompanyInfo.CompanyInfoBean companyInfo;
    protected CompanyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , androidx.appcompat.widget.LinearLayoutCompat contentLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , TitleBarBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
    @Nullable
    public CompanyDetailsViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public CompanyDetailsActivity.ClickActions getProxyClick() {
        return proxyClick;
    }

    @Nullable
    public CompanyInfo.CompanyInfoBean getCompanyInfo() {
        return companyInfo;
    }

    /**
     * The getters above return the protected fields, so a getter reflects a new value only if the
     * implementation of its setter stores it there.
     */
    public abstract void setViewModel(@Nullable CompanyDetailsViewModel ViewModel);
    public abstract void setProxyClick(@Nullable CompanyDetailsActivity.ClickActions ProxyClick);
    public abstract void setCompanyInfo(@Nullable CompanyInfo.CompanyInfoBean CompanyInfo);
    @NonNull
    public static CompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes on the process-wide default component from DataBindingUtil, so both overloads
        // build the same layout.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CompanyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root view is not
        // attached to anything. The caller must place it in a container or set it as content.
        return (CompanyDetailsBinding)ViewDataBinding.inflateInternal(inflater, 2131427360, null, false, component);
    }
}
