/*
 * Builds the edit-text settings row as an Epoxy model. The model holds a description text, an
 * error text, an in-progress flag and an interaction listener, each set through a chained setter
 * that returns this same instance. Four optional lifecycle callbacks are stored the same way and
 * receive bind, unbind and visibility events for the row's Holder next to the base class handling.
 * equals and hashCode drive Epoxy's change detection: the texts, the flag and the listener are
 * compared by value, and the callbacks only by whether they are set. reset puts every field back
 * to null or false before the base class resets.
 */
package im.vector.riotx.features.discovery;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SettingsEditTextItem_ extends SettingsEditTextItem
    implements GeneratedModel<SettingsEditTextItem.Holder>, SettingsEditTextItemBuilder {
  /**
   * Optional callbacks stored by the chained setters below. Each stays null until it is set, and
   * reset clears it again.
   */
  private OnModelBoundListener<SettingsEditTextItem_, SettingsEditTextItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SettingsEditTextItem_, SettingsEditTextItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SettingsEditTextItem_, SettingsEditTextItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SettingsEditTextItem_, SettingsEditTextItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SettingsEditTextItem_() {
    super();
  }

  /**
   * Called once the Holder is bound, with this model, the Holder and the adapter position. Nothing
   * happens when no callback is set.
   */
  @Override
  public void handlePostBind(SettingsEditTextItem.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public SettingsEditTextItem_ onBind(
      OnModelBoundListener<SettingsEditTextItem_, SettingsEditTextItem.Holder> listener) {
    // onMutation runs before the field changes, so Epoxy can flag a change to a model it already
    // holds. Every setter in this class keeps the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SettingsEditTextItem.Holder holder) {
    // The base class unbinds before the callback runs, so the callback sees the Holder after the
    // base clean-up.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SettingsEditTextItem_ onUnbind(
      OnModelUnboundListener<SettingsEditTextItem_, SettingsEditTextItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingsEditTextItem.Holder holder) {
    // The callback fires before the base class handles the state change, the reverse of the order
    // in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SettingsEditTextItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsEditTextItem_, SettingsEditTextItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, SettingsEditTextItem.Holder holder) {
    // The four size values go unchanged first to the callback and then to the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public SettingsEditTextItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsEditTextItem_, SettingsEditTextItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsEditTextItem_ descriptionText(String descriptionText) {
    onMutation();
    // The value is stored through the base setter, and descriptionText() with no argument reads
    // the same value back.
    super.setDescriptionText(descriptionText);
    return this;
  }

  public String descriptionText() {
    return super.getDescriptionText();
  }

  @Override
  public SettingsEditTextItem_ errorText(String errorText) {
    // A null error text is accepted. equals treats two nulls as equal, and hashCode counts a null
    // as 0.
    onMutation();
    super.setErrorText(errorText);
    return this;
  }

  public String errorText() {
    return super.getErrorText();
  }

  @Override
  public SettingsEditTextItem_ inProgress(boolean inProgress) {
    onMutation();
    // reset sets this back to false, and hashCode folds it in as 1 or 0.
    super.setInProgress(inProgress);
    return this;
  }

  public boolean inProgress() {
    return super.getInProgress();
  }

  @Override
  public SettingsEditTextItem_ interactionListener(SettingsEditTextItem.Listener interactionListener) {
    // Stored in the base class, and compared by equals rather than by presence like the callbacks.
    onMutation();
    super.setInteractionListener(interactionListener);
    return this;
  }

  public SettingsEditTextItem.Listener interactionListener() {
    return super.getInteractionListener();
  }

  /**
   * These id, layout, span and show overloads do their work in the base class. They only narrow
   * the return type, so a chain of calls keeps access to the setters above.
   */
  @Override
  public SettingsEditTextItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsEditTextItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsEditTextItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsEditTextItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsEditTextItem_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public SettingsEditTextItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsEditTextItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsEditTextItem_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SettingsEditTextItem_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsEditTextItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsEditTextItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SettingsEditTextItem.Holder createNewHolder() {
    return new SettingsEditTextItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This is the layout resource Epoxy inflates unless layout(int) sets a different one.
    return im.vector.riotx.R.layout.item_settings_edit_text;
  }

  @Override
  public SettingsEditTextItem_ reset() {
    // Every field returns to its default: the callbacks, both texts and the listener to null, and
    // the flag to false. The base reset runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setDescriptionText(null);
    super.setErrorText(null);
    super.setInProgress(false);
    super.setInteractionListener(null);
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SettingsEditTextItem.Holder dataBinding, final int position) {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SettingsEditTextItem_)) {
      return false;
    }
    // The base comparison runs first, so models whose base state differs are unequal whatever
    // their fields hold.
    if (!super.equals(o)) {
      return false;
    }
    SettingsEditTextItem_ that = (SettingsEditTextItem_) o;
    // Callbacks count only by presence. Two models holding different non-null bound callbacks
    // still compare equal.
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
    // Both texts are compared with String.equals, so a newly built model with the same description
    // and error text is equal to the old one.
    if (getDescriptionText() != null ? !getDescriptionText().equals(that.getDescriptionText()) : that.getDescriptionText() != null) {
      return false;
    }
    if (getErrorText() != null ? !getErrorText().equals(that.getErrorText()) : that.getErrorText() != null) {
      return false;
    }
    // A change to the flag alone makes two models unequal, for example true against false.
    if (getInProgress() != that.getInProgress()) {
      return false;
    }
    if (getInteractionListener() != null ? !getInteractionListener().equals(that.getInteractionListener()) : that.getInteractionListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field's part. A callback adds 1 if set and 0 if
    // not, a text adds its hash or 0, and the flag adds 1 or 0. With both texts null, the flag
    // false and no listener, each of the last four steps only multiplies by 31. Setting inProgress
    // to true adds 1 at its step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getDescriptionText() != null ? getDescriptionText().hashCode() : 0);
    result = 31 * result + (getErrorText() != null ? getErrorText().hashCode() : 0);
    result = 31 * result + (getInProgress() ? 1 : 0);
    result = 31 * result + (getInteractionListener() != null ? getInteractionListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The description, error text, flag and listener are printed in that order, ahead of the base
    // class's own text.
    return "SettingsEditTextItem_{"
        + "descriptionText=" + getDescriptionText()
        + ", errorText=" + getErrorText()
        + ", inProgress=" + getInProgress()
        + ", interactionListener=" + getInteractionListener()
        + "}" + super.toString();
  }
}
