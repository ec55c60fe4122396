package app.generated.callback;

import android.view.View;

/** callback.ClickHandler under the name some bindings call it by; their listeners implement _internalCallbackOnClick. */
public class ClickHandler extends callback.ClickHandler {
  public ClickHandler(ClickListener listener, int sourceId) {
    super(listener, sourceId);
  }

  public interface ClickListener extends callback.ClickHandler.ClickListener {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);

    @Override
    default void onClick(int sourceId, View callbackArg_0) {
      _internalCallbackOnClick(sourceId, callbackArg_0);
    }
  }
}
