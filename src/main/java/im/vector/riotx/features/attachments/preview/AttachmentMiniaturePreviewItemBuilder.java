/*
 * Declares the chained setters for the miniature model: the id overloads, the layout, the
 * attachment, two kinds of click listener, the checked flag, bind and visibility listeners, and a
 * span-size override.
 */
package im.vector.riotx.features.attachments.preview;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import android.view.View;

import im.vector.matrix.android.api.session.content.ContentAttachmentData;

/**
 * Chained setters for a picked file's miniature. Every method returns the builder.
 */
public interface AttachmentMiniaturePreviewItemBuilder {
    /**
     * The id overloads give several ways to key the model; the controller uses the CharSequence
     * one with the URI string.
     */
    AttachmentMiniaturePreviewItemBuilder id(long id);

    AttachmentMiniaturePreviewItemBuilder id(long id1, long id2);

    AttachmentMiniaturePreviewItemBuilder id(CharSequence key);

    AttachmentMiniaturePreviewItemBuilder id(CharSequence key, long id);

    AttachmentMiniaturePreviewItemBuilder id(CharSequence key, CharSequence... otherKeys);

    AttachmentMiniaturePreviewItemBuilder id(Number... key);

    /**
     * Replaces the layout resource that the model class annotation gives.
     */
    AttachmentMiniaturePreviewItemBuilder layout(int layoutRes);

    /**
     * Sets the lateinit attachment that bind loads; it is needed before the model is bound.
     */
    AttachmentMiniaturePreviewItemBuilder attachment(ContentAttachmentData attachment);

    /**
     * This listener receives the model, the parent view, the clicked view and the adapter
     * position, unlike the plain View.OnClickListener variant below.
     */
    AttachmentMiniaturePreviewItemBuilder clickListener(OnModelClickListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener);

    /**
     * The controller uses this variant, with a lambda that ignores the view and reports its
     * captured index.
     */
    AttachmentMiniaturePreviewItemBuilder clickListener(View.OnClickListener listener);

    /**
     * Sets whether bind shows the checked overlay.
     */
    AttachmentMiniaturePreviewItemBuilder checked(boolean checked);

    /**
     * Called with the model and its Holder once the model is bound to a view.
     */
    AttachmentMiniaturePreviewItemBuilder onBind(OnModelBoundListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener);

    AttachmentMiniaturePreviewItemBuilder onUnbind(OnModelUnboundListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener);

    AttachmentMiniaturePreviewItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener);

    AttachmentMiniaturePreviewItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener);

    /**
     * Lets the model take more than one span when the list uses a grid layout.
     */
    AttachmentMiniaturePreviewItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
