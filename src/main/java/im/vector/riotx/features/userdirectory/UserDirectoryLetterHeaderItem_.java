/*
 * Extends the letter-header list item with listener slots, a fluent builder and value semantics so
 * it can be placed in an Epoxy RecyclerView. Setters call onMutation, store a value and return
 * this, so calls chain. The stored listeners fire from the bind, unbind and visibility callbacks
 * that Epoxy drives as the row is bound, recycled or scrolled. equals and hashCode compare the
 * letter by value but each listener only by whether it is set, which decides whether Epoxy treats
 * an updated model as changed. reset returns every field to its empty state.
 */
package im.vector.riotx.features.userdirectory;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class UserDirectoryLetterHeaderItem_ extends UserDirectoryLetterHeaderItem
    implements GeneratedModel<UserDirectoryLetterHeaderItem.Holder>, UserDirectoryLetterHeaderItemBuilder {
  /**
   * Called after the row is bound, and null means no callback; the four listener fields follow the
   * same pattern and are compared only by null-ness in equals.
   */
  private OnModelBoundListener<UserDirectoryLetterHeaderItem_, UserDirectoryLetterHeaderItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<UserDirectoryLetterHeaderItem_, UserDirectoryLetterHeaderItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<UserDirectoryLetterHeaderItem_, UserDirectoryLetterHeaderItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<UserDirectoryLetterHeaderItem_, UserDirectoryLetterHeaderItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Epoxy calls this once binding of the holder is complete, and the adapter position is passed on
   * to the listener unchanged.
   */
  @Override
  public void handlePostBind(final UserDirectoryLetterHeaderItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public UserDirectoryLetterHeaderItem_ onBind(
      OnModelBoundListener<UserDirectoryLetterHeaderItem_, UserDirectoryLetterHeaderItem.Holder> onModelBoundListener) {
    // onMutation precedes the assignment so Epoxy can flag a change made after the model was
    // handed to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(UserDirectoryLetterHeaderItem.Holder object) {
    // The base unbind runs first, so the listener sees the holder after the item's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UserDirectoryLetterHeaderItem_ onUnbind(
      OnModelUnboundListener<UserDirectoryLetterHeaderItem_, UserDirectoryLetterHeaderItem.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final UserDirectoryLetterHeaderItem.Holder object) {
    // The order is reversed from unbind here: the listener hears the new visibility state before
    // the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UserDirectoryLetterHeaderItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserDirectoryLetterHeaderItem_, UserDirectoryLetterHeaderItem.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final UserDirectoryLetterHeaderItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public UserDirectoryLetterHeaderItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UserDirectoryLetterHeaderItem_, UserDirectoryLetterHeaderItem.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public UserDirectoryLetterHeaderItem_ letter(String letter) {
    onMutation();
    super.setLetter(letter);
    return this;
  }

  /**
   * Getter with the same name as the fluent setter, told apart by its lack of parameters.
   */
  public String letter() {
    return super.getLetter();
  }

  /**
   * The id overloads and the layout, span and show/hide methods only narrow the return type to
   * this class, so chained calls keep access to letter and the listener setters.
   */
  @Override
  public UserDirectoryLetterHeaderItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UserDirectoryLetterHeaderItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UserDirectoryLetterHeaderItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public UserDirectoryLetterHeaderItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UserDirectoryLetterHeaderItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public UserDirectoryLetterHeaderItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UserDirectoryLetterHeaderItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UserDirectoryLetterHeaderItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public UserDirectoryLetterHeaderItem_ show() {
    super.show();
    return this;
  }

  @Override
  public UserDirectoryLetterHeaderItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UserDirectoryLetterHeaderItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected UserDirectoryLetterHeaderItem.Holder createNewHolder() {
    // Each call yields a new, empty holder for a newly created row.
    return new UserDirectoryLetterHeaderItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the row layout unless layout(int) sets another resource.
    return im.vector.riotx.R.layout.item_user_directory_letter_header;
  }

  @Override
  public UserDirectoryLetterHeaderItem_ reset() {
    // Clears all four listeners and the letter before the base reset, so a reused instance carries
    // no old callback or letter.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setLetter(null);
    super.reset();
    return this;
  }

  /**
   * Empty, because nothing needs to happen before binding for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final UserDirectoryLetterHeaderItem.Holder object, final int position) {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UserDirectoryLetterHeaderItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UserDirectoryLetterHeaderItem_ that = (UserDirectoryLetterHeaderItem_) o;
    // Listeners count only by presence: two headers with letter "A" and different onBind listeners
    // are equal, while one with a listener and one without are not.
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
    // Null-safe letter check: two null letters match, but a null and "A" do not.
    if (getLetter() != null ? !getLetter().equals(that.getLetter()) : that.getLetter() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 when set and 0 when null, and the letter adds its own
    // hash or 0, so equal models always get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getLetter() != null ? getLetter().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the letter is printed, followed by the base class's own text; the listeners are left
    // out.
    return "UserDirectoryLetterHeaderItem_{"
        + "letter=" + getLetter()
        + "}"
        + super.toString();
  }
}
