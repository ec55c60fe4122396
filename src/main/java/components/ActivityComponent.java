/*
 * Each Hilt_* activity base casts this component to its own _GeneratedInjector interface and calls
 * that method. The inject(X) methods that implemented interfaces declare are bridged here to the
 * abstract injectX member injectors. The injectors and both accessors have no body in this class,
 * so a concrete subclass supplies them. fragmentComponentBuilder() serves
 * FragmentComponentManager, and getHiltInternalFactoryFactory() serves the activities' view model
 * factories.
 */
package components;

import com.cydabex.app.ui.admin.AdminActivity;
import com.cydabex.app.ui.admin.AdminActivityComponent;
import com.cydabex.app.ui.admin.UserManagerActivity;
import com.cydabex.app.ui.admin.UserManagerComponent;
import com.cydabex.app.ui.balance.BalanceActivity;
import com.cydabex.app.ui.balance.BalanceInjector;
import com.cydabex.app.ui.chat.ChatActivity;
import com.cydabex.app.ui.chat.ChatActivity_GeneratedInjector;
import com.cydabex.app.ui.common_single.CommonSingleActivity;
import com.cydabex.app.ui.common_single.CommonSingleInjector;
import com.cydabex.app.ui.company_details.CompanyDetailsActivity;
import com.cydabex.app.ui.company_details.CompanyDetailsActivityInjector;
import com.cydabex.app.ui.details.DetailsActivity;
import com.cydabex.app.ui.details.DetailsActivityInjector;
import com.cydabex.app.ui.feed_back.FeedBackActivity;
import com.cydabex.app.ui.feed_back.FeedBackActivityInjector;
import com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdActivity;
import com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdActivityInjector;
import com.cydabex.app.ui.forgot_pwd.ForgotPwdActivity;
import com.cydabex.app.ui.forgot_pwd.ForgotPwdActivityInjector;
import com.cydabex.app.ui.login.LoginActivity_GeneratedInjector;
import com.cydabex.app.ui.main.MainActivity_GeneratedInjector;
import com.cydabex.app.ui.margin.MarginActivity_GeneratedInjector;
import com.cydabex.app.ui.publish.PublishActivity;
import com.cydabex.app.ui.recharge.RechargeActivity_GeneratedInjector;
import com.cydabex.app.ui.register.RegisterActivity_GeneratedInjector;
import com.cydabex.app.ui.setting.SettingsActivity_GeneratedInjector;
import com.cydabex.app.ui.transaction.TransactionActivity_GeneratedInjector;
import com.cydabex.app.ui.user_details.UserDetailsActivity;
import com.cydabex.app.ui.user_details.UserDetailsComponent;
import com.cydabex.app.ui.vip.VipActivity;
import com.cydabex.app.ui.vip.VipComponent;
import com.cydabex.app.ui.withdraw.WithdrawActivity;
import com.cydabex.app.ui.withdraw.WithdrawComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's ActivityC: injects the activities and gives them the view model factory and fragment components. The
 * Hilt_* bases cast it to their own injector interface, so it answers each under that name too.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
    GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, ChatActivity_GeneratedInjector,
    MainActivity_GeneratedInjector, LoginActivity_GeneratedInjector, RegisterActivity_GeneratedInjector,
    MarginActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, TransactionActivity_GeneratedInjector,
    RechargeActivity_GeneratedInjector, VipComponent,
    WithdrawComponent, BalanceInjector, CommonSingleInjector, DetailsActivityInjector, ForgotPwdActivityInjector,
    ForgotPayPwdActivityInjector, FeedBackActivityInjector, CompanyDetailsActivityInjector, UserDetailsComponent,
    UserManagerComponent, AdminActivityComponent {

  /**
   * Member injector for DetailsActivity; inject(DetailsActivity) below forwards here.
   */
  public abstract void injectDetailsActivity(DetailsActivity detailsActivity);

  /**
   * No inject bridge in this class forwards to this one.
   */
  public abstract void injectPublishActivity(PublishActivity publishActivity);

  public abstract void injectForgotPwdActivity(ForgotPwdActivity forgotPwdActivity);

  public abstract void injectForgotPayPwdActivity(ForgotPayPwdActivity forgotPayPwdActivity);

  public abstract void injectCompanyDetailsActivity(CompanyDetailsActivity companyDetailsActivity);

  public abstract void injectWithdrawActivity(WithdrawActivity withdrawActivity);

  public abstract void injectVipActivity(VipActivity vipActivity);

  public abstract void injectUserDetailsActivity(UserDetailsActivity userDetailsActivity);

  public abstract void injectFeedBackActivity(FeedBackActivity feedBackActivity);

  /**
   * FragmentComponentManager reaches this through FragmentComponentBuilderEntryPoint to build each
   * fragment's component, such as the one BaseSettingFragment casts, as a child of this activity
   * component.
   */
  public abstract dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder();

  /**
   * getActivityFactory, called from each Hilt_* activity's getDefaultViewModelProviderFactory,
   * reads this through ActivityEntryPoint to learn which view models Hilt builds.
   */
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  /**
   * Bridge: runs the same member injection as injectVipActivity, so either entry sets the same
   * fields.
   */
  @Override
  public void inject(VipActivity activity) {
    injectVipActivity(activity);
  }

  /**
   * inject is overloaded by parameter type and chosen at compile time, so a caller must hold the
   * concrete activity type; a reference typed as a plain Activity matches no overload.
   */
  @Override
  public void inject(WithdrawActivity activity) {
    injectWithdrawActivity(activity);
  }

  @Override
  public void inject(DetailsActivity activity) {
    injectDetailsActivity(activity);
  }

  @Override
  public void inject(ForgotPwdActivity activity) {
    injectForgotPwdActivity(activity);
  }

  @Override
  public void inject(ForgotPayPwdActivity activity) {
    injectForgotPayPwdActivity(activity);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injectFeedBackActivity(activity);
  }

  @Override
  public void inject(CompanyDetailsActivity activity) {
    injectCompanyDetailsActivity(activity);
  }

  @Override
  public void inject(UserDetailsActivity activity) {
    // The bridge and injectUserDetailsActivity must stay paired; without the forward, a call
    // through the interface would leave the activity's fields unset.
    injectUserDetailsActivity(activity);
  }

  /** The admin screens have no injected members. */
  @Override
  public void inject(UserManagerActivity activity) {
  }

  /**
   * Empty like the UserManagerActivity overload: calling it leaves the activity unchanged.
   */
  @Override
  public void inject(AdminActivity activity) {
  }
}
