package r7;

import android.view.View;

/** callback.ClickHandler under the name some bindings call it by; their listeners implement onClick or handleClick. */
public class ClickHandler extends callback.ClickHandler {
  public ClickHandler(ClickListener listener, int sourceId) {
    super(listener, sourceId);
  }

  public interface ClickListener extends callback.ClickHandler.ClickListener {
    @Override
    default void onClick(int sourceId, View callbackArg_0) {
      handleClick(sourceId, callbackArg_0);
    }

    default void handleClick(int sourceId, View callbackArg_0) {
    }
  }
}
