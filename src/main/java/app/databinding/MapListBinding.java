/*
 * Declares the binding for a map screen: a LinearLayout, a MapView, a RecyclerView, a title
 * TextView and a nested ToolbarBinding, with no bindable variables. inflate builds it from one
 * fixed layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;

public abstract class MapListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final MapView map;

  /** The map under the name MapChooseActivity uses. */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  protected MapListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, MapView map, RecyclerView recyclerList, TextView titleText,
      ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.map = map;
    // mapView holds the same MapView as map, so code may use either name.
    this.mapView = map;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public static MapListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<MapListBinding>inflateInternal(inflater, 2131427368, null, false, component);
  }
}
