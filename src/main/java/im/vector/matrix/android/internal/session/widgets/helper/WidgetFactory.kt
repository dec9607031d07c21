/*
 * Turns a widget event into a Widget. It parses the content, picks the id, marks whether the
 * current user sent the event and builds the URL with its $ variables filled in. The values come
 * from the content's data map, the user's id, display name and avatar from UserDataSource, the
 * widget id, and the event's room id when it has one.
 */
package im.vector.matrix.android.internal.session.widgets.helper

import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.widgets.model.Widget
import im.vector.matrix.android.api.session.widgets.model.WidgetContent
import im.vector.matrix.android.internal.di.SessionDatabase
import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.session.user.UserDataSource
import io.realm.RealmConfiguration
import java.net.URLEncoder
import javax.inject.Inject

/** Makes a widget of its state event (room widgets) or account data event (user widgets). */
internal class WidgetFactory @Inject constructor(@SessionDatabase private val realmConfiguration: RealmConfiguration,
                                                 private val userDataSource: UserDataSource,
                                                 @UserId private val userId: String) {

    fun create(widgetEvent: Event): Widget? {
        val widgetContent = widgetEvent.content.toModel<WidgetContent>()
        // No url means no widget. This is how a widget emptied by removal is skipped.
        if (widgetContent?.url == null) return null
        // The state key takes priority over the content id; account data entries without a state
        // key use the content id. With neither, the event is dropped.
        val widgetId = widgetEvent.stateKey ?: widgetContent.id ?: return null
        return Widget(
                widgetContent = widgetContent,
                event = widgetEvent,
                widgetId = widgetId,
                isAddedByMe = widgetEvent.senderId == userId,
                computedUrl = computeURL(widgetContent, widgetId, widgetEvent.roomId)
        )
    }

    /** The url with its $variables filled in: the user, the room, the widget and the widget's data. */
    private fun computeURL(widgetContent: WidgetContent, widgetId: String, roomId: String?): String {
        // For an unknown user, the display name falls back to the user id and the avatar to an
        // empty string.
        val me = userDataSource.getUser(userId)
        // The matrix values come after data, so a data key named matrix_user_id is overridden.
        // listOfNotNull drops the room pair when roomId is null, which leaves $matrix_room_id
        // untouched in the URL.
        val values = widgetContent.data.mapValues { it.value.toString() } + listOfNotNull(
                "matrix_user_id" to userId,
                "matrix_display_name" to (me?.displayName ?: userId),
                "matrix_avatar_url" to me?.avatarUrl.orEmpty(),
                "matrix_widget_id" to widgetId,
                roomId?.let { "matrix_room_id" to it }
        )
        var url = widgetContent.url.orEmpty()
        // The longest names first, so that $matrix_room_id isn't taken for $matrix_room
        values.entries.sortedByDescending { it.key.length }.forEach { (key, value) ->
            url = url.replace("$$key", URLEncoder.encode(value, "utf-8"))
        }
        return url
    }
}
