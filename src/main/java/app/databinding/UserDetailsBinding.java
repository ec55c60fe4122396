/*
 * Declares the abstract binding for the activity_user_details layout. The constructor stores the
 * avatar, container, header, title, list, refresh layout and included toolbar binding in public
 * final fields. Three @Bindable variables, user info, a click handler and a view model, each pair
 * a protected field and a plain getter with an abstract setter. A concrete subclass therefore
 * decides what a new value triggers. Instances come from inflate, which builds the layout with no
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.cydabex.app.R;
import com.cydabex.app.data.bean.UserInfoX;
import com.cydabex.app.ui.user_details.UserDetailsActivity;
import com.cydabex.app.ui.user_details.UserDetailsViewModel;

public abstract class UserDetailsBinding extends ViewDataBinding {
    protected UserDetailsBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView avatarImage
            , LinearLayoutCompat layoutContainer
            , RelativeLayout headerLayout
            , MaterialTextView titleText
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
            , ToolbarBinding includedToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.layoutContainer = layoutContainer;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.includedToolbar = includedToolbar;
    }

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayoutCompat layoutContainer;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ToolbarBinding includedToolbar;
    /**
     * Each getter returns whatever was last stored, which is null until the matching setter runs.
     */
    @Bindable
    protected UserInfoX userInfo;
    public abstract void setUserInfo(@Nullable UserInfoX bean);

    @Nullable
    public UserInfoX getUserInfo() {
      return userInfo;
    }

    @Bindable
    protected UserDetailsActivity.ClickHandler handler;

    public abstract void setHandler(@Nullable UserDetailsActivity.ClickHandler handler);

    @Nullable
    public UserDetailsActivity.ClickHandler getHandler() {
      return handler;
    }

    @Bindable
    protected UserDetailsViewModel viewModel;

    public abstract void setViewModel(@Nullable UserDetailsViewModel viewModel);

    @Nullable
    public UserDetailsViewModel getViewModel() {
      return viewModel;
    }

    // DataBindingUtil.getDefaultComponent()：获取一个默认的DataBindingComponent对象。
    @NonNull
    public static UserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // attachToRoot：默认不绑定。
    @Deprecated
    @NonNull
    public static UserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root keeps no parent
        // layout params until a caller adds it somewhere.
        return ViewDataBinding.inflateInternal(inflater
                , R.layout.activity_user_details
                , null
                , false
                , component);
    }
}
