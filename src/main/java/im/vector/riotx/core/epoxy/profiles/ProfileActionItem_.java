/*
 * Adds a fluent, chainable API to ProfileActionItem so a RecyclerView built with Epoxy can
 * configure, bind and diff it. Each property setter calls onMutation before writing, then returns
 * this. Four optional lifecycle listeners are stored here and called from the bind, unbind and
 * visibility callbacks. equals and hashCode compare every display property and the click
 * listener's value, but the four lifecycle listeners only by whether each is set.
 */
package im.vector.riotx.core.epoxy.profiles;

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

public class ProfileActionItem_ extends ProfileActionItem
    implements GeneratedModel<ProfileActionItem.Holder>, ProfileActionItemBuilder {
  /**
   * A null field means no callback. equals and hashCode look only at whether each of these four
   * fields is null, never at which listener it holds.
   */
  private OnModelBoundListener<ProfileActionItem_, ProfileActionItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ProfileActionItem_, ProfileActionItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ProfileActionItem_, ProfileActionItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ProfileActionItem_, ProfileActionItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Does nothing before binding. The base bind alone fills the holder.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ProfileActionItem.Holder object,
      final int position) {
  }

  /**
   * Epoxy calls this after bind, so a registered listener sees a holder that ProfileActionItem has
   * already filled.
   */
  @Override
  public void handlePostBind(final ProfileActionItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public ProfileActionItem_ onBind(
      OnModelBoundListener<ProfileActionItem_, ProfileActionItem.Holder> listener) {
    // onMutation runs before the field is written. If Epoxy rejects the change because the model
    // was already added to a controller, the old listener is kept.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ProfileActionItem.Holder object) {
    // The base unbind runs first, so the unbound listener is told only after the base class has
    // finished with the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ProfileActionItem_ onUnbind(
      OnModelUnboundListener<ProfileActionItem_, ProfileActionItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProfileActionItem.Holder object) {
    // Unlike unbind, the listener is told before the base class handles the visibility change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProfileActionItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProfileActionItem_, ProfileActionItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProfileActionItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProfileActionItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProfileActionItem_, ProfileActionItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProfileActionItem_ title(String title) {
    onMutation();
    // title is written directly as a field. Every other property goes through accessors on
    // ProfileActionItem.
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public ProfileActionItem_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public ProfileActionItem_ iconRes(int iconRes) {
    // Called first for the same reason as in onBind: a rejected change leaves the old icon in
    // place.
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  /**
   * Returns 0 after reset, which is also the value reset writes for editableRes and accessoryRes.
   */
  public int iconRes() {
    return super.getIconRes();
  }

  @Override
  public ProfileActionItem_ tintIcon(boolean tintIcon) {
    onMutation();
    super.setTintIcon(tintIcon);
    return this;
  }

  public boolean tintIcon() {
    return super.getTintIcon();
  }

  @Override
  public ProfileActionItem_ editableRes(int editableRes) {
    onMutation();
    super.setEditableRes(editableRes);
    return this;
  }

  public int editableRes() {
    return super.getEditableRes();
  }

  @Override
  public ProfileActionItem_ accessoryRes(int accessoryRes) {
    onMutation();
    super.setAccessoryRes(accessoryRes);
    return this;
  }

  public int accessoryRes() {
    return super.getAccessoryRes();
  }

  @Override
  public ProfileActionItem_ editable(boolean editable) {
    onMutation();
    super.setEditable(editable);
    return this;
  }

  public boolean editable() {
    return super.getEditable();
  }

  @Override
  public ProfileActionItem_ destructive(boolean destructive) {
    onMutation();
    super.setDestructive(destructive);
    return this;
  }

  public boolean destructive() {
    return super.getDestructive();
  }

  @Override
  public ProfileActionItem_ listener(
      OnModelClickListener<ProfileActionItem_, ProfileActionItem.Holder> listener) {
    onMutation();
    // Null clears the click listener. Otherwise the model-aware listener is wrapped in Epoxy's
    // WrappedEpoxyModelClickListener, a View.OnClickListener that hands the listener the model and
    // holder on each click.
    if (listener == null) {
      super.setListener(null);
    } else {
      super.setListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public ProfileActionItem_ listener(View.OnClickListener listener) {
    onMutation();
    // Stored as given, with no wrapping, so this overload and the one above write the same
    // property.
    super.setListener(listener);
    return this;
  }

  public View.OnClickListener listener() {
    return super.getListener();
  }

  /**
   * These id overloads do not call onMutation here. They only forward to EpoxyModel and narrow the
   * return type, so chained calls keep the ProfileActionItem_ type.
   */
  @Override
  public ProfileActionItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProfileActionItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProfileActionItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProfileActionItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProfileActionItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ProfileActionItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProfileActionItem_ layout(int layoutRes) {
    // This value takes precedence over getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProfileActionItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ProfileActionItem_ show() {
    super.show();
    return this;
  }

  @Override
  public ProfileActionItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProfileActionItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ProfileActionItem.Holder createNewHolder() {
    return new ProfileActionItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used when layout(...) has not been called.
    return im.vector.riotx.R.layout.item_profile_action;
  }

  @Override
  public ProfileActionItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    super.setSubtitle(null);
    super.setIconRes(0);
    super.setTintIcon(false);
    super.setEditableRes(0);
    super.setAccessoryRes(0);
    super.setEditable(false);
    super.setDestructive(false);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProfileActionItem_)) {
      return false;
    }
    // The base comparison of EpoxyModel state comes first. Only after it passes are the fields of
    // this class checked.
    if (!super.equals(o)) {
      return false;
    }
    ProfileActionItem_ that = (ProfileActionItem_) o;
    // Presence only: a model with bound listener A equals one with listener B. A model with A does
    // not equal one with no bound listener.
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
    // A null-safe comparison. Two null titles count as equal, and a null never equals a non-null.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    // Resource ids and flags are compared by plain value. Two models built with the same inputs
    // match here.
    if (getIconRes() != that.getIconRes()) {
      return false;
    }
    if (getTintIcon() != that.getTintIcon()) {
      return false;
    }
    if (getEditableRes() != that.getEditableRes()) {
      return false;
    }
    if (getAccessoryRes() != that.getAccessoryRes()) {
      return false;
    }
    if (getEditable() != that.getEditable()) {
      return false;
    }
    if (getDestructive() != that.getDestructive()) {
      return false;
    }
    // Unlike the lifecycle listeners, the click listener is compared with equals. A different
    // listener object therefore makes the models unequal unless its equals says otherwise.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Null strings add 0, matching the null handling in equals.
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    // Resource ids are added as raw ints. Overflow simply wraps, as Java int arithmetic does.
    result = 31 * result + getIconRes();
    result = 31 * result + (getTintIcon() ? 1 : 0);
    result = 31 * result + getEditableRes();
    result = 31 * result + getAccessoryRes();
    result = 31 * result + (getEditable() ? 1 : 0);
    result = 31 * result + (getDestructive() ? 1 : 0);
    // Uses the listener's own hashCode, to match its use of equals above.
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the display properties and the click listener but not the four lifecycle listeners,
    // then appends the base toString.
    return "ProfileActionItem_{"
        + "title=" + title
        + ", subtitle=" + getSubtitle()
        + ", iconRes=" + getIconRes()
        + ", tintIcon=" + getTintIcon()
        + ", editableRes=" + getEditableRes()
        + ", accessoryRes=" + getAccessoryRes()
        + ", editable=" + getEditable()
        + ", destructive=" + getDestructive()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }
}
