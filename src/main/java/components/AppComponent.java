/*
 * The three overrides are bridges: getRemoteApi, getRemoteService and getShareRepository return
 * what the abstract getApiService, getFileApi and getDynamicDao give. The entry-point interfaces
 * and the app's own accessors therefore reach the same bindings. retainedComponentBuilder() serves
 * Hilt's retained-component manager.
 */
package components;

import com.cydabex.app.base.BaseViewModel2;
import com.cydabex.app.data.remote.ApiServiceV1;
import com.cydabex.app.data.remote.RemoteDataSource;
import com.cydabex.app.utils.binding.ChatBinding;
import com.cydabex.app.utils.share.ShareDynamicUtils;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import dao.DynamicDao;
import dao.SecondDao;

import urls.AppInjector;

/**
 * The application's component (Hilt's SingletonC), made by DaggerAppComponent. Besides Hilt's own entry points it
 * serves the app's: BaseViewModel2's services, ChatBinding's ChatDao and ShareDynamicUtils' shared-dynamic DAO.
 */
public abstract class AppComponent implements GeneratedComponent, AppInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    BaseViewModel2.RemoteEntryPoint, ChatBinding.ChatDaoEntryPoint, ShareDynamicUtils.ShareEntryPoint {

  public abstract RemoteDataSource getApiService();

  public abstract ApiServiceV1 getFileApi();

  public abstract DynamicDao getDynamicDao();

  /**
   * The retained-component manager reaches this through its builder entry point to create each
   * ActivityRetainedComponent.
   */
  public abstract dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder();

  @Override
  public RemoteDataSource getRemoteApi() {
    return getApiService();
  }

  @Override
  public ApiServiceV1 getRemoteService() {
    return getFileApi();
  }

  @Override
  public SecondDao getShareRepository() {
    // DynamicDao is returned as a SecondDao, which compiles only because DynamicDao is a SecondDao
    // or a subtype of it.
    return getDynamicDao();
  }
}
