/*
 * ActivityComponentManager reaches activityComponentBuilder() through
 * ActivityComponentBuilderEntryPoint and builds each activity's component as a child of this one,
 * so the activity components share what this retained component holds.
 */
package components;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt's ActivityRetainedC: outlives configuration changes and builds the activity components. */
public abstract class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
    GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

  public abstract dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder();

  /**
   * Lets retained-scoped code register listeners that run when the retained component is cleared,
   * not on each rotation.
   */
  public abstract dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle();
}
