/*
 * Declares a data binding class with one MultiTypeRecyclerView and a bindable NewsViewModel that
 * subclasses set through setViewModel. The constructor stores the same list instance in both
 * public fields. inflate builds a fixed layout id with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydabex.app.ui.news.NewsViewModel;
import com.cydabex.app.widget.MultiTypeRecyclerView;

public abstract class NewsBinding extends ViewDataBinding {
    @NonNull
    public final MultiTypeRecyclerView recyclerView;

    /** The list under the name NewsFragment uses. */
    @NonNull
    public final MultiTypeRecyclerView multiTypeRecyclerView;
    @Bindable
    protected NewsViewModel viewModel;
    protected NewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiTypeRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        // Both fields point at one object, so configuring either of them configures the same view.
        this.multiTypeRecyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable NewsViewModel ViewModel);

    @Nullable
    public NewsViewModel getViewModel() {
      return viewModel;
    }
    @NonNull
    public static NewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the root unattached, so the caller has to
        // place it.
        return (NewsBinding)ViewDataBinding.inflateInternal(inflater, 2131427422, null, false, component);
    }
}
