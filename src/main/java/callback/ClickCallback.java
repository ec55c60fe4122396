package callback;

/** ClickHandler under the name some bindings call it by. */
public class ClickCallback extends ClickHandler {
  public ClickCallback(ClickListener listener, int sourceId) {
    super(listener, sourceId);
  }

  public interface ClickListener extends ClickHandler.ClickListener {
  }
}
