/*
 * Gives GenericItem the fluent API and bookkeeping Epoxy works with: chained setters that call
 * onMutation and write through the parent's properties, storage and dispatch for the bound,
 * unbound and two visibility listeners, and a reset to the declared defaults. equals and hashCode
 * take all eight attributes and only the presence of each listener, so Epoxy's diff rebinds a row
 * when any attribute changes.
 */
package im.vector.riotx.core.ui.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model for {@link GenericItem}. The style goes back to NORMAL_TEXT on reset, as the
 * item's style is never null.
 */
public class GenericItem_ extends GenericItem implements GeneratedModel<GenericItem.Holder>, GenericItemBuilder {
  /**
   * Called after every bind with the holder and its position; stays null unless onBind sets it.
   */
  private OnModelBoundListener<GenericItem_, GenericItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after the parent's unbind.
   */
  private OnModelUnboundListener<GenericItem_, GenericItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericItem_, GenericItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericItem_, GenericItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(GenericItem.Holder holder, int position) {
    // Fires after the parent's bind, so the listener sees every part of the row already shown or
    // hidden.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public GenericItem_ onBind(OnModelBoundListener<GenericItem_, GenericItem.Holder> listener) {
    // onMutation gives Epoxy its check against changing a model already in a built list; every
    // attribute and listener setter here calls it first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericItem.Holder holder) {
    // The order is the reverse of the visibility callbacks: parent first, listener second.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public GenericItem_ onUnbind(OnModelUnboundListener<GenericItem_, GenericItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericItem.Holder holder) {
    // The listener hears the new state before the parent handles it; the same order holds for the
    // visible size below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public GenericItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericItem_, GenericItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GenericItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public GenericItem_ onVisibilityChanged(OnModelVisibilityChangedListener<GenericItem_, GenericItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * 0 means no title icon, which bind hides through showIcon.
   */
  @Override
  public GenericItem_ titleIconResourceId(int titleIconResourceId) {
    onMutation();
    super.setTitleIconResourceId(titleIconResourceId);
    return this;
  }

  public int titleIconResourceId() {
    return super.getTitleIconResourceId();
  }

  /**
   * A null or empty title hides the title view when bound.
   */
  @Override
  public GenericItem_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public GenericItem_ description(CharSequence description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  public CharSequence description() {
    return super.getDescription();
  }

  /**
   * Ignored by bind while hasIndeterminateProcess is true, since the spinner takes the icon's
   * place.
   */
  @Override
  public GenericItem_ endIconResourceId(int endIconResourceId) {
    onMutation();
    super.setEndIconResourceId(endIconResourceId);
    return this;
  }

  public int endIconResourceId() {
    return super.getEndIconResourceId();
  }

  /**
   * BIG_TEXT picks the big text size for the title; NORMAL_TEXT is the default.
   */
  @Override
  public GenericItem_ style(GenericItem.STYLE style) {
    onMutation();
    super.setStyle(style);
    return this;
  }

  public GenericItem.STYLE style() {
    return super.getStyle();
  }

  /**
   * The action's title labels the button; a null action hides the button.
   */
  @Override
  public GenericItem_ buttonAction(GenericItem.Action buttonAction) {
    onMutation();
    super.setButtonAction(buttonAction);
    return this;
  }

  public GenericItem.Action buttonAction() {
    return super.getButtonAction();
  }

  /**
   * A null action makes bind clear the row's listener and its clickable flag.
   */
  @Override
  public GenericItem_ itemClickAction(GenericItem.Action itemClickAction) {
    onMutation();
    super.setItemClickAction(itemClickAction);
    return this;
  }

  public GenericItem.Action itemClickAction() {
    return super.getItemClickAction();
  }

  /**
   * True shows the progress bar and hides the end icon.
   */
  @Override
  public GenericItem_ hasIndeterminateProcess(boolean hasIndeterminateProcess) {
    onMutation();
    super.setHasIndeterminateProcess(hasIndeterminateProcess);
    return this;
  }

  public boolean hasIndeterminateProcess() {
    return super.getHasIndeterminateProcess();
  }

  /**
   * The id, layout, span and visibility overloads forward to Epoxy and return this typed as this
   * class, so a chain can carry on with attribute setters.
   */
  @Override
  public GenericItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public GenericItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericItem_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * A fresh holder whenever Epoxy needs one.
   */
  @Override
  protected GenericItem.Holder createNewHolder() {
    return new GenericItem.Holder();
  }

  /**
   * Same layout as the EpoxyModelClass annotation on GenericItem.
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_generic_list;
  }

  @Override
  public GenericItem_ reset() {
    // Listeners go first, then each attribute gets back the value declared on GenericItem: 0 for
    // both icons, null texts and actions, and no spinner.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitleIconResourceId(0);
    super.setTitle(null);
    super.setDescription(null);
    super.setEndIconResourceId(0);
    super.setStyle(GenericItem.STYLE.NORMAL_TEXT);
    super.setButtonAction(null);
    super.setItemClickAction(null);
    super.setHasIndeterminateProcess(false);
    // The parent's reset runs after this class's state is cleared.
    super.reset();
    return this;
  }

  /**
   * No work before bind for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GenericItem.Holder object, final int position) {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another instance of this class can be equal, and the parent's equals must hold as well.
    if(!(o instanceof GenericItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    GenericItem_ that = (GenericItem_) o;

    // Listeners count only by whether they are set, so replacing one set listener with another
    // leaves the models equal and Epoxy does not rebind for that alone.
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
    if (getTitleIconResourceId() != that.getTitleIconResourceId()) {
      return false;
    }
    // Each object field is compared null-safely: both null matches, one null never does.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    if (getEndIconResourceId() != that.getEndIconResourceId()) {
      return false;
    }
    if (getStyle() != null ? !getStyle().equals(that.getStyle()) : that.getStyle() != null) {
      return false;
    }
    // Actions are compared with Action's equals; Action declares none, so two separate Action
    // objects with the same title are not equal and cause a rebind.
    if (getButtonAction() != null ? !getButtonAction().equals(that.getButtonAction()) : that.getButtonAction() != null) {
      return false;
    }
    if (getItemClickAction() != null ? !getItemClickAction().equals(that.getItemClickAction()) : that.getItemClickAction() != null) {
      return false;
    }
    // A change in the spinner flag alone is enough to rebind.
    if (getHasIndeterminateProcess() != that.getHasIndeterminateProcess()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Same order and rules as equals, each step multiplying by 31 before adding the next field's
    // hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Resource IDs are ints and go in as they are; a title icon of 0 adds nothing at its step.
    result = 31 * result + getTitleIconResourceId();
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + getEndIconResourceId();
    result = 31 * result + (getStyle() != null ? getStyle().hashCode() : 0);
    result = 31 * result + (getButtonAction() != null ? getButtonAction().hashCode() : 0);
    result = 31 * result + (getItemClickAction() != null ? getItemClickAction().hashCode() : 0);
    // The flag adds 1 as the final term, so turning the spinner on raises the hash by exactly 1
    // when nothing else differs.
    result = 31 * result + (getHasIndeterminateProcess() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the eight attributes and none of the listeners, then appends the parent's string.
    return "GenericItem_{" +
        "titleIconResourceId=" + getTitleIconResourceId() +
        ", title=" + getTitle() +
        ", description=" + getDescription() +
        ", endIconResourceId=" + getEndIconResourceId() +
        ", style=" + getStyle() +
        ", buttonAction=" + getButtonAction() +
        ", itemClickAction=" + getItemClickAction() +
        ", hasIndeterminateProcess=" + getHasIndeterminateProcess() +
        "}" + super.toString();
  }
}
