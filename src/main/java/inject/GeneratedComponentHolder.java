package inject;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Hilt's GeneratedComponentManagerHolder under the name Hilt_UserManagerActivity uses. */
public interface GeneratedComponentHolder extends GeneratedComponentManagerHolder {
}
