/*
 * Declares the chained setters of UploadsVideoItem_, the model that UploadsMediaController creates
 * for each video event. Besides the six id overloads, layout, span size and four lifecycle hooks
 * common to Epoxy models, it adds setters for the item's renderer, its video render data and its
 * listener.
 */
package im.vector.riotx.features.roomprofile.uploads.media;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.riotx.features.media.ImageContentRenderer;
import im.vector.riotx.features.media.VideoContentRenderer;

/**
 * Chainable setters for UploadsVideoItem_. Each returns the builder, so all properties can be set
 * in one expression.
 */
public interface UploadsVideoItemBuilder {

  UploadsVideoItemBuilder id(long id);

  UploadsVideoItemBuilder id(long id1, long id2);

  UploadsVideoItemBuilder id(CharSequence key);

  UploadsVideoItemBuilder id(Number... ids);

  UploadsVideoItemBuilder id(CharSequence key1, CharSequence... keys);

  UploadsVideoItemBuilder id(CharSequence key, long id);

  UploadsVideoItemBuilder layout(int layoutRes);

  UploadsVideoItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  UploadsVideoItemBuilder onBind(OnModelBoundListener<UploadsVideoItem_, UploadsVideoItem.Holder> listener);

  UploadsVideoItemBuilder onUnbind(OnModelUnboundListener<UploadsVideoItem_, UploadsVideoItem.Holder> listener);

  /**
   * The controller gives video cells no visibility hook. It asks for more only from the loading
   * row and the error row.
   */
  UploadsVideoItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UploadsVideoItem_, UploadsVideoItem.Holder> listener);

  UploadsVideoItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UploadsVideoItem_, UploadsVideoItem.Holder> listener);

  UploadsVideoItemBuilder imageContentRenderer(ImageContentRenderer imageContentRenderer);

  /**
   * The thumbnailMediaData inside this data is what bind draws.
   */
  UploadsVideoItemBuilder data(VideoContentRenderer.Data data);

  UploadsVideoItemBuilder listener(UploadsVideoItem.Listener listener);
}
