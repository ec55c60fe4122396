/*
 * Declares a binding that exposes one MaterialTextView and no variables; its concrete subclass
 * maps that view from the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SingleTextBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView text;

  protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
