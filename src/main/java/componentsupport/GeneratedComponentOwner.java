package componentsupport;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Hilt's GeneratedComponentManagerHolder under the name Hilt_AdminActivity uses. */
public interface GeneratedComponentOwner extends GeneratedComponentManagerHolder {
}
