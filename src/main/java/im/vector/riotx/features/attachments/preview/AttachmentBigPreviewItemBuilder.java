/*
 * Declares the chained setters for the large preview model: the id overloads, the layout, the
 * attachment, bind and visibility listeners, and a span-size override.
 */
package im.vector.riotx.features.attachments.preview;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.session.content.ContentAttachmentData;

/**
 * Chained setters for a picked file shown large. Every method returns the builder.
 */
public interface AttachmentBigPreviewItemBuilder {
    /**
     * The id overloads give several ways to key the model. The controller uses the CharSequence
     * one with the URI string, which keeps a file's model stable across rebuilds.
     */
    AttachmentBigPreviewItemBuilder id(long id);

    AttachmentBigPreviewItemBuilder id(long id1, long id2);

    AttachmentBigPreviewItemBuilder id(CharSequence key);

    AttachmentBigPreviewItemBuilder id(CharSequence key, long id);

    AttachmentBigPreviewItemBuilder id(CharSequence key, CharSequence... otherKeys);

    AttachmentBigPreviewItemBuilder id(Number... key);

    /**
     * Replaces the layout resource that the model class annotation gives.
     */
    AttachmentBigPreviewItemBuilder layout(int layoutRes);

    /**
     * Sets the lateinit attachment that bind reads; the controller sets it on every model before
     * addTo.
     */
    AttachmentBigPreviewItemBuilder attachment(ContentAttachmentData attachment);

    /**
     * Called with the model and its Holder once the model is bound to a view.
     */
    AttachmentBigPreviewItemBuilder onBind(OnModelBoundListener<AttachmentBigPreviewItem_, AttachmentBigPreviewItem.Holder> listener);

    AttachmentBigPreviewItemBuilder onUnbind(OnModelUnboundListener<AttachmentBigPreviewItem_, AttachmentBigPreviewItem.Holder> listener);

    /**
     * Called as the bound view moves through Epoxy's visibility states while the list scrolls.
     */
    AttachmentBigPreviewItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AttachmentBigPreviewItem_, AttachmentBigPreviewItem.Holder> listener);

    AttachmentBigPreviewItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AttachmentBigPreviewItem_, AttachmentBigPreviewItem.Holder> listener);

    /**
     * Lets the model take more than one span when the list uses a grid layout.
     */
    AttachmentBigPreviewItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
