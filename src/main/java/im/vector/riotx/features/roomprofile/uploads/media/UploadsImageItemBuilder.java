/*
 * Declares the chained setters of UploadsImageItem_, the model that UploadsMediaController creates
 * for each image event. Besides the six id overloads, layout, span size and four lifecycle hooks
 * common to Epoxy models, it adds one setter for each attribute of UploadsImageItem: the renderer,
 * the render data and the listener.
 */
package im.vector.riotx.features.roomprofile.uploads.media;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.riotx.features.media.ImageContentRenderer;

/**
 * Chainable setters for UploadsImageItem_. Each returns the builder, so all properties can be set
 * in one expression.
 */
public interface UploadsImageItemBuilder {

  UploadsImageItemBuilder id(long id);

  UploadsImageItemBuilder id(long id1, long id2);

  UploadsImageItemBuilder id(CharSequence key);

  UploadsImageItemBuilder id(Number... ids);

  UploadsImageItemBuilder id(CharSequence key1, CharSequence... keys);

  UploadsImageItemBuilder id(CharSequence key, long id);

  UploadsImageItemBuilder layout(int layoutRes);

  /**
   * The controller sets no span size for these cells, even though they sit in the fragment's
   * GridLayoutManager.
   */
  UploadsImageItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  UploadsImageItemBuilder onBind(OnModelBoundListener<UploadsImageItem_, UploadsImageItem.Holder> listener);

  UploadsImageItemBuilder onUnbind(OnModelUnboundListener<UploadsImageItem_, UploadsImageItem.Holder> listener);

  UploadsImageItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UploadsImageItem_, UploadsImageItem.Holder> listener);

  UploadsImageItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UploadsImageItem_, UploadsImageItem.Holder> listener);

  /**
   * Must be called before binding, because the item's renderer property is lateinit.
   */
  UploadsImageItemBuilder imageContentRenderer(ImageContentRenderer imageContentRenderer);

  UploadsImageItemBuilder data(ImageContentRenderer.Data data);

  UploadsImageItemBuilder listener(UploadsImageItem.Listener listener);
}
