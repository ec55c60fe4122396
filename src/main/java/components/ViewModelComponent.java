package components;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

/** Hilt's ViewModelC: hands HiltViewModelFactory the view model providers, keyed by class name. */
public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
    GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

  /** The view model providers by class name. */
  public abstract Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap();

  /** No view model here is built with assisted injection. */
  @Override
  public Map<String, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }
}
