/*
 * FragmentComponentManager builds this from the activity component's fragmentComponentBuilder().
 * BaseSettingFragment, for example, then casts it to MyPreferenceFragment_GeneratedInjector. The
 * only bridge here is inject(DynamicFragment), which forwards to injectDynamicFragmentMembers, so
 * DynamicFragmentInjector callers and direct callers get the same injection.
 */
package components;

import app.ui.home.HomeFragment;

import com.cydabex.app.ui.chat.ChatListFragment_GeneratedInjector;
import com.cydabex.app.ui.dynamic.DynamicFragment;
import com.cydabex.app.ui.dynamic.DynamicFragmentInjector;
import com.cydabex.app.ui.mine.MineFragment;
import com.cydabex.app.ui.news.NewsFragment_GeneratedInjector;
import com.cydabex.app.ui.people.PeopleFragment;
import com.cydabex.app.ui.setting.MyPreferenceFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt's FragmentC: injects the fragments (Hilt_* bases cast to it) and gives them the view model factory. */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
    GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, DynamicFragmentInjector,
    ChatListFragment_GeneratedInjector, NewsFragment_GeneratedInjector, MyPreferenceFragment_GeneratedInjector {

  public abstract void injectDynamicFragmentMembers(DynamicFragment dynamicFragment);

  /**
   * No bridge in this class forwards to the PeopleFragment, HomeFragment or MineFragment
   * injectors.
   */
  public abstract void injectPeopleFragment(PeopleFragment peopleFragment);

  public abstract void injectHomeFragment(HomeFragment homeFragment);

  public abstract void injectMineFragment(MineFragment mineFragment);

  /**
   * getFragmentFactory, called from BaseSettingFragment's getDefaultViewModelProviderFactory,
   * reads this through FragmentEntryPoint.
   */
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  @Override
  public void inject(DynamicFragment fragment) {
    injectDynamicFragmentMembers(fragment);
  }
}
