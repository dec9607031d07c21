/*
 * Declares the chainable setter surface for the file-message timeline model: every method returns
 * the builder so calls can be strung together, and MessageFileItem_ implements each one by storing
 * the value on itself and returning itself.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;

public interface MessageFileItemBuilder {
    /**
     * The id overloads give the model its stable identity; the variants combine two longs, several
     * strings, a string with a long, or any number of Numbers into one id.
     */
    MessageFileItemBuilder id(long id);

    MessageFileItemBuilder id(long id1, long id2);

    MessageFileItemBuilder id(CharSequence id);

    MessageFileItemBuilder id(CharSequence id, CharSequence... otherIds);

    MessageFileItemBuilder id(CharSequence id, long id2);

    MessageFileItemBuilder id(Number... ids);
    MessageFileItemBuilder layout(int layoutRes);

    MessageFileItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The four listener setters take callbacks typed to MessageFileItem_ and its Holder, so a
     * callback receives the concrete model and view holder without casting.
     */
    MessageFileItemBuilder onBind(OnModelBoundListener<MessageFileItem_, MessageFileItem.Holder> listener);

    MessageFileItemBuilder onUnbind(OnModelUnboundListener<MessageFileItem_, MessageFileItem.Holder> listener);

    MessageFileItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MessageFileItem_, MessageFileItem.Holder> listener);

    MessageFileItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MessageFileItem_, MessageFileItem.Holder> listener);

    MessageFileItemBuilder filename(CharSequence filename);

    MessageFileItemBuilder iconRes(int iconRes);

    MessageFileItemBuilder clickListener(OnModelClickListener<MessageFileItem_, MessageFileItem.Holder> clickListener);

    /**
     * This overload takes a plain view listener, which is stored as given and is passed neither
     * the model nor the holder.
     */
    MessageFileItemBuilder clickListener(View.OnClickListener clickListener);

    MessageFileItemBuilder izLocalFile(boolean izLocalFile);

    MessageFileItemBuilder contentUploadStateTrackerBinder(ContentUploadStateTrackerBinder contentUploadStateTrackerBinder);

    MessageFileItemBuilder attributes(AbsMessageItem.Attributes attributes);

    MessageFileItemBuilder highlighted(boolean highlighted);

    MessageFileItemBuilder leftGuideline(int leftGuideline);

    MessageFileItemBuilder dimensionConverter(DimensionConverter dimensionConverter);
}
