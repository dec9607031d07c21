package im.vector.riotx.core.ui.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not edit.
 */
public class GenericFooterItem_ extends GenericFooterItem implements GeneratedModel<GenericFooterItem.Holder>, GenericFooterItemBuilder {
  private OnModelBoundListener<GenericFooterItem_, GenericFooterItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericFooterItem_, GenericFooterItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericFooterItem_, GenericFooterItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericFooterItem_, GenericFooterItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(GenericFooterItem.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public GenericFooterItem_ onBind(OnModelBoundListener<GenericFooterItem_, GenericFooterItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericFooterItem.Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public GenericFooterItem_ onUnbind(OnModelUnboundListener<GenericFooterItem_, GenericFooterItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericFooterItem.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public GenericFooterItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericFooterItem_, GenericFooterItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GenericFooterItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public GenericFooterItem_ onVisibilityChanged(OnModelVisibilityChangedListener<GenericFooterItem_, GenericFooterItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericFooterItem_ text(String text) {
    onMutation();
    super.setText(text);
    return this;
  }

  public String text() {
    return super.getText();
  }

  @Override
  public GenericFooterItem_ style(GenericItem.STYLE style) {
    onMutation();
    super.setStyle(style);
    return this;
  }

  public GenericItem.STYLE style() {
    return super.getStyle();
  }

  @Override
  public GenericFooterItem_ itemClickAction(GenericItem.Action itemClickAction) {
    onMutation();
    super.setItemClickAction(itemClickAction);
    return this;
  }

  public GenericItem.Action itemClickAction() {
    return super.getItemClickAction();
  }

  @Override
  public GenericFooterItem_ centered(boolean centered) {
    onMutation();
    super.setCentered(centered);
    return this;
  }

  public boolean centered() {
    return super.getCentered();
  }

  @Override
  public GenericFooterItem_ textColor(Integer textColor) {
    onMutation();
    super.setTextColor(textColor);
    return this;
  }

  public Integer textColor() {
    return super.getTextColor();
  }

  @Override
  public GenericFooterItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericFooterItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericFooterItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericFooterItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericFooterItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public GenericFooterItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericFooterItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericFooterItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericFooterItem_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericFooterItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericFooterItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected GenericFooterItem.Holder createNewHolder() {
    return new GenericFooterItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_generic_footer;
  }

  @Override
  public GenericFooterItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.setStyle(null);
    super.setItemClickAction(null);
    super.setCentered(false);
    super.setTextColor(null);
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GenericFooterItem.Holder object, final int position) {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if(!(o instanceof GenericFooterItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    GenericFooterItem_ that = (GenericFooterItem_) o;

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
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    if (getStyle() != null ? !getStyle().equals(that.getStyle()) : that.getStyle() != null) {
      return false;
    }
    if (getItemClickAction() != null ? !getItemClickAction().equals(that.getItemClickAction()) : that.getItemClickAction() != null) {
      return false;
    }
    if (getCentered() != that.getCentered()) {
      return false;
    }
    return getTextColor() != null ? getTextColor().equals(that.getTextColor()) : that.getTextColor() == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getStyle() != null ? getStyle().hashCode() : 0);
    result = 31 * result + (getItemClickAction() != null ? getItemClickAction().hashCode() : 0);
    result = 31 * result + (getCentered() ? 1 : 0);
    result = 31 * result + (getTextColor() != null ? getTextColor().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenericFooterItem_{" +
        "text=" + getText() +
        ", style=" + getStyle() +
        ", itemClickAction=" + getItemClickAction() +
        ", centered=" + getCentered() +
        ", textColor=" + getTextColor() +
        "}" + super.toString();
  }
}
