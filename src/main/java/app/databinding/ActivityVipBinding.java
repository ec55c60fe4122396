/*
 * Declares the public view references and three bindable variables, a click proxy, a UserInfoX and
 * a VipViewModel, for a VIP screen layout, and leaves the setters to a concrete subclass. The
 * constructor only stores the views it is given. inflate builds the instance by passing a fixed
 * layout id to the library's inflateInternal with no parent and attachToRoot false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.cydabex.app.data.bean.UserInfoX;
import com.cydabex.app.ui.vip.VipActivity;
import com.cydabex.app.ui.vip.VipViewModel;

public abstract class ActivityVipBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView avatarImage;
    /**
     * includedBar wraps an included title bar with its own binding, so the title bar's views are
     * reached through it.
     */
    @NonNull
    public final TitleBarBinding includedBar;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Read by getProxyClick; it stays null until setProxyClick stores a value.
     */
    @Bindable
    protected VipActivity.ProxyClick mProxyClick;
    @Bindable
    protected UserInfoX userInfo;
    @Bindable
    protected VipViewModel viewModel;

    protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, SwipeRefreshLayout refreshLayout, TitleBarBinding includedBar, MaterialButton actionButton, ImageView avatarImage, MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.includedBar = includedBar;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
    }

    @Nullable
    public VipActivity.ProxyClick getProxyClick() {
        return mProxyClick;
    }

    @Nullable
    public UserInfoX getUserInfo() {
        return userInfo;
    }

    @Nullable
    public VipViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setProxyClick(@Nullable VipActivity.ProxyClick proxyClick);

    public abstract void setUserInfo(@Nullable UserInfoX userInfo);

    /**
     * ActivityVipBindingImpl implements this by storing the reference only, with no rebind.
     */
    public abstract void setViewModel(@Nullable VipViewModel viewModel);

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, 2131427382, null, false, component);
    }
}
