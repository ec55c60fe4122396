/*
 * Wires the app's dependency graph for Hilt. A root component keeps lazily created, memoized
 * providers for the network services, the local database, its DAOs and the repositories, and picks
 * each one by an integer id through a switching provider. Builders chained from the root create a
 * retained component, then activity and fragment components, and a view model component. Each of
 * these holds a reference back to the root and reads the same singleton fields. View models are
 * built fresh by id, published to Hilt's factory through a map keyed by class name, and admitted
 * by a key set that the activity component returns. Only ChatActivity and DynamicFragment receive
 * fields, each a DAO taken from the root.
 */
package com.cydabex.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import components.ActivityComponent;
import components.ActivityRetainedComponent;
import components.AppComponent;
import components.FragmentComponent;
import components.ViewModelComponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dao.ChatDao;
import dao.DynamicDao;
import di.ApiServiceModule_ProvideFileApiFactory;
import di.ChatDaoModule_ProvideChatDaoFactory;
import di.ChatRepositoryModule_ProvideChatRepositoryFactory;
import di.DatabaseModule_ProvideAppDatabaseFactory;
import di.DynamicDaoModule_ProvideDynamicDaoFactory;
import di.DynamicRepositoryModule_ProvideDynamicRepositoryFactory;
import di.MerAccountRepositoryModule_ProvideMerAccountRepositoryFactory;
import di.NetworkModule_ProvideRetrofitFactory;
import di.PayRepositoryModule_ProvidePayRepositoryFactory;
import di.RemoteDataSourceModule_ProvideRemoteDataSourceFactory;
import di.SelectRepositoryModule_ProvideSelectRepositoryFactory;
import di.SmsServiceModule_ProvideSmsServiceFactory;
import di.UserRepositoryModule_ProvideUserRepositoryFactory;
import app.ui.home.HomeFragment;

import com.cydabex.app.data.local.AppDatabase;
import com.cydabex.app.data.remote.ApiServiceV1;
import com.cydabex.app.data.remote.RemoteDataSource;
import com.cydabex.app.data.remote.SmsService;
import com.cydabex.app.data.repository.ChatRepository;
import com.cydabex.app.data.repository.CompanyRepository;
import com.cydabex.app.data.repository.DynamicRepository;
import com.cydabex.app.data.repository.MerAccountRepository;
import com.cydabex.app.data.repository.PayRepository;
import com.cydabex.app.data.repository.SelectRepository;
import com.cydabex.app.data.repository.UserRepository;
import com.cydabex.app.ui.balance.BalanceActivity;
import com.cydabex.app.ui.chat.ChatActivity;
import com.cydabex.app.ui.chat.ChatActivity_MembersInjector;
import com.cydabex.app.ui.chat.ChatListFragment;
import com.cydabex.app.ui.chat.ChatViewModel;
import com.cydabex.app.ui.chat.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cydabex.app.ui.common_single.CommonSingleActivity;
import com.cydabex.app.ui.company_details.CompanyDetailsActivity;
import com.cydabex.app.ui.company_details.CompanyDetailsRoute;
import com.cydabex.app.ui.company_details.CompanyDetailsViewModel;
import com.cydabex.app.ui.details.DetailsActivity;
import com.cydabex.app.ui.dynamic.DynamicFragment;
import com.cydabex.app.ui.dynamic.DynamicFragment_MembersInjector;
import com.cydabex.app.ui.feed_back.FeedBackActivity;
import com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdActivity;
import com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdRoute;
import com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdViewModel;
import com.cydabex.app.ui.forgot_pwd.ForgotPwdActivity;
import com.cydabex.app.ui.forgot_pwd.ForgotPwdRoute;
import com.cydabex.app.ui.forgot_pwd.ForgotPwdViewModel;
import com.cydabex.app.ui.login.LoginActivity;
import com.cydabex.app.ui.login.LoginViewModel;
import com.cydabex.app.ui.login.LoginViewModelKeyProvider;
import com.cydabex.app.ui.main.MainActivity;
import com.cydabex.app.ui.margin.MarginActivity;
import com.cydabex.app.ui.margin.MarginViewModel;
import com.cydabex.app.ui.margin.MarginViewModelKeyProvider;
import com.cydabex.app.ui.mine.MineFragment;
import com.cydabex.app.ui.mine.MineViewModel;
import com.cydabex.app.ui.mine.MineViewModelKeyProvider;
import com.cydabex.app.ui.news.NewsFragment;
import com.cydabex.app.ui.news.NewsViewModel;
import com.cydabex.app.ui.news.NewsViewModelKeyProvider;
import com.cydabex.app.ui.people.PeopleFragment;
import com.cydabex.app.ui.people.PeopleViewModel;
import com.cydabex.app.ui.people.PeopleViewModelKeyProvider;
import com.cydabex.app.ui.publish.PublishActivity;
import com.cydabex.app.ui.recharge.RechargeActivity;
import com.cydabex.app.ui.recharge.RechargeViewModel;
import com.cydabex.app.ui.recharge.RechargeViewModelKeyProvider;
import com.cydabex.app.ui.register.RegisterActivity;
import com.cydabex.app.ui.register.RegisterViewModel;
import com.cydabex.app.ui.register.RegisterViewModelKeyProvider;
import com.cydabex.app.ui.setting.MyPreferenceFragment;
import com.cydabex.app.ui.setting.SettingsActivity;
import com.cydabex.app.ui.setting.SettingsViewModel;
import com.cydabex.app.ui.setting.SettingsViewModelKeyProvider;
import com.cydabex.app.ui.transaction.TransactionActivity;
import com.cydabex.app.ui.user_details.UserDetailsActivity;
import com.cydabex.app.ui.vip.VipActivity;
import com.cydabex.app.ui.vip.VipViewModel;
import com.cydabex.app.ui.vip.VipViewModelKeyProvider;
import com.cydabex.app.ui.withdraw.WithdrawActivity;
import com.cydabex.app.ui.withdraw.WithdrawViewModel;
import com.cydabex.app.ui.withdraw.WithdrawViewModelKeyProvider;
import com.cydabex.app.view_model.MerAccountViewModel;
import com.cydabex.app.view_model.MerAccountViewModelKeyProvider;
import com.cydabex.app.view_model.UserViewModel;
import com.cydabex.app.view_model.UserViewModelKeyProvider;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root singleton component, created only through builder(). The instance is passed by reference
 * into every builder and subcomponent made from it, and they read its provider fields directly
 * instead of copying them.
 */
public final class DaggerAppComponent extends AppComponent {
  /**
   * Kept so createAppDatabase can derive the database's argument when the database is first
   * requested. It is never null, because build() refuses to construct the component without it.
   */
  private final b9.a_2 contextModule;

  /**
   * The same object as this, passed to the root switching providers and the retained builder so
   * they can reach the private create methods and provider fields.
   */
  private final DaggerAppComponent self = this;

  /**
   * The most shared binding here. All six repository create methods that read it, and
   * createCompanyRepository, take this one memoized RemoteDataSource.
   */
  private Provider<RemoteDataSource> apiService;

  /**
   * Read only by getFileApi; no other binding in this component depends on it.
   */
  private Provider<ApiServiceV1> fileApi;

  /**
   * Read by both createChatDao and createDynamicDao, so once memoized both DAOs come from the same
   * database object.
   */
  private Provider<AppDatabase> appDatabase;

  private Provider<ChatDao> chatDao;

  private Provider<DynamicDao> dynamicDao;

  private Provider<ChatRepository> chatRepository;

  /**
   * Holds the SmsService binding and is read only by createUserRepository.
   */
  private Provider<SmsService> chatApi;

  private Provider<UserRepository> userRepository;

  private Provider<PayRepository> payRepository;

  private Provider<MerAccountRepository> merAccountRepository;

  private Provider<DynamicRepository> dynamicRepository;

  private Provider<SelectRepository> selectRepository;

  /**
   * Private, and reached only from Builder.build() after it has checked that the module is set.
   * Initialization assigns providers but creates no dependency yet.
   */
  private DaggerAppComponent(b9.a_2 appContextModule) {
    this.contextModule = appContextModule;
    initialize(appContextModule);

  }

  /**
   * Reached on the first appDatabase.get(). The argument is derived from contextModule through a
   * helper call, and the DoubleCheck wrapper lets this method run at most once per root component.
   */
  private AppDatabase createAppDatabase() {
    return DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(b9.c_2.a(contextModule));
  }

  private ChatDao createChatDao() {
    // Pulling appDatabase here means the first DAO request, from either DAO, also creates the
    // database if it does not exist yet.
    return ChatDaoModule_ProvideChatDaoFactory.provideChatDao(appDatabase.get());
  }

  private ChatRepository createChatRepository() {
    // Each repository create method reads the memoized RemoteDataSource, so the first repository
    // request also triggers createApiService.
    return ChatRepositoryModule_ProvideChatRepositoryFactory.provideChatRepository(apiService.get());
  }

  private DynamicDao createDynamicDao() {
    return DynamicDaoModule_ProvideDynamicDaoFactory.provideDynamicDao(appDatabase.get());
  }

  private DynamicRepository createDynamicRepository() {
    return DynamicRepositoryModule_ProvideDynamicRepositoryFactory.provideDynamicRepository(apiService.get());
  }

  private MerAccountRepository createMerAccountRepository() {
    return MerAccountRepositoryModule_ProvideMerAccountRepositoryFactory.provideMerAccountRepository(apiService.get());
  }

  private PayRepository createPayRepository() {
    return PayRepositoryModule_ProvidePayRepositoryFactory.providePayRepository(apiService.get());
  }

  /**
   * Each of the three network services calls provideRetrofit on its own, because no Retrofit
   * provider is held here. Whether the three share one Retrofit depends on that factory.
   */
  private RemoteDataSource createApiService() {
    return RemoteDataSourceModule_ProvideRemoteDataSourceFactory.provideRemoteDataSource(NetworkModule_ProvideRetrofitFactory.provideRetrofit());
  }

  private SmsService createChatApi() {
    return SmsServiceModule_ProvideSmsServiceFactory.provideSmsService(NetworkModule_ProvideRetrofitFactory.provideRetrofit());
  }

  private ApiServiceV1 createFileApi() {
    return ApiServiceModule_ProvideFileApiFactory.provideFileApi(NetworkModule_ProvideRetrofitFactory.provideRetrofit());
  }

  private SelectRepository createSelectRepository() {
    return SelectRepositoryModule_ProvideSelectRepositoryFactory.provideSelectRepository(apiService.get());
  }

  private UserRepository createUserRepository() {
    // The only repository with two dependencies. Its first request can create both the
    // RemoteDataSource and the SmsService before the UserRepository itself.
    return UserRepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(apiService.get(), chatApi.get());
  }

  // Every singleton binding is wrapped so it is created once, on first use.
  @SuppressWarnings("unchecked")
  private void initialize(final b9.a_2 appContextModule) {
    // Ids are fixed by the switch in the root SwitchingProvider, and appDatabase takes id 3 while
    // chatDao takes id 2, so assignment order does not follow id order. Nothing is created here,
    // so the order of these assignments matters only in that all must be done before any get().
    this.apiService = DoubleCheck.provider(new SwitchingProvider<RemoteDataSource>(self, 0));
    this.fileApi = DoubleCheck.provider(new SwitchingProvider<ApiServiceV1>(self, 1));
    this.appDatabase = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(self, 3));
    this.chatDao = DoubleCheck.provider(new SwitchingProvider<ChatDao>(self, 2));
    this.dynamicDao = DoubleCheck.provider(new SwitchingProvider<DynamicDao>(self, 4));
    this.chatRepository = DoubleCheck.provider(new SwitchingProvider<ChatRepository>(self, 5));
    this.chatApi = DoubleCheck.provider(new SwitchingProvider<SmsService>(self, 7));
    this.userRepository = DoubleCheck.provider(new SwitchingProvider<UserRepository>(self, 6));
    this.payRepository = DoubleCheck.provider(new SwitchingProvider<PayRepository>(self, 8));
    this.merAccountRepository = DoubleCheck.provider(new SwitchingProvider<MerAccountRepository>(self, 9));
    this.dynamicRepository = DoubleCheck.provider(new SwitchingProvider<DynamicRepository>(self, 10));
    this.selectRepository = DoubleCheck.provider(new SwitchingProvider<SelectRepository>(self, 11));
  }

  /**
   * App receives no fields from this component, so the override does nothing.
   */
  @Override
  public void injectApp(App app) {
  }

  @Override
  public RemoteDataSource getApiService() {
    // Each accessor returns the memoized instance, creating it and anything it depends on during
    // the first call only.
    return apiService.get();
  }

  @Override
  public ApiServiceV1 getFileApi() {
    return fileApi.get();
  }

  @Override
  public ChatDao chatDao() {
    return chatDao.get();
  }

  @Override
  public DynamicDao getDynamicDao() {
    return dynamicDao.get();
  }

  /**
   * Each call gives a fresh builder. Every retained component built from it gets its own lifecycle
   * provider while sharing this root's singletons.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(self);
  }

  /**
   * Only entry point. Callers must pass a context module before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not one-shot: calling build() again yields a second, independent root with its own set of
   * singletons.
   */
  public static final class Builder {
    private b9.a_2 contextModule;

    private Builder() {
    }

    public Builder applicationContextModule(b9.a_2 contextModule) {
      // A null module fails here with a NullPointerException rather than later at build().
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /** Hilt_App hands the application over in a modules.ApplicationModule, which is a context module. */
    public Builder applicationModule(modules.ApplicationModule module) {
      // Delegates, so the same null check and the same field apply to both setters.
      return applicationContextModule(module);
    }

    public AppComponent build() {
      // Throws IllegalStateException if neither setter was called, because the database needs this
      // module.
      Preconditions.checkBuilderRequirement(contextModule, b9.a_2.class);
      return new DaggerAppComponent(contextModule);
    }
  }

  /**
   * Builds the per-activity retained component. It needs nothing beyond the root reference, so
   * build() has no requirement check.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final DaggerAppComponent component;

    private ActivityRetainedCBuilder(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      // The retained component of this app keeps no saved state, so the holder is not used.
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Each build creates a new retained component with its own memoized lifecycle.
      return new ActivityRetainedCImpl(component);
    }
  }

  /**
   * Builds one activity component. It needs the activity set through activity() before build().
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final DaggerAppComponent component;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity() is called; a second call replaces the first value.
     */
    private Activity activity;

    private ActivityCBuilder(DaggerAppComponent component,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.component = component;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // activity stays null unless activity() was called before build.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(component, activityRetainedCImpl, activity);
    }
  }

  /**
   * Holds the activity component as well, so the fragment component it builds can delegate view
   * model factory requests to its host activity's component.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final DaggerAppComponent component;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerAppComponent component,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.component = component;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // fragment stays null unless fragment() was called before build.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(component, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * A new builder is made for every factory request. It needs a SavedStateHandle before build(),
   * and it drops the lifecycle it is given.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final DaggerAppComponent component;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerAppComponent component,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.component = component;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // No view model of this app listens to its lifecycle, so it is not kept.
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // savedStateHandle stays null unless savedStateHandle() was called before build.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // The handle reaches ViewModelCImpl, whose initialize takes it as a parameter but passes it
      // to no provider or view model.
      return new ViewModelCImpl(component, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Holds sixteen providers that are not wrapped in DoubleCheck. Each get() builds a new view
   * model from the root's memoized repositories, and keeping the instance is left to whoever calls
   * the provider.
   */
  private static final class ViewModelCImpl extends ViewModelComponent {
    private final DaggerAppComponent component;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Set once in initialize and exposed only through getHiltViewModelMap.
     */
    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<CompanyDetailsViewModel> companyDetailsViewModelProvider;

    private Provider<ForgotPayPwdViewModel> forgotPayPwdViewModelProvider;

    private Provider<ForgotPwdViewModel> forgotPwdViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MarginViewModel> marginViewModelProvider;

    private Provider<MerAccountViewModel> merAccountViewModelProvider;

    private Provider<MineViewModel> mineViewModelProvider;

    private Provider<NewsViewModel> newsViewModelProvider;

    private Provider<PeopleViewModel> peopleViewModelProvider;

    private Provider<RechargeViewModel> rechargeViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<UserViewModel> userViewModelProvider;

    private Provider<VipViewModel> vipViewModelProvider;

    private Provider<WithdrawViewModel> withdrawViewModelProvider;

    /**
     * Construction only sets up providers; no view model is created until a provider's get() is
     * called.
     */
    private ViewModelCImpl(DaggerAppComponent component,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.component = component;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    private MineViewModel createMineViewModel() {
      // Several view models share the one memoized UserRepository, so state held inside it is seen
      // by all of them.
      return new MineViewModel(component.userRepository.get());
    }

    private NewsViewModel createNewsViewModel() {
      return new NewsViewModel(component.dynamicRepository.get());
    }

    private PeopleViewModel createPeopleViewModel() {
      // Gets a new CompanyRepository on every creation, unlike the memoized user and select
      // repositories it also receives.
      return new PeopleViewModel(component.userRepository.get(), createCompanyRepository(), component.selectRepository.get());
    }

    private RechargeViewModel createRechargeViewModel() {
      // Recharge, vip, withdraw and margin view models all share the one memoized PayRepository.
      return new RechargeViewModel(component.payRepository.get());
    }

    private RegisterViewModel createRegisterViewModel() {
      return new RegisterViewModel(component.userRepository.get());
    }

    private SettingsViewModel createSettingsViewModel() {
      return new SettingsViewModel(component.userRepository.get());
    }

    private UserViewModel createUserViewModel() {
      return new UserViewModel(component.userRepository.get());
    }

    private VipViewModel createVipViewModel() {
      return new VipViewModel(component.payRepository.get());
    }

    private WithdrawViewModel createWithdrawViewModel() {
      return new WithdrawViewModel(component.payRepository.get());
    }

    private ChatViewModel createChatViewModel() {
      // A first call can create the chat and user repositories and, through them, the
      // RemoteDataSource and SmsService.
      return new ChatViewModel(component.chatRepository.get(), component.userRepository.get());
    }

    private LoginViewModel createLoginViewModel() {
      return new LoginViewModel(component.userRepository.get());
    }

    private MarginViewModel createMarginViewModel() {
      // Takes two repositories. For example, if neither has been requested yet, this call creates
      // the RemoteDataSource, the SmsService, the PayRepository and the UserRepository.
      return new MarginViewModel(component.payRepository.get(), component.userRepository.get());
    }

    private MerAccountViewModel createMerAccountViewModel() {
      return new MerAccountViewModel(component.merAccountRepository.get());
    }

    private CompanyDetailsViewModel createCompanyDetailsViewModel() {
      // Receives its own CompanyRepository, built on the spot.
      return new CompanyDetailsViewModel(createCompanyRepository());
    }

    /**
     * Not a singleton. Each call wraps the shared RemoteDataSource in a new CompanyRepository, so
     * CompanyDetailsViewModel and PeopleViewModel never share one.
     */
    private CompanyRepository createCompanyRepository() {
      return new CompanyRepository(component.apiService.get());
    }

    private ForgotPayPwdViewModel createForgotPayPwdViewModel() {
      return new ForgotPayPwdViewModel(component.userRepository.get());
    }

    private ForgotPwdViewModel createForgotPwdViewModel() {
      return new ForgotPwdViewModel(component.userRepository.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Ids 0 to 15 must match the cases in SwitchingProvider.get below and the map entries in
      // getHiltViewModelMap(). Adding a view model needs a field, an id, a case, a create method,
      // a map entry, and a key in ActivityCImpl.getViewModelKeys.
      this.chatViewModelProvider = new SwitchingProvider<>(component, activityRetainedCImpl, viewModelCImpl, 0);
      // Each provider only records its id here. The view model is built on its get(), and a new
      // one is built on every get().
      this.companyDetailsViewModelProvider = new SwitchingProvider<>(component, activityRetainedCImpl, viewModelCImpl, 1);
      this.forgotPayPwdViewModelProvider = new SwitchingProvider<>(component, activityRetainedCImpl, viewModelCImpl, 2);
      this.forgotPwdViewModelProvider = new SwitchingProvider<>(component, activityRetainedCImpl, viewModelCImpl, 3);
      this.loginViewModelProvider = new SwitchingProvider<>(component, activityRetainedCImpl, viewModelCImpl, 4);
      this.marginViewModelProvider = new SwitchingProvider<>(component, activityRetainedCImpl, viewModelCImpl, 5);
      this.merAccountViewModelProvider = new SwitchingProvider<>(component, activityRetainedCImpl, viewModelCImpl, 6);
      this.mineViewModelProvider = new SwitchingProvider<>(component, activityRetainedCImpl, viewModelCImpl, 7);
      this.newsViewModelProvider = new SwitchingProvider<>(component, activityRetainedCImpl, viewModelCImpl, 8);
      this.peopleViewModelProvider = new SwitchingProvider<>(component, activityRetainedCImpl, viewModelCImpl, 9);
      this.rechargeViewModelProvider = new SwitchingProvider<>(component, activityRetainedCImpl, viewModelCImpl, 10);
      this.registerViewModelProvider = new SwitchingProvider<>(component, activityRetainedCImpl, viewModelCImpl, 11);
      this.settingsViewModelProvider = new SwitchingProvider<>(component, activityRetainedCImpl, viewModelCImpl, 12);
      this.userViewModelProvider = new SwitchingProvider<>(component, activityRetainedCImpl, viewModelCImpl, 13);
      this.vipViewModelProvider = new SwitchingProvider<>(component, activityRetainedCImpl, viewModelCImpl, 14);
      this.withdrawViewModelProvider = new SwitchingProvider<>(component, activityRetainedCImpl, viewModelCImpl, 15);
    }

    // Maps each view model class name to the provider that creates it.
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap(
        ) {
      // The keys are the fully qualified class names of the sixteen view models, and each points
      // at the provider with the matching id. Two of them live under com.cydabex.app.view_model
      // rather than the ui packages. The names are plain strings, so renaming or moving a class
      // without updating its key leaves the entry pointing at the old name.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(16).put("com.cydabex.app.ui.chat.ChatViewModel", (Provider) chatViewModelProvider).put("com.cydabex.app.ui.company_details.CompanyDetailsViewModel", (Provider) companyDetailsViewModelProvider).put("com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdViewModel", (Provider) forgotPayPwdViewModelProvider).put("com.cydabex.app.ui.forgot_pwd.ForgotPwdViewModel", (Provider) forgotPwdViewModelProvider).put("com.cydabex.app.ui.login.LoginViewModel", (Provider) loginViewModelProvider).put("com.cydabex.app.ui.margin.MarginViewModel", (Provider) marginViewModelProvider).put("com.cydabex.app.view_model.MerAccountViewModel", (Provider) merAccountViewModelProvider).put("com.cydabex.app.ui.mine.MineViewModel", (Provider) mineViewModelProvider).put("com.cydabex.app.ui.news.NewsViewModel", (Provider) newsViewModelProvider).put("com.cydabex.app.ui.people.PeopleViewModel", (Provider) peopleViewModelProvider).put("com.cydabex.app.ui.recharge.RechargeViewModel", (Provider) rechargeViewModelProvider).put("com.cydabex.app.ui.register.RegisterViewModel", (Provider) registerViewModelProvider).put("com.cydabex.app.ui.setting.SettingsViewModel", (Provider) settingsViewModelProvider).put("com.cydabex.app.view_model.UserViewModel", (Provider) userViewModelProvider).put("com.cydabex.app.ui.vip.VipViewModel", (Provider) vipViewModelProvider).put("com.cydabex.app.ui.withdraw.WithdrawViewModel", (Provider) withdrawViewModelProvider).build();
    }

    /**
     * Routes get() to a create method of the owning ViewModelCImpl by id. For example, id 9 calls
     * createPeopleViewModel, which combines the user repository, a new CompanyRepository and the
     * select repository.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent component;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; the valid range is 0 to 15, matching the cases below.
       */
      private final int id;

      SwitchingProvider(DaggerAppComponent component, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.component = component;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.cydabex.app.ui.chat.ChatViewModel
          return (T) viewModelCImpl.createChatViewModel();

          case 1: // com.cydabex.app.ui.company_details.CompanyDetailsViewModel
          return (T) viewModelCImpl.createCompanyDetailsViewModel();

          case 2: // com.cydabex.app.ui.forgot_pay_pwd.ForgotPayPwdViewModel
          return (T) viewModelCImpl.createForgotPayPwdViewModel();

          case 3: // com.cydabex.app.ui.forgot_pwd.ForgotPwdViewModel
          return (T) viewModelCImpl.createForgotPwdViewModel();

          case 4: // com.cydabex.app.ui.login.LoginViewModel
          return (T) viewModelCImpl.createLoginViewModel();

          case 5: // com.cydabex.app.ui.margin.MarginViewModel
          return (T) viewModelCImpl.createMarginViewModel();

          case 6: // com.cydabex.app.view_model.MerAccountViewModel
          return (T) viewModelCImpl.createMerAccountViewModel();

          case 7: // com.cydabex.app.ui.mine.MineViewModel
          return (T) viewModelCImpl.createMineViewModel();

          case 8: // com.cydabex.app.ui.news.NewsViewModel
          return (T) viewModelCImpl.createNewsViewModel();

          case 9: // com.cydabex.app.ui.people.PeopleViewModel
          return (T) viewModelCImpl.createPeopleViewModel();

          case 10: // com.cydabex.app.ui.recharge.RechargeViewModel
          return (T) viewModelCImpl.createRechargeViewModel();

          case 11: // com.cydabex.app.ui.register.RegisterViewModel
          return (T) viewModelCImpl.createRegisterViewModel();

          case 12: // com.cydabex.app.ui.setting.SettingsViewModel
          return (T) viewModelCImpl.createSettingsViewModel();

          case 13: // com.cydabex.app.view_model.UserViewModel
          return (T) viewModelCImpl.createUserViewModel();

          case 14: // com.cydabex.app.ui.vip.VipViewModel
          return (T) viewModelCImpl.createVipViewModel();

          case 15: // com.cydabex.app.ui.withdraw.WithdrawViewModel
          return (T) viewModelCImpl.createWithdrawViewModel();

          // An id outside 0 to 15 fails only when get() is first called, not when the provider is
          // constructed, and the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity retained component. Its only own binding is the lifecycle; everything else it
   * hands to its children comes from the root.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
    private final DaggerAppComponent component;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so every request within one retained component returns the same
     * lifecycle object, while a new retained component gets a new one.
     */
    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(DaggerAppComponent component) {
      this.component = component;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(component, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component built here shares this retained component, and so shares the
      // retained context behind its view model builders.
      return new ActivityCBuilder(component, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Creates the lifecycle on first call through id 0 and returns that same object afterwards.
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Has a single case, id 0, which asks the Hilt lifecycle module for a new retained lifecycle.
     * Any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppComponent component;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerAppComponent component, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.component = component;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-level component. It builds fragment components and the view model factory, and
   * injects only ChatActivity.
   */
  private static final class ActivityCImpl extends ActivityComponent {
    private final DaggerAppComponent component;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The activity argument is not stored; no binding in this component reads it.
     */
    private ActivityCImpl(DaggerAppComponent component,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.component = component;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Like most inject methods here, it leaves the activity untouched, because these activities
     * receive no fields from this component.
     */
    @Override
    public void injectDetailsActivity(DetailsActivity detailsActivity) {
    }

    @Override
    public void injectCommonSingleActivity(CommonSingleActivity commonSingleActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectPublishActivity(PublishActivity publishActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectRegisterActivity(RegisterActivity registerActivity) {
    }

    @Override
    public void injectForgotPwdActivity(ForgotPwdActivity forgotPwdActivity) {
    }

    @Override
    public void injectForgotPayPwdActivity(ForgotPayPwdActivity forgotPayPwdActivity) {
    }

    @Override
    public void injectCompanyDetailsActivity(CompanyDetailsActivity companyDetailsActivity) {
    }

    @Override
    public void injectChatActivity(ChatActivity chatActivity) {
      // The only activity given a field here. It receives the root's memoized ChatDao, so every
      // ChatActivity shares one DAO.
      injectChat(chatActivity);
    }

    @Override
    public void injectWithdrawActivity(WithdrawActivity withdrawActivity) {
    }

    @Override
    public void injectRechargeActivity(RechargeActivity rechargeActivity) {
    }

    @Override
    public void injectBalanceActivity(BalanceActivity balanceActivity) {
    }

    @Override
    public void injectTransactionActivity(TransactionActivity transactionActivity) {
    }

    @Override
    public void injectMarginActivity(MarginActivity marginActivity) {
    }

    @Override
    public void injectVipActivity(VipActivity vipActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    @Override
    public void injectUserDetailsActivity(UserDetailsActivity userDetailsActivity) {
    }

    @Override
    public void injectFeedBackActivity(FeedBackActivity feedBackActivity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this component along so that the fragments' view model requests can be served
      // through it.
      return new FragmentCBuilder(component, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new view model factory from the sixteen keys below and a builder bound
      // to the retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(component, activityRetainedCImpl));
    }

    /**
     * Keys come from calls on key providers, route classes and a Hilt key module factory, not from
     * literals. Hilt's factory treats these strings as the view models it may build and looks up
     * their providers by the same strings in getHiltViewModelMap, so each one has to equal one of
     * that map's literal keys. The size hint is 16, matching the sixteen adds.
     */
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(16).add(ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CompanyDetailsRoute.getRoute()).add(ForgotPayPwdRoute.getRoute()).add(ForgotPwdRoute.getRoute()).add(LoginViewModelKeyProvider.getViewModelKey()).add(MarginViewModelKeyProvider.getViewModelKey()).add(MerAccountViewModelKeyProvider.getViewModelKey()).add(MineViewModelKeyProvider.getViewModelKey()).add(NewsViewModelKeyProvider.getViewModelKey()).add(PeopleViewModelKeyProvider.getViewModelKey()).add(RechargeViewModelKeyProvider.getViewModelKey()).add(RegisterViewModelKeyProvider.getViewModelKey()).add(SettingsViewModelKeyProvider.getViewModelKey()).add(UserViewModelKeyProvider.getUserViewModelKey()).add(VipViewModelKeyProvider.getViewModelKey()).add(WithdrawViewModelKeyProvider.getViewModelKey()).build();
    }

    private ChatActivity injectChat(ChatActivity instance) {
      // Takes the root's ChatDao, so the first ChatActivity injection can also create the
      // database.
      ChatActivity_MembersInjector.injectChatDao(instance, component.chatDao.get());
      // Returned for chaining; injectChatActivity ignores the result.
      return instance;
    }
  }

  /**
   * Fragment-level component. It injects only DynamicFragment and otherwise defers to its activity
   * component.
   */
  private static final class FragmentCImpl extends FragmentComponent {
    private final DaggerAppComponent component;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The fragment argument is not stored; no binding in this component reads it.
     */
    private FragmentCImpl(DaggerAppComponent component,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.component = component;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectNewsFragment(NewsFragment newsFragment) {
    }

    @Override
    public void injectDynamicFragmentMembers(DynamicFragment dynamicFragment) {
      // The only fragment given a field here; the others' inject methods are empty.
      injectDynamicFragment(dynamicFragment);
    }

    @Override
    public void injectPeopleFragment(PeopleFragment peopleFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
    }

    @Override
    public void injectMineFragment(MineFragment mineFragment) {
    }

    @Override
    public void injectChatListFragment(ChatListFragment chatListFragment) {
    }

    @Override
    public void injectMyPreferenceFragment(MyPreferenceFragment myPreferenceFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates, so a fragment gets a factory built from the same sixteen keys and the same
      // retained component as its host activity. Each call still builds a new factory.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    private DynamicFragment injectDynamicFragment(DynamicFragment instance) {
      // Passes the root's memoized DynamicDao. Its first request creates the database too if no
      // ChatDao has done so yet.
      DynamicFragment_MembersInjector.injectMembers(instance, component.dynamicDao.get());
      return instance;
    }
  }

  // Creates the singleton binding selected by id.
  private static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Root switching provider, one per singleton binding. Each is wrapped in DoubleCheck in
     * initialize, so each case runs at most once per root component.
     */
    private final DaggerAppComponent component;

    /**
     * Chosen in the root initialize. For example, id 2 calls createChatDao, which calls
     * appDatabase.get(), which reaches id 3 and createAppDatabase on first use.
     */
    private final int id;

    SwitchingProvider(DaggerAppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (id) {
        case 0: // com.cydabex.app.data.remote.RemoteDataSource 
        return (T) component.createApiService();

        case 1: // com.cydabex.app.data.remote.ApiServiceV1 
        return (T) component.createFileApi();

        case 2: // dao.ChatDao 
        // Cases call back into the component's create methods, which read other provider fields.
        // This is why all fields must be set in initialize before the first get().
        return (T) component.createChatDao();

        case 3: // com.cydabex.app.data.local.AppDatabase 
        return (T) component.createAppDatabase();

        case 4: // dao.DynamicDao 
        return (T) component.createDynamicDao();

        case 5: // com.cydabex.app.data.repository.ChatRepository 
        return (T) component.createChatRepository();

        case 6: // com.cydabex.app.data.repository.UserRepository 
        return (T) component.createUserRepository();

        case 7: // com.cydabex.app.data.remote.SmsService 
        return (T) component.createChatApi();

        case 8: // com.cydabex.app.data.repository.PayRepository 
        return (T) component.createPayRepository();

        case 9: // com.cydabex.app.data.repository.MerAccountRepository 
        return (T) component.createMerAccountRepository();

        case 10: // com.cydabex.app.data.repository.DynamicRepository 
        return (T) component.createDynamicRepository();

        case 11: // com.cydabex.app.data.repository.SelectRepository 
        return (T) component.createSelectRepository();

        // Only ids 0 to 11 are assigned in initialize, so reaching this means an id was added
        // without a matching case.
        default: throw new AssertionError(id);
      }
    }
  }
}
