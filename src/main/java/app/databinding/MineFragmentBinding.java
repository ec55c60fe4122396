/*
 * An abstract data-binding base whose constructor stores the balance, name and level texts,
 * avatar, header, action and footer containers, a refreshable list, three icons and an included
 * title bar as public final fields, set once. Four bindable variables are kept in protected
 * fields: a MineViewModel, a UserInfoX, a MerAccount and a MineFragment.ProxyClick. The concrete
 * subclass's setters write these fields and plain getters read them back. The static inflate
 * methods create the concrete binding through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.cydabex.app.data.bean.MerAccount;
import com.cydabex.app.data.bean.UserInfoX;
import com.cydabex.app.ui.mine.MineFragment;
import com.cydabex.app.ui.mine.MineViewModel;

public abstract class MineFragmentBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView balanceText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView levelText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarBinding titleBar;

  @Bindable
  protected MineViewModel viewModel;

  @Bindable
  protected UserInfoX userInfo;

  @Bindable
  protected MerAccount account;

  @Bindable
  protected MineFragment.ProxyClick proxyClick;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final AppCompatImageView scanIcon;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The local field count comes from the subclass and goes straight to ViewDataBinding; this base
   * only stores the views.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView balanceText, ImageView avatarImage, LinearLayout actionsContainer,
      LinearLayoutCompat headerLayout, MaterialTextView nameText, MaterialTextView levelText,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TitleBarBinding titleBar,
      AppCompatImageView settingsIcon, AppCompatImageView messageIcon, AppCompatImageView scanIcon,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceText = balanceText;
    this.avatarImage = avatarImage;
    this.actionsContainer = actionsContainer;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.levelText = levelText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.settingsIcon = settingsIcon;
    this.messageIcon = messageIcon;
    this.scanIcon = scanIcon;
    this.footerLayout = footerLayout;
  }

  /**
   * Each abstract setter is implemented by the subclass, which stores the value and decides which
   * views to refresh.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setUserInfo(@Nullable UserInfoX userInfo);

  @Nullable
  public UserInfoX getUserInfo() {
    return userInfo;
  }

  public abstract void setAccount(@Nullable MerAccount account);

  @Nullable
  public MerAccount getAccount() {
    return account;
  }

  public abstract void setProxyClick(@Nullable MineFragment.ProxyClick proxyClick);

  @Nullable
  public MineFragment.ProxyClick getProxyClick() {
    return proxyClick;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the root comes back detached and its layout
    // params are not resolved against any container.
    return ViewDataBinding.inflateInternal(inflater, 2131427421, null, false, component);
  }
}
