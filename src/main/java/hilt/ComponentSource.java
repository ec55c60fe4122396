package hilt;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager under the name Hilt_App uses: the Application hands out its component. */
public interface ComponentSource extends GeneratedComponentManager<Object> {
}
