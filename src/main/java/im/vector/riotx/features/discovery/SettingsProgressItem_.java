/*
 * Wraps SettingsProgressItem as a Epoxy model for a progress row that has no properties of its own
 * to set. Four optional lifecycle listeners are stored through fluent setters that call onMutation
 * first. They are then called after the base bind, after the base unbind, and before the
 * superclass handles each visibility change. Besides the superclass comparison, equals and
 * hashCode look only at whether each listener is set. Because of that, models that differ only in
 * listener instances compare equal.
 */
package im.vector.riotx.features.discovery;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SettingsProgressItem_ extends SettingsProgressItem implements GeneratedModel<SettingsProgressItem.Holder>, SettingsProgressItemBuilder {
  /**
   * Each of these four listener fields may be null, which means no callback. Only whether each
   * field is null takes part in equality.
   */
  private OnModelBoundListener<SettingsProgressItem_, SettingsProgressItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SettingsProgressItem_, SettingsProgressItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SettingsProgressItem_, SettingsProgressItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SettingsProgressItem_, SettingsProgressItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing is done before the base bind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, SettingsProgressItem.Holder object,
      int position) {
  }

  @Override
  public void handlePostBind(SettingsProgressItem.Holder object, int position) {
    // The bound listener gets the holder after binding, together with its adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public SettingsProgressItem_ onBind(
      OnModelBoundListener<SettingsProgressItem_, SettingsProgressItem.Holder> listener) {
    // The field changes only after onMutation, so the base model can reject the change if the
    // model may no longer be modified. The other listener setters follow the same order.
    this.onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SettingsProgressItem.Holder object) {
    // The superclass unbinds first, and only then is the listener called with the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SettingsProgressItem_ onUnbind(
      OnModelUnboundListener<SettingsProgressItem_, SettingsProgressItem.Holder> listener) {
    this.onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingsProgressItem.Holder object) {
    // The listener runs before the superclass sees the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SettingsProgressItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsProgressItem_, SettingsProgressItem.Holder> listener) {
    this.onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SettingsProgressItem.Holder object) {
    // The listener gets the visible percentages and pixel sizes that are then passed on unchanged
    // to the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SettingsProgressItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsProgressItem_, SettingsProgressItem.Holder> listener) {
    this.onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The id, layout, span and show overloads just pass through to the superclass and return this
   * typed as SettingsProgressItem_, so chained calls keep the listener setters available.
   */
  @Override
  public SettingsProgressItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsProgressItem_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsProgressItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsProgressItem_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsProgressItem_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SettingsProgressItem_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsProgressItem_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsProgressItem_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SettingsProgressItem_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsProgressItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsProgressItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This progress layout is used unless layout() sets another one.
    return im.vector.riotx.R.layout.item_settings_progress;
  }

  @Override
  protected SettingsProgressItem.Holder createNewHolder() {
    // A fresh, empty holder is made for each new view, and the base model fills it when the view
    // is bound.
    return new SettingsProgressItem.Holder();
  }

  @Override
  public SettingsProgressItem_ reset() {
    // Only the listeners are cleared here, since this model has no properties of its own. The
    // superclass then resets its own state.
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
    if (!(o instanceof SettingsProgressItem_)) return false;
    // The superclass fields decide most of equality, and here only listener presence is added.
    if (!super.equals(o)) return false;
    SettingsProgressItem_ that = (SettingsProgressItem_) o;
    // The instances are not compared, so swapping one non-null listener for another leaves the
    // models equal.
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
    // This mirrors equals, so models that compare equal also hash equal. With super hash h and no
    // listeners set, the result is h*923521.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of this class are printed, so the braces stay empty and only the superclass text
    // follows them.
    return "SettingsProgressItem_{" +
        "}" + super.toString();
  }
}
