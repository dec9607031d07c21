/*
 * Lists the chainable setters that configure a state event notice before it is added to an Epoxy
 * controller. They cover listeners, the attributes that carry its text, avatar and click handlers,
 * the fields it takes from its base item, and the model's id, layout and span. Each setter returns
 * the builder, so calls chain.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.riotx.core.utils.DimensionConverter;

/** Chainable setters of NoticeItem; NoticeItem_ narrows each return type to itself. */
public interface NoticeItemBuilder {
    /**
     * Called after each bind, once the text, avatar and listeners are set.
     */
    NoticeItemBuilder onBind(OnModelBoundListener<NoticeItem_, NoticeItem.Holder> onModelBoundListener);

    NoticeItemBuilder onUnbind(OnModelUnboundListener<NoticeItem_, NoticeItem.Holder> onModelUnboundListener);

    NoticeItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NoticeItem_, NoticeItem.Holder> onModelVisibilityStateChangedListener);

    NoticeItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NoticeItem_, NoticeItem.Holder> onModelVisibilityChangedListener);

    /**
     * Left unset, the notice keeps whatever its recycled view showed.
     */
    NoticeItemBuilder attributes(NoticeItem.Attributes attributes);

    NoticeItemBuilder highlighted(boolean highlighted);

    NoticeItemBuilder leftGuideline(int leftGuideline);

    NoticeItemBuilder dimensionConverter(DimensionConverter dimensionConverter);

    /**
     * Keep one stable id per event, since Epoxy matches models by id across builds.
     */
    NoticeItemBuilder id(long id);

    NoticeItemBuilder id(Number... ids);

    NoticeItemBuilder id(long id1, long id2);

    NoticeItemBuilder id(CharSequence key);

    NoticeItemBuilder id(CharSequence key, CharSequence... otherKeys);

    NoticeItemBuilder id(CharSequence key, long id);

    /**
     * A replacement layout must still hold the notice stub, avatar and text ids.
     */
    NoticeItemBuilder layout(int layoutRes);

    NoticeItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
