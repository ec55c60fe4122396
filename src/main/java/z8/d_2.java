package z8;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** The renamed Hilt ViewModelComponentBuilder: a() = savedStateHandle(). */
public interface d_2 extends ViewModelComponentBuilder {
  d_2 a(SavedStateHandle handle);

  @Override
  default ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    return a(handle);
  }

  /** No view model of this app listens to its lifecycle, so it is not kept. */
  @Override
  default ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    return this;
  }
}
