package z8;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** The renamed Hilt ActivityRetainedComponentBuilder. */
public interface b_2 extends ActivityRetainedComponentBuilder {
  /** The retained component of this app keeps no saved state, so the holder is not used. */
  @Override
  default ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    return this;
  }
}
