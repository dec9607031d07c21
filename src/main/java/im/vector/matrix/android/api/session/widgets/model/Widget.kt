package im.vector.matrix.android.api.session.widgets.model

import im.vector.matrix.android.api.session.events.model.Event

/**
 * A widget of a room (from a state event) or of the user (from account data).
 */
data class Widget(
        val widgetContent: WidgetContent,
        val event: Event,
        val widgetId: String,
        val isAddedByMe: Boolean,
        /** The url with its $variables filled in. */
        val computedUrl: String?
)
