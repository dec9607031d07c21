/*
 * Builds the continue/cancel settings row as an Epoxy model. Chained setters store an interaction
 * listener and four optional lifecycle callbacks, and each setter returns this same instance so
 * calls can be linked. When Epoxy binds, unbinds or reports visibility for the row's Holder, the
 * matching override passes the event to the stored callback, if one is set, alongside the base
 * class handling. equals and hashCode decide whether Epoxy sees the model as changed: the
 * interaction listener counts by equals, while the callbacks count only by whether they are set.
 * reset returns every stored value to null before the base class resets its own state.
 */
package im.vector.riotx.features.discovery;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SettingsContinueCancelItem_ extends SettingsContinueCancelItem
    implements GeneratedModel<SettingsContinueCancelItem.Holder>, SettingsContinueCancelItemBuilder {
  /**
   * Optional callbacks stored by the chained setters below. Each stays null until it is set, and
   * reset clears it again.
   */
  private OnModelBoundListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SettingsContinueCancelItem_() {
    super();
  }

  /**
   * Runs after the row's Holder is bound. The callback receives this model, the Holder and the
   * adapter position. Nothing happens when no callback is set.
   */
  @Override
  public void handlePostBind(SettingsContinueCancelItem.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public SettingsContinueCancelItem_ onBind(
      OnModelBoundListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> listener) {
    // onMutation runs before the field changes, so Epoxy can flag a change to a model it already
    // holds. Every setter in this class keeps the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SettingsContinueCancelItem.Holder holder) {
    // The base class unbinds first, so the callback sees the Holder after the base clean-up has
    // finished.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SettingsContinueCancelItem_ onUnbind(
      OnModelUnboundListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingsContinueCancelItem.Holder holder) {
    // Here the callback fires before the base class handles the state change, which is the reverse
    // of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SettingsContinueCancelItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, SettingsContinueCancelItem.Holder holder) {
    // The four size values go unchanged first to the callback and then to the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public SettingsContinueCancelItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsContinueCancelItem_ interactionListener(SettingsContinueCancelItem.Listener interactionListener) {
    onMutation();
    // The value is stored through the base setter, so interactionListener() with no argument,
    // equals and hashCode all read it back from there.
    super.setInteractionListener(interactionListener);
    return this;
  }

  public SettingsContinueCancelItem.Listener interactionListener() {
    return super.getInteractionListener();
  }

  /**
   * These id, layout, span and show overloads do their work in the base class. They only narrow
   * the return type, so a chain of calls keeps access to the setters above.
   */
  @Override
  public SettingsContinueCancelItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsContinueCancelItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsContinueCancelItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsContinueCancelItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsContinueCancelItem_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public SettingsContinueCancelItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsContinueCancelItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsContinueCancelItem_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SettingsContinueCancelItem_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsContinueCancelItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsContinueCancelItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SettingsContinueCancelItem.Holder createNewHolder() {
    return new SettingsContinueCancelItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This is the layout resource Epoxy inflates unless layout(int) sets a different one.
    return im.vector.riotx.R.layout.item_settings_continue_cancel;
  }

  @Override
  public SettingsContinueCancelItem_ reset() {
    // The callbacks and the interaction listener are cleared first, and the base reset runs last.
    // The model then holds no listener of any kind.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setInteractionListener(null);
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SettingsContinueCancelItem.Holder dataBinding, final int position) {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SettingsContinueCancelItem_)) {
      return false;
    }
    // The base comparison runs before the listener checks. Models whose base state differs are
    // unequal whatever callbacks they hold.
    if (!super.equals(o)) {
      return false;
    }
    SettingsContinueCancelItem_ that = (SettingsContinueCancelItem_) o;
    // Callbacks count only by presence. Two models holding different non-null bound callbacks
    // still compare equal, so swapping one callback for another does not by itself mark the row as
    // changed.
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
    // Unlike the callbacks, the interaction listener is compared with equals, and null matches
    // only null.
    if (getInteractionListener() != null ? !getInteractionListener().equals(that.getInteractionListener()) : that.getInteractionListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This mirrors equals, with each callback adding 1 or 0. For example, with base hash h and
    // only the bound callback set, the first step gives 31*h+1, and each of the next three
    // multiplies by 31 and adds 0. The interaction listener's hash, or 0 if it is null, is folded
    // in last.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getInteractionListener() != null ? getInteractionListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The interaction listener is printed ahead of the base class's own text.
    return "SettingsContinueCancelItem_{"
        + "interactionListener=" + getInteractionListener()
        + "}" + super.toString();
  }
}
