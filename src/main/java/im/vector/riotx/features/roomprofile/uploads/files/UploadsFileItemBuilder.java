/*
 * Declares the chained setters of UploadsFileItem_, the model that UploadsFileController creates
 * for each file row. The six id overloads, layout, span size and four lifecycle hooks are common
 * Epoxy model settings. The last three setters match the title, subtitle and listener attributes
 * of UploadsFileItem.
 */
package im.vector.riotx.features.roomprofile.uploads.files;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable setters for UploadsFileItem_. Each returns the builder, so all properties can be set
 * in one expression.
 */
public interface UploadsFileItemBuilder {

  UploadsFileItemBuilder id(long id);

  UploadsFileItemBuilder id(long id1, long id2);

  /**
   * UploadsFileController uses this overload. It passes the event id or, when there is none, the
   * upload name.
   */
  UploadsFileItemBuilder id(CharSequence key);

  UploadsFileItemBuilder id(Number... ids);

  UploadsFileItemBuilder id(CharSequence key1, CharSequence... keys);

  UploadsFileItemBuilder id(CharSequence key, long id);

  UploadsFileItemBuilder layout(int layoutRes);

  UploadsFileItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  UploadsFileItemBuilder onBind(OnModelBoundListener<UploadsFileItem_, UploadsFileItem.Holder> listener);

  UploadsFileItemBuilder onUnbind(OnModelUnboundListener<UploadsFileItem_, UploadsFileItem.Holder> listener);

  UploadsFileItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UploadsFileItem_, UploadsFileItem.Holder> listener);

  UploadsFileItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UploadsFileItem_, UploadsFileItem.Holder> listener);

  UploadsFileItemBuilder title(String title);

  UploadsFileItemBuilder subtitle(String subtitle);

  /**
   * The controller passes a new anonymous listener for each row, and that listener holds the row's
   * event.
   */
  UploadsFileItemBuilder listener(UploadsFileItem.Listener listener);
}
