package z8;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** The renamed Hilt FragmentComponentBuilder: a() = fragment(). */
public interface c_2 extends FragmentComponentBuilder {
  c_2 a(Fragment fragment);

  @Override
  default FragmentComponentBuilder fragment(Fragment fragment) {
    return a(fragment);
  }
}
