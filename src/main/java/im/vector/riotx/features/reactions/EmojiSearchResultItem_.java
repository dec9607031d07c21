/*
 * Epoxy list model for one emoji search result, adding chainable setters to EmojiSearchResultItem
 * for its four attributes (the emoji item, the current query, the click listener and the typeface)
 * and for optional bound, unbound and visibility listeners. Each attribute and listener setter
 * calls onMutation before changing anything and returns this model, so calls can be chained while
 * a list is built. equals and hashCode compare the attributes by value but the listeners only by
 * whether they are set, and Epoxy uses these to decide whether a row changed. reset returns every
 * field to empty.
 */
package im.vector.riotx.features.reactions;

import android.graphics.Typeface;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.riotx.features.reactions.data.EmojiItem;

public class EmojiSearchResultItem_ extends EmojiSearchResultItem
    implements GeneratedModel<EmojiSearchResultItem.Holder>, EmojiSearchResultItemBuilder {
  /**
   * Optional, and null means no callback. Only whether it is set counts in equals and hashCode, so
   * replacing one listener with another does not make two models unequal.
   */
  private OnModelBoundListener<EmojiSearchResultItem_, EmojiSearchResultItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EmojiSearchResultItem_, EmojiSearchResultItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EmojiSearchResultItem_, EmojiSearchResultItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EmojiSearchResultItem_, EmojiSearchResultItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(EmojiSearchResultItem.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public EmojiSearchResultItem_ onBind(
      OnModelBoundListener<EmojiSearchResultItem_, EmojiSearchResultItem.Holder> listener) {
    // onMutation comes before the assignment, so a change that Epoxy rejects leaves the field
    // untouched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EmojiSearchResultItem.Holder holder) {
    // Here the base unbind runs first and the listener is told afterwards.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public EmojiSearchResultItem_ onUnbind(
      OnModelUnboundListener<EmojiSearchResultItem_, EmojiSearchResultItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EmojiSearchResultItem.Holder holder) {
    // Unlike unbind, the listener is notified before the base class handles the change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EmojiSearchResultItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmojiSearchResultItem_, EmojiSearchResultItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EmojiSearchResultItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public EmojiSearchResultItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EmojiSearchResultItem_, EmojiSearchResultItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Emoji item displayed
   *
   * @param emojiItem Attribute emojiItem
   */
  @Override
  public EmojiSearchResultItem_ emojiItem(EmojiItem emojiItem) {
    onMutation();
    // Assigned straight to the field, while the other three attributes go through the base class
    // setters and getters.
    this.emojiItem = emojiItem;
    return this;
  }

  public EmojiItem emojiItem() {
    return emojiItem;
  }

  /**
   * Current query
   *
   * @param currentQuery Attribute currentQuery
   */
  @Override
  public EmojiSearchResultItem_ currentQuery(String currentQuery) {
    onMutation();
    super.setCurrentQuery(currentQuery);
    return this;
  }

  public String currentQuery() {
    return super.getCurrentQuery();
  }

  @Override
  public EmojiSearchResultItem_ onClickListener(ReactionClickListener onClickListener) {
    onMutation();
    super.setOnClickListener(onClickListener);
    return this;
  }

  public ReactionClickListener onClickListener() {
    return super.getOnClickListener();
  }

  /**
   * Font used to render the emojis
   *
   * @param emojiTypeFace Attribute emojiTypeFace
   */
  @Override
  public EmojiSearchResultItem_ emojiTypeFace(Typeface emojiTypeFace) {
    onMutation();
    super.setEmojiTypeFace(emojiTypeFace);
    return this;
  }

  public Typeface emojiTypeFace() {
    return super.getEmojiTypeFace();
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overloads only narrow the return type to this
   * class, so chained calls keep access to the attribute setters; they do not call onMutation here
   * themselves.
   */
  @Override
  public EmojiSearchResultItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmojiSearchResultItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EmojiSearchResultItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EmojiSearchResultItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmojiSearchResultItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EmojiSearchResultItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EmojiSearchResultItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EmojiSearchResultItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EmojiSearchResultItem_ show() {
    super.show();
    return this;
  }

  @Override
  public EmojiSearchResultItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmojiSearchResultItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EmojiSearchResultItem.Holder createNewHolder() {
    // Gives Epoxy a new, empty Holder each time it needs one.
    return new EmojiSearchResultItem.Holder();
  }

  @Override
  public EmojiSearchResultItem_ reset() {
    // Clears the listeners and all four attributes before the base reset runs, so a reused model
    // starts out like a new one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    emojiItem = null;
    super.setCurrentQuery(null);
    super.setOnClickListener(null);
    super.setEmojiTypeFace(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof also accepts subclasses of this model.
    if (!(o instanceof EmojiSearchResultItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EmojiSearchResultItem_ that = (EmojiSearchResultItem_) o;
    // Listeners are compared only by whether each one is null, which matches hashCode.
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
    // Each attribute counts as equal when both values are null, or when both are set and equals
    // agrees.
    if (emojiItem != null ? !emojiItem.equals(that.emojiItem) : that.emojiItem != null) {
      return false;
    }
    if (getCurrentQuery() != null ? !getCurrentQuery().equals(that.getCurrentQuery()) : that.getCurrentQuery() != null) {
      return false;
    }
    // Uses the listener's own equals; a listener class that does not override it compares by
    // identity, so a new listener object on each build makes the models unequal.
    if (getOnClickListener() != null ? !getOnClickListener().equals(that.getOnClickListener()) : that.getOnClickListener() != null) {
      return false;
    }
    if (getEmojiTypeFace() != null ? !getEmojiTypeFace().equals(that.getEmojiTypeFace()) : that.getEmojiTypeFace() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 before the next multiply by 31. With a base hash h and only the
    // bound listener set, this step gives 31*h+1, which is then multiplied by 31 at each of the
    // seven following steps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (emojiItem != null ? emojiItem.hashCode() : 0);
    result = 31 * result + (getCurrentQuery() != null ? getCurrentQuery().hashCode() : 0);
    result = 31 * result + (getOnClickListener() != null ? getOnClickListener().hashCode() : 0);
    result = 31 * result + (getEmojiTypeFace() != null ? getEmojiTypeFace().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text; the base class's own text follows the closing brace.
    return "EmojiSearchResultItem_{"
        + "emojiItem=" + emojiItem
        + ", currentQuery=" + getCurrentQuery()
        + ", onClickListener=" + getOnClickListener()
        + ", emojiTypeFace=" + getEmojiTypeFace()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless a layout(int) call replaces it.
    return im.vector.riotx.R.layout.item_emoji_result;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, EmojiSearchResultItem.Holder holder, int position) {
  }
}
