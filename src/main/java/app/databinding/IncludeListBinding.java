/*
 * Gives typed access to a list layout through ViewBinding, without data binding. inflate creates
 * the layout and then hands its root to bind. bind looks up the list and the included title bar by
 * id and wraps the title bar in its own binding. If either view is absent it throws a
 * NullPointerException that names the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydabex.app.widget.MultiTypeRecyclerView;

public final class IncludeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MultiTypeRecyclerView list;

  @NonNull
  public final TitleBarBinding includedBar;

  private IncludeListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MultiTypeRecyclerView list, @NonNull TitleBarBinding includedBar) {
    this.rootView = rootView;
    this.list = list;
    this.includedBar = includedBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not the parent, comes back; the parent only
    // supplies layout params.
    View root = inflater.inflate(2131427378, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListBinding bind(@NonNull View rootView) {
    // Jumps out with the id of the first child view that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found.
    missingId: {
      id = 2131231253;
      MultiTypeRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131231542;
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // Builds the title bar binding from the included layout's root view.
      TitleBarBinding binding_includedBar = TitleBarBinding.bind(includedBar);

      // The cast requires the root to be a LinearLayoutCompat; any other type throws
      // ClassCastException.
      return new IncludeListBinding((LinearLayoutCompat) rootView, list, binding_includedBar);
    }
    // Converts the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
