package c9;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** The renamed Hilt GeneratedComponentManagerHolder. */
public interface b_2 extends GeneratedComponentManagerHolder {
}
