/*
 * Binds the views of R.layout.item_layout into final fields by id. These are a LinearLayout root,
 * title, subtitle, content and footer text views, and an included toolbar. inflate inflates the
 * layout, optionally adds it to the parent, and hands the root to bind. bind looks up each
 * required child in turn and throws a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cydabex.app.R;

public final class ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ToolbarBinding includedBinding;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final MaterialTextView subtitleView;

  @NonNull
  public final MaterialTextView titleView;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every child
   * lookup succeeded.
   */
  private ItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView titleView,
      @NonNull TextView contentView, @NonNull MaterialTextView subtitleView,
      @NonNull ToolbarBinding includedBinding, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.includedBinding = includedBinding;
    this.footerView = footerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout params to the root,
    // then adds the view explicitly only when asked.
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the resource id currently being looked up, so after a break out of the
    // labeled block it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.item_title_view;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The toolbar is an include: it is found by its root id R.id.mToolbar and then wrapped in
      // its own ToolbarBinding.
      id = R.id.mToolbar;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      ToolbarBinding binding = ToolbarBinding.bind(includedBinding);

      id = R.id.footer_view;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemLayoutBinding((LinearLayout) rootView, titleView, contentView, subtitleView,
          binding, footerView);
    }
    // getResourceName returns the full package:type/entry form, e.g. a name ending in
    // id/footer_view, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
