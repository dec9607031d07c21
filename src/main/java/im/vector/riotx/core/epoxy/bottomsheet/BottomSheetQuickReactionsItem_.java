/*
 * Extends the quick-reactions bottom-sheet item with chainable configuration: each property setter
 * calls onMutation() before storing its value and returns this, so a model can be set up in one
 * expression. Four optional lifecycle listeners are kept in fields and fired from the bind, unbind
 * and visibility callbacks. Equality and hashing combine the superclass state with the font
 * provider, texts, selecteds and listener, but count each lifecycle listener only by whether it is
 * set. reset() returns all of these to null.
 */
package im.vector.riotx.core.epoxy.bottomsheet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.riotx.EmojiCompatFontProvider;

import java.util.List;

public class BottomSheetQuickReactionsItem_ extends BottomSheetQuickReactionsItem
    implements GeneratedModel<BottomSheetQuickReactionsItem.Holder>, BottomSheetQuickReactionsItemBuilder {
  /**
   * A null field means that callback is skipped. Each is set by its matching onBind, onUnbind or
   * onVisibility setter and cleared by reset().
   */
  private OnModelBoundListener<BottomSheetQuickReactionsItem_, BottomSheetQuickReactionsItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BottomSheetQuickReactionsItem_, BottomSheetQuickReactionsItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BottomSheetQuickReactionsItem_, BottomSheetQuickReactionsItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BottomSheetQuickReactionsItem_, BottomSheetQuickReactionsItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final BottomSheetQuickReactionsItem.Holder object, final int position_epoxyGeneratedModel) {
  }

  /**
   * Called after the holder is bound at the given adapter position. The bound listener, when set,
   * receives this model, the holder and that position.
   */
  @Override
  public void handlePostBind(final BottomSheetQuickReactionsItem.Holder object,
      final int position_epoxyGeneratedModel) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position_epoxyGeneratedModel);
    }
  }

  @Override
  public BottomSheetQuickReactionsItem_ onBind(
      OnModelBoundListener<BottomSheetQuickReactionsItem_, BottomSheetQuickReactionsItem.Holder> listener) {
    // onMutation() runs before the field is written, as in every property and listener setter
    // here, so the base model can check or record the change first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BottomSheetQuickReactionsItem.Holder object) {
    // The item's own unbind finishes before the unbound listener is told. The visibility callbacks
    // below use the opposite order, with the listener first.
    super.unbind(object);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BottomSheetQuickReactionsItem_ onUnbind(
      OnModelUnboundListener<BottomSheetQuickReactionsItem_, BottomSheetQuickReactionsItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BottomSheetQuickReactionsItem.Holder object) {
    // Note the argument order: the listener gets the holder before the state, while this method
    // receives the state first.
    if(onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BottomSheetQuickReactionsItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BottomSheetQuickReactionsItem_, BottomSheetQuickReactionsItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BottomSheetQuickReactionsItem.Holder object) {
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // After the listener, the base model gets the same sizes in its own argument order, with the
    // holder last.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BottomSheetQuickReactionsItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BottomSheetQuickReactionsItem_, BottomSheetQuickReactionsItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BottomSheetQuickReactionsItem_ fontProvider(EmojiCompatFontProvider fontProvider) {
    onMutation();
    this.fontProvider = fontProvider;
    return this;
  }

  /**
   * Returns the stored reference as it is, like the texts() and selecteds() getters.
   */
  public EmojiCompatFontProvider fontProvider() {
    return fontProvider;
  }

  @Override
  public BottomSheetQuickReactionsItem_ texts(List<String> texts) {
    onMutation();
    this.texts = texts;
    return this;
  }

  public List<String> texts() {
    return texts;
  }

  @Override
  public BottomSheetQuickReactionsItem_ selecteds(List<Boolean> selecteds) {
    onMutation();
    this.selecteds = selecteds;
    return this;
  }

  public List<Boolean> selecteds() {
    return selecteds;
  }

  @Override
  public BottomSheetQuickReactionsItem_ listener(BottomSheetQuickReactionsItem.Listener listener) {
    onMutation();
    // Unlike the other properties, the listener goes through the superclass setter and is read
    // back through getListener(), so any logic in those accessors applies here too.
    super.setListener(listener);
    return this;
  }

  public BottomSheetQuickReactionsItem.Listener listener() {
    return super.getListener();
  }

  @Override
  public BottomSheetQuickReactionsItem_ id(long id) {
    // The id, layout, span and visibility overrides only delegate to the base model and narrow the
    // return type, so a chain stays typed as this class.
    super.id(id);
    return this;
  }

  @Override
  public BottomSheetQuickReactionsItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BottomSheetQuickReactionsItem_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public BottomSheetQuickReactionsItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BottomSheetQuickReactionsItem_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public BottomSheetQuickReactionsItem_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public BottomSheetQuickReactionsItem_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public BottomSheetQuickReactionsItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public BottomSheetQuickReactionsItem_ show() {
    super.show();
    return this;
  }

  @Override
  public BottomSheetQuickReactionsItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BottomSheetQuickReactionsItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BottomSheetQuickReactionsItem.Holder createNewHolder() {
    // Each call returns a new Holder, so no holder is shared between views.
    return new BottomSheetQuickReactionsItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) has not been called with another resource.
    return im.vector.riotx.R.layout.item_bottom_sheet_quick_reaction;
  }

  @Override
  public BottomSheetQuickReactionsItem_ reset() {
    // Every field this class owns goes back to null, including the listener through
    // setListener(null). Then the base model resets its own state, so a reused model starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    fontProvider = null;
    texts = null;
    selecteds = null;
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BottomSheetQuickReactionsItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BottomSheetQuickReactionsItem_ that = (BottomSheetQuickReactionsItem_) o;
    // Lifecycle listeners count only by presence. If both models have a bound listener set, even
    // two different ones, they pass this check. If only one has it, they differ.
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
    if (fontProvider != null ? !fontProvider.equals(that.fontProvider) : that.fontProvider != null) {
      return false;
    }
    // List.equals compares element by element, so texts [a, b] match another list [a, b] but not
    // [b, a]. The same holds for selecteds.
    if (texts != null ? !texts.equals(that.texts) : that.texts != null) {
      return false;
    }
    if (selecteds != null ? !selecteds.equals(that.selecteds) : that.selecteds != null) {
      return false;
    }
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence flag adds 1 or 0, which keeps the hash consistent with equals. For example,
    // with base hash h and only the bound listener set, these four lines give 923521·h + 29791,
    // that is 31⁴·h + 31³, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (fontProvider != null ? fontProvider.hashCode() : 0);
    result = 31 * result + (texts != null ? texts.hashCode() : 0);
    result = 31 * result + (selecteds != null ? selecteds.hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the four data properties but not the lifecycle listeners, then appends the base
    // model's own string.
    return "BottomSheetQuickReactionsItem_{"
        + "fontProvider=" + fontProvider
        + ", texts=" + texts
        + ", selecteds=" + selecteds
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }
}
