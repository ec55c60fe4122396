package app.callback;

/** callback.ClickHandler under the name some bindings call it by. */
public class ClickHandler extends callback.ClickHandler {
  public ClickHandler(ClickListener listener, int sourceId) {
    super(listener, sourceId);
  }

  public interface ClickListener extends callback.ClickHandler.ClickListener {
  }
}
