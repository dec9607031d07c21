/*
 * Wraps ErrorWithRetryItem in a model that a list controller can build, bind and compare. Setters
 * record the row's text, its retry callback and the optional lifecycle listeners, each calling
 * onMutation first. The bind, unbind and visibility hooks then call whichever listeners are set,
 * around the parent's own handling. equals and hashCode cover the text, the callback and only
 * whether each listener is set, and that decides whether two models count as the same row.
 */
package im.vector.riotx.core.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Model for the error row with its retry button. It adds four optional lifecycle listeners to
 * ErrorWithRetryItem, and every setter returns this type so calls can be chained.
 */
public class ErrorWithRetryItem_ extends ErrorWithRetryItem implements GeneratedModel<ErrorWithRetryItem.Holder>, ErrorWithRetryItemBuilder {
  /**
   * Each of these four listeners is optional: null means the matching hook calls nothing. Only
   * whether each one is set, not which object it is, enters equals and hashCode.
   */
  private OnModelBoundListener<ErrorWithRetryItem_, ErrorWithRetryItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ErrorWithRetryItem_, ErrorWithRetryItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ErrorWithRetryItem_, ErrorWithRetryItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ErrorWithRetryItem_, ErrorWithRetryItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ErrorWithRetryItem_() {
    super();
  }

  /**
   * Nothing needs doing before this row is bound, so the hook is empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ErrorWithRetryItem.Holder dataBindingHolder,
      final int position) {

  }

  /**
   * Runs once the row is bound; the bound listener, if any, gets this model, the holder and the
   * adapter position.
   */
  @Override
  public void handlePostBind(final ErrorWithRetryItem.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * onMutation runs before the field changes, so EpoxyModel's check against altering a model that
   * a controller already holds fires before anything is stored. Passing null removes the listener.
   */
  @Override
  public ErrorWithRetryItem_ onBind(OnModelBoundListener<ErrorWithRetryItem_, ErrorWithRetryItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The parent's unbind runs first, so the listener sees the holder after the row's own unbind
   * work.
   */
  @Override
  public void unbind(ErrorWithRetryItem.Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ErrorWithRetryItem_ onUnbind(OnModelUnboundListener<ErrorWithRetryItem_, ErrorWithRetryItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener hears the new state before the parent's handler does. The listener gets the
   * holder ahead of the state, the reverse of this method's own argument order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ErrorWithRetryItem.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ErrorWithRetryItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ErrorWithRetryItem_, ErrorWithRetryItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Same order as the state hook: the listener first, then the parent. The holder moves to the
   * second argument of the listener call, ahead of the four sizes.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ErrorWithRetryItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ErrorWithRetryItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ErrorWithRetryItem_, ErrorWithRetryItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The row's layout, unless layout(int) sets another one.
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_error_retry;
  }

  /**
   * Sets the error message. Null is allowed, and equals treats two null texts as equal.
   */
  @Override
  public ErrorWithRetryItem_ text(String text) {
    onMutation();
    super.setText(text);
    return this;
  }

  /**
   * Getter with the same name as the setter, reading through the parent.
   */
  public String text() {
    return super.getText();
  }

  /**
   * The retry action, as a Kotlin function with no arguments; passing null leaves the row without
   * one.
   */
  @Override
  public ErrorWithRetryItem_ listener(Function0<Unit> listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public Function0<Unit> listener() {
    return super.getListener();
  }

  /**
   * The id setters, and the layout, span and visibility setters below, only pass through to the
   * parent and return this, so a chain keeps this type's methods.
   */
  @Override
  public ErrorWithRetryItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ErrorWithRetryItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ErrorWithRetryItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ErrorWithRetryItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ErrorWithRetryItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ErrorWithRetryItem_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public ErrorWithRetryItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ErrorWithRetryItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ErrorWithRetryItem_ show() {
    super.show();
    return this;
  }

  @Override
  public ErrorWithRetryItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ErrorWithRetryItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each new view holder gets its own Holder instance.
   */
  @Override
  protected ErrorWithRetryItem.Holder createNewHolder() {
    return new ErrorWithRetryItem.Holder();
  }

  @Override
  public ErrorWithRetryItem_ reset() {
    // Clears all listeners, the text and the retry callback before the parent reset, so a reused model keeps nothing
    // from its last use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  /**
   * Checks run in order: same instance, then type, then the parent's state, then listener
   * presence, text and callback, and the first difference returns false. For example, two models
   * with text "Retry", the same callback and each with some onBind listener, even different ones,
   * are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ErrorWithRetryItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ErrorWithRetryItem_ that = (ErrorWithRetryItem_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if (getText() != null ? !getText().equals(that.getText()) : that.getText()
        != null) {
      return false;
    }
    // The retry callback is compared with equals: a new callback makes the models differ.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener()
        != null) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals: each listener adds 1 if set and 0 if not, so different listener objects hash
   * alike. With parent hash h and nothing set, the result is h times 31 to the sixth; an onBind
   * listener alone gives (31h + 1) times 31 to the fifth. Int overflow simply wraps.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints this model's text and callback, then the parent's description.
    return "ErrorWithRetryItem_{" +
        "text=" + getText() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }
}
