/*
 * Lists the chainable setters that configure an image or video message before it is added to an
 * Epoxy controller. They cover the media and how to render it, the click handling, the renderer
 * and upload tracker the item needs at bind, the shared message attributes, listeners, and the
 * model's id, layout and span. Each setter returns the builder, so calls chain.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;
import im.vector.riotx.features.media.ImageContentRenderer;

/** Chainable setters of MessageImageVideoItem; MessageImageVideoItem_ narrows each return type to itself. */
public interface MessageImageVideoItemBuilder {
    /**
     * Called with the item and its holder after each bind, once the image is rendered and the
     * tracker is registered.
     */
    MessageImageVideoItemBuilder onBind(OnModelBoundListener<MessageImageVideoItem_, MessageImageVideoItem.Holder> listener);

    MessageImageVideoItemBuilder onUnbind(OnModelUnboundListener<MessageImageVideoItem_, MessageImageVideoItem.Holder> listener);

    /**
     * Epoxy reports visibility states only when a visibility tracker is attached to the list.
     */
    MessageImageVideoItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MessageImageVideoItem_, MessageImageVideoItem.Holder> listener);

    MessageImageVideoItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MessageImageVideoItem_, MessageImageVideoItem.Holder> listener);

    /**
     * Required: bind reads its URL and event id, and the item reads it again at unbind.
     */
    MessageImageVideoItemBuilder mediaData(ImageContentRenderer.Data mediaData);

    /**
     * True shows the play mark over the image.
     */
    MessageImageVideoItemBuilder playable(boolean playable);

    MessageImageVideoItemBuilder mode(ImageContentRenderer.Mode mode);

    /**
     * This form's listener is called with the model and the bound view rather than the bare view,
     * so the handler can tell which item was clicked.
     */
    MessageImageVideoItemBuilder clickListener(OnModelClickListener<MessageImageVideoItem_, MessageImageVideoItem.Holder> clickListener);

    /**
     * Set directly on the image view at bind. Null leaves the image without a click action.
     */
    MessageImageVideoItemBuilder clickListener(View.OnClickListener clickListener);

    MessageImageVideoItemBuilder imageContentRenderer(ImageContentRenderer imageContentRenderer);

    /**
     * Required before bind, like the renderer and the media.
     */
    MessageImageVideoItemBuilder contentUploadStateTrackerBinder(ContentUploadStateTrackerBinder contentUploadStateTrackerBinder);

    MessageImageVideoItemBuilder attributes(AbsMessageItem.Attributes attributes);

    MessageImageVideoItemBuilder highlighted(boolean highlighted);

    MessageImageVideoItemBuilder leftGuideline(int leftGuideline);

    MessageImageVideoItemBuilder dimensionConverter(DimensionConverter dimensionConverter);

    /**
     * The id should stay the same for the same event across builds so that Epoxy can match and
     * reuse the model.
     */
    MessageImageVideoItemBuilder id(long id);

    MessageImageVideoItemBuilder id(Number... ids);

    MessageImageVideoItemBuilder id(long id1, long id2);

    MessageImageVideoItemBuilder id(CharSequence key);

    MessageImageVideoItemBuilder id(CharSequence key1, CharSequence... key2);

    MessageImageVideoItemBuilder id(CharSequence key, long id);

    /**
     * A replacement layout must hold the media stub and the views the Holder binds.
     */
    MessageImageVideoItemBuilder layout(int layoutRes);

    /**
     * For a grid layout, the callback returns how many spans this item covers.
     */
    MessageImageVideoItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
