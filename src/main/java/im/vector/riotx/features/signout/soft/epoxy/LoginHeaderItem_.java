/*
 * Epoxy model that adds four optional lifecycle listeners to LoginHeaderItem and inflates
 * item_login_header with a new LoginHeaderItem.Holder. Registration methods such as onBind store a
 * listener and return this so calls can be chained. The Epoxy adapter later drives handlePreBind,
 * handlePostBind, unbind and the two visibility callbacks, and each forwards to its stored
 * listener when one is set. The listener fields are the only state this class adds: reset clears
 * them, and equals and hashCode look only at whether each one is set.
 */
package im.vector.riotx.features.signout.soft.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LoginHeaderItem_ extends LoginHeaderItem implements GeneratedModel<LoginHeaderItem.Holder>, LoginHeaderItemBuilder {
  /**
   * Set through onBind and read only in handlePostBind; null means no callback after binding.
   */
  private OnModelBoundListener<LoginHeaderItem_, LoginHeaderItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoginHeaderItem_, LoginHeaderItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityStateChanged(listener) and called with the raw Epoxy visibility state
   * integer before the superclass sees it.
   */
  private OnModelVisibilityStateChangedListener<LoginHeaderItem_, LoginHeaderItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LoginHeaderItem_, LoginHeaderItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Intentionally empty: this model has no pre-bind work, so binding behaviour comes from
   * LoginHeaderItem plus the post-bind listener.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoginHeaderItem.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final LoginHeaderItem.Holder object, int position) {
    // Epoxy calls handlePostBind after the bind step, so the listener sees a holder whose views
    // have already been filled.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public LoginHeaderItem_ onBind(
      OnModelBoundListener<LoginHeaderItem_, LoginHeaderItem.Holder> listener) {
    // onMutation runs before the field changes so Epoxy can reject edits to a model already added
    // to a controller; every setter in this class keeps that order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LoginHeaderItem.Holder object) {
    // The superclass unbinds first, so the listener is told only after LoginHeaderItem has
    // released the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoginHeaderItem_ onUnbind(
      OnModelUnboundListener<LoginHeaderItem_, LoginHeaderItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoginHeaderItem.Holder object) {
    // Unlike unbind, the listener is notified before the superclass handles the new visibility
    // state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LoginHeaderItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoginHeaderItem_, LoginHeaderItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LoginHeaderItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoginHeaderItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoginHeaderItem_, LoginHeaderItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoginHeaderItem_ id(long id) {
    // Each id overload leaves the id computation to EpoxyModel and only narrows the return type so
    // chained calls keep this class's methods.
    super.id(id);
    return this;
  }

  @Override
  public LoginHeaderItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoginHeaderItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoginHeaderItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoginHeaderItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LoginHeaderItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoginHeaderItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoginHeaderItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LoginHeaderItem_ show() {
    super.show();
    return this;
  }

  @Override
  public LoginHeaderItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoginHeaderItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LoginHeaderItem.Holder createNewHolder() {
    return new LoginHeaderItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) was never called on this model.
    return im.vector.riotx.R.layout.item_login_header;
  }

  @Override
  public LoginHeaderItem_ reset() {
    // Clearing the listeners before super.reset makes a reused model behave like a freshly built
    // one with no callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if(!(o instanceof LoginHeaderItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoginHeaderItem_ that = (LoginHeaderItem_) o;
    // Listeners count only as set or unset, so two models holding different bound listeners still
    // compare equal and swapping one listener for another does not by itself make Epoxy's diff
    // rebind the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to stay consistent with equals; for example, with super.hashCode()
    // = h and only the bound listener set, the result is 923521h + 29791 (h·31⁴ + 31³), wrapping
    // on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, so models that differ only in callbacks print the same text.
    return "LoginHeaderItem_{}" + super.toString();
  }
}
