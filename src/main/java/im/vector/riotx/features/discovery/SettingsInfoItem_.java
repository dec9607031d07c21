/*
 * Builds one settings info row for an Epoxy-driven list by extending SettingsInfoItem with
 * chainable setters, getters and four optional lifecycle listeners. Each setter first calls
 * onMutation and then writes through the parent's setter, so the parent class holds all displayed
 * state. The adapter calls handlePreBind, the parent's bind, then handlePostBind, and later unbind
 * and the visibility callbacks; each callback is passed on to its listener when one is set. equals
 * and hashCode compare every displayed property but only whether each listener is present, and
 * Epoxy uses them to decide whether a row must be rebound.
 */
package im.vector.riotx.features.discovery;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class SettingsInfoItem_ extends SettingsInfoItem
    implements GeneratedModel<SettingsInfoItem.Holder>, SettingsInfoItemBuilder {
  /**
   * Invoked from handlePostBind with the model, holder and adapter position; null means no
   * callback, and equals and hashCode look only at whether it is null.
   */
  private OnModelBoundListener<SettingsInfoItem_, SettingsInfoItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SettingsInfoItem_, SettingsInfoItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SettingsInfoItem_, SettingsInfoItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SettingsInfoItem_, SettingsInfoItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Does nothing; view work happens in the parent's bind, which runs between this call and
   * handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SettingsInfoItem.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(SettingsInfoItem.Holder object, int position) {
    // Runs after binding is done, so the listener sees a holder whose views already show this
    // model's values.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  public SettingsInfoItem_ onBind(
      OnModelBoundListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener) {
    // Epoxy's onMutation check runs before the field is written, so a model already handed to the
    // adapter is rejected instead of being changed silently.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SettingsInfoItem.Holder object) {
    // The parent's unbind runs first, so the listener receives the holder only after the parent
    // has finished releasing it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public SettingsInfoItem_ onUnbind(
      OnModelUnboundListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingsInfoItem.Holder object) {
    // The listener is notified before the parent handles the new state, so both see the same
    // visibilityState value.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public SettingsInfoItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SettingsInfoItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public SettingsInfoItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stores the text through the parent's setter; reset restores it to null.
   */
  public SettingsInfoItem_ helperText(String helperText) {
    onMutation();
    super.setHelperText(helperText);
    return this;
  }

  public String helperText() {
    return super.getHelperText();
  }

  /**
   * Boxed Integer, so null can mean that no string resource was given; equals and hashCode handle
   * null and compare by value.
   */
  public SettingsInfoItem_ helperTextResId(Integer helperTextResId) {
    onMutation();
    super.setHelperTextResId(helperTextResId);
    return this;
  }

  public Integer helperTextResId() {
    return super.getHelperTextResId();
  }

  /**
   * A model-aware listener is wrapped so that each click reaches it with this model and its
   * holder; passing null clears the click handler.
   */
  public SettingsInfoItem_ itemClickListener(OnModelClickListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener) {
    onMutation();
    if (listener == null) {
      super.setItemClickListener(null);
    } else {
      super.setItemClickListener(new WrappedEpoxyModelClickListener<SettingsInfoItem_, SettingsInfoItem.Holder>(listener));
    }
    return this;
  }

  /**
   * A plain view listener is stored unchanged and replaces any wrapped listener set before.
   */
  public SettingsInfoItem_ itemClickListener(View.OnClickListener listener) {
    onMutation();
    super.setItemClickListener(listener);
    return this;
  }

  public View.OnClickListener itemClickListener() {
    return super.getItemClickListener();
  }

  /**
   * reset puts this back to 0, and hashCode adds the raw int into the hash.
   */
  public SettingsInfoItem_ compoundDrawable(int drawableResId) {
    onMutation();
    super.setCompoundDrawable(drawableResId);
    return this;
  }

  public int compoundDrawable() {
    return super.getCompoundDrawable();
  }

  public SettingsInfoItem_ showCompoundDrawable(boolean show) {
    onMutation();
    super.setShowCompoundDrawable(show);
    return this;
  }

  public boolean showCompoundDrawable() {
    return super.getShowCompoundDrawable();
  }

  /**
   * Each id overload only delegates and returns this typed as SettingsInfoItem_, so calls can
   * still be chained with the setters above.
   */
  @Override
  public SettingsInfoItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsInfoItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsInfoItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsInfoItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsInfoItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SettingsInfoItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SettingsInfoItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsInfoItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SettingsInfoItem_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsInfoItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsInfoItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SettingsInfoItem.Holder createNewHolder() {
    return new SettingsInfoItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_settings_helper_info;
  }

  @Override
  public SettingsInfoItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setHelperText(null);
    super.setHelperTextResId(null);
    super.setItemClickListener(null);
    super.setCompoundDrawable(0);
    super.setShowCompoundDrawable(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // A different model class is never equal, even when its displayed values match.
    if (!(o instanceof SettingsInfoItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SettingsInfoItem_ that = (SettingsInfoItem_) o;
    // Listeners are compared only for presence, so two models holding different listener instances
    // still count as equal and do not force a rebind.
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
    // Null-safe check: two null texts are equal, while null against "Hi" returns false without
    // calling equals on null.
    if (getHelperText() != null ? !getHelperText().equals(that.getHelperText()) : that.getHelperText() != null) {
      return false;
    }
    if (getHelperTextResId() != null ? !getHelperTextResId().equals(that.getHelperTextResId()) : that.getHelperTextResId() != null) {
      return false;
    }
    if (getItemClickListener() != null ? !getItemClickListener().equals(that.getItemClickListener()) : that.getItemClickListener() != null) {
      return false;
    }
    if (getCompoundDrawable() != that.getCompoundDrawable()) {
      return false;
    }
    if (getShowCompoundDrawable() != that.getShowCompoundDrawable()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not; with super.hashCode() of 7 and only the bound
    // listener set, this line gives 31*7+1 = 218 and the next gives 31*218+0 = 6758.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getHelperText() != null ? getHelperText().hashCode() : 0);
    result = 31 * result + (getHelperTextResId() != null ? getHelperTextResId().hashCode() : 0);
    result = 31 * result + (getItemClickListener() != null ? getItemClickListener().hashCode() : 0);
    result = 31 * result + getCompoundDrawable();
    result = 31 * result + (getShowCompoundDrawable() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only displayed properties are printed; the listeners do not appear before the parent's text.
    return "SettingsInfoItem_{" +
        "helperText=" + getHelperText() +
        ", helperTextResId=" + getHelperTextResId() +
        ", itemClickListener=" + getItemClickListener() +
        ", compoundDrawable=" + getCompoundDrawable() +
        ", showCompoundDrawable=" + getShowCompoundDrawable() +
        "}" + super.toString();
  }
}
