/*
 * Feeds RoomWidgetItem. The widget and click handler set here become its attributes, which are
 * read when the row is bound. The listener hooks follow bind, unbind and visibility changes.
 */
package im.vector.riotx.features.home.room.detail.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.session.widgets.model.Widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chained setters for a row of the room's widgets. Every method returns the builder.
 */
public interface RoomWidgetItemBuilder {
    /**
     * Each id overload reduces its keys to one long id. RoomWidgetController uses the widget id,
     * so a widget keeps its row across rebuilds.
     */
    RoomWidgetItemBuilder id(long id);

    RoomWidgetItemBuilder id(long id1, long id2);

    RoomWidgetItemBuilder id(CharSequence key);

    RoomWidgetItemBuilder id(CharSequence key, long id);

    RoomWidgetItemBuilder id(CharSequence key, CharSequence... otherKeys);

    RoomWidgetItemBuilder id(Number... key);

    RoomWidgetItemBuilder layout(int layoutRes);

    /**
     * Required, because the item's widget has no default and binding without it throws.
     */
    RoomWidgetItemBuilder widget(Widget widget);

    /**
     * Null leaves the row clickable but without effect.
     */
    RoomWidgetItemBuilder widgetClicked(Function0<Unit> widgetClicked);

    RoomWidgetItemBuilder onBind(OnModelBoundListener<RoomWidgetItem_, RoomWidgetItem.Holder> listener);

    RoomWidgetItemBuilder onUnbind(OnModelUnboundListener<RoomWidgetItem_, RoomWidgetItem.Holder> listener);

    RoomWidgetItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RoomWidgetItem_, RoomWidgetItem.Holder> listener);

    RoomWidgetItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RoomWidgetItem_, RoomWidgetItem.Holder> listener);

    RoomWidgetItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
