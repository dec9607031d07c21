/*
 * Builds a TimelineEventController by hand with the factory wiring the screen uses, binds it to a
 * live room timeline and checks the items it renders. The first test checks which items appear and
 * their newest-first order. It also checks that expanding the membership header adds rows, and
 * that the read marker falls between a read message and an unread one. The second test checks that
 * an edit replaces the original's text without a row of its own, and that a receipt attaches only
 * to the message it names. Each test gives the controller the timeline before starting it, and
 * disposes the timeline at the end.
 */
package im.vector.riotx.features.home.room.detail.timeline

import android.os.Handler
import android.os.Looper
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.message.MessageType
import im.vector.matrix.android.api.session.room.timeline.TimelineSettings
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.date.VectorDateFormatter
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.LocaleProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.resources.UserPreferencesProvider
import im.vector.riotx.features.home.room.detail.timeline.factory.DefaultItemFactory
import im.vector.riotx.features.home.room.detail.timeline.factory.EncryptedItemFactory
import im.vector.riotx.features.home.room.detail.timeline.factory.EncryptionItemFactory
import im.vector.riotx.features.home.room.detail.timeline.factory.MergedHeaderItemFactory
import im.vector.riotx.features.home.room.detail.timeline.factory.MessageItemFactory
import im.vector.riotx.features.home.room.detail.timeline.factory.NoticeItemFactory
import im.vector.riotx.features.home.room.detail.timeline.factory.RoomCreateItemFactory
import im.vector.riotx.features.home.room.detail.timeline.factory.TimelineItemFactory
import im.vector.riotx.features.home.room.detail.timeline.factory.VerificationItemFactory
import im.vector.riotx.features.home.room.detail.timeline.format.NoticeEventFormatter
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider
import im.vector.riotx.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageInformationDataFactory
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageItemAttributesFactory
import im.vector.riotx.features.home.room.detail.timeline.helper.TimelineMediaSizeProvider
import im.vector.riotx.features.home.room.detail.timeline.item.MergedMembershipEventsItem_
import im.vector.riotx.features.home.room.detail.timeline.item.MergedRoomCreationItem_
import im.vector.riotx.features.home.room.detail.timeline.item.MessageTextItem_
import im.vector.riotx.features.home.room.detail.timeline.item.NoticeItem_
import im.vector.riotx.features.home.room.detail.timeline.item.TimelineReadMarkerItem_
import im.vector.riotx.features.media.ImageContentRenderer
import im.vector.riotx.features.settings.VectorPreferences
import org.junit.Assert.assertTrue
import org.junit.Test

class TimelineEventControllerTest : SignedInAppTest() {

    /** The controller, its factories built as the screen graph builds them. */
    private fun controller(session: Session): TimelineEventController {
        // c is the app's dependency graph. Shared objects such as the avatar renderer and the
        // active session holder come from it, while the providers and factories below are
        // constructed anew for each controller.
        val c = vectorComponent
        val stringProvider = StringProvider(context.resources)
        val colorProvider = ColorProvider(context)
        val preferences = VectorPreferences(context)
        val userPreferences = UserPreferencesProvider(preferences)
        val dateFormatter = VectorDateFormatter(context, LocaleProvider(context.resources))
        val messageColorProvider = MessageColorProvider(colorProvider, preferences)
        val avatarSizeProvider = AvatarSizeProvider(c.dimensionConverter())
        val mediaSizeProvider = TimelineMediaSizeProvider()
        // This single informationDataFactory instance is handed to every item factory below, so
        // all item types take their information data from the same object.
        val informationDataFactory = MessageInformationDataFactory(session, dateFormatter, colorProvider)
        val attributesFactory = MessageItemAttributesFactory(c.avatarRenderer(), messageColorProvider, avatarSizeProvider, c.emojiCompatFontProvider())
        val uploadBinder = ContentUploadStateTrackerBinder(c.activeSessionHolder(), messageColorProvider, c.errorFormatter())
        // noticeItemFactory is built before the message, room-creation and verification factories
        // because each of them receives it as a constructor argument.
        val noticeItemFactory = NoticeItemFactory(NoticeEventFormatter(c.activeSessionHolder(), stringProvider), c.avatarRenderer(), informationDataFactory, avatarSizeProvider)
        val defaultItemFactory = DefaultItemFactory(avatarSizeProvider, c.avatarRenderer(), stringProvider, informationDataFactory)
        // The HTML renderer is wrapped in dagger.Lazy, so it is fetched from the graph only when
        // the factory calls get() on it.
        val messageItemFactory = MessageItemFactory(colorProvider, c.dimensionConverter(), mediaSizeProvider, dagger.Lazy { c.eventHtmlRenderer() },
                c.vectorHtmlCompressor(), stringProvider, ImageContentRenderer(c.activeSessionHolder(), c.dimensionConverter()),
                informationDataFactory, attributesFactory, uploadBinder, defaultItemFactory, noticeItemFactory, avatarSizeProvider, session)
        // TimelineItemFactory receives one factory per kind of event. userPreferences is passed
        // here as well as to the room-creation and verification factories.
        val timelineItemFactory = TimelineItemFactory(
                messageItemFactory,
                EncryptedItemFactory(informationDataFactory, colorProvider, stringProvider, avatarSizeProvider, attributesFactory),
                noticeItemFactory,
                defaultItemFactory,
                EncryptionItemFactory(attributesFactory, messageColorProvider, stringProvider, informationDataFactory, avatarSizeProvider),
                RoomCreateItemFactory(stringProvider, userPreferences, noticeItemFactory),
                VerificationItemFactory(messageColorProvider, informationDataFactory, attributesFactory, avatarSizeProvider, noticeItemFactory,
                        userPreferences, stringProvider, session),
                userPreferences
        )
        // The generated factory's newInstance is called directly instead of going through the
        // graph. The controller gets a Handler bound to the main looper.
        return TimelineEventController_Factory.newInstance(dateFormatter, uploadBinder, timelineItemFactory, mediaSizeProvider,
                MergedHeaderItemFactory(c.avatarRenderer(), avatarSizeProvider, c.activeSessionHolder()), Handler(Looper.getMainLooper()))
    }

    @Test
    fun theControllerBuildsTheItemsOfARoomsTimeline() {
        val alice = signInToApp("t_alice")
        val bob = signIn("t_bob")
        val roomId = sharedRoom(alice, bob)
        val room = alice.getRoom(roomId)!!
        // The topic update is awaited before the message is sent. This makes the topic event older
        // than the message, which the order check below relies on.
        await<Unit> { room.updateTopic("our topic", it) }
        room.sendTextMessage("hello bob")

        val controller = controller(alice)
        val timeline = room.createTimeline(null, TimelineSettings(initialSize = 30))
        // The controller is attached before start(), so it is already listening when the
        // timeline's first events arrive.
        controller.setTimeline(timeline)
        timeline.start()

        // a message, the topic's notice, the header merging the members' invite and join, the room's creation header
        waitUntil {
            // All four conditions must hold in one snapshot of currentModels. A non-null sendState
            // shows that the message item carries its information data.
            val models = controller.currentModels()
            models.any { it is MessageTextItem_ && it.message?.toString() == "hello bob" && it.attributes()?.informationData?.sendState != null }
                    && models.any { it is NoticeItem_ && it.attributes()?.noticeText?.contains("our topic") == true }
                    && models.any { it is MergedMembershipEventsItem_ && it.attributes()?.isCollapsed == true }
                    && models.any { it is MergedRoomCreationItem_ && it.attributes()?.creatorId == alice.myUserId }
        }
        val models = controller.currentModels()
        // newest first: the message above the notice, the notice above the merged header
        val messageIndex = models.indexOfFirst { it is MessageTextItem_ }
        // The notice is matched by its text too, because other NoticeItem_ models can be present
        // in the room's history.
        val noticeIndex = models.indexOfFirst { it is NoticeItem_ && it.attributes()?.noticeText?.contains("our topic") == true }
        val headerIndex = models.indexOfFirst { it is MergedMembershipEventsItem_ }
        val creationIndex = models.indexOfFirst { it is MergedRoomCreationItem_ }
        // The indices go into the failure message, so a run where the header sits above the notice
        // reports something like "2 < 5 < 4 < 7".
        assertTrue("$messageIndex < $noticeIndex < $headerIndex < $creationIndex",
                messageIndex < noticeIndex && noticeIndex < headerIndex && headerIndex < creationIndex)

        // expanding the header shows its membership notices
        val before = models.size
        (models[headerIndex] as MergedMembershipEventsItem_).attributes()!!.onCollapsedStateChanged(false)
        // Expanding goes through the item's own callback, as a tap would. The model count then
        // grows by the header's membership notices.
        waitUntil { controller.currentModels().size > before }

        // the read marker on alice's message, bob's newer one unread: the marker's item stands between them
        fun helloId() = controller.currentModels().filterIsInstance<MessageTextItem_>().first().attributes()!!.informationData.eventId
        // The read marker must name the server's event id, so the test waits until the message's
        // id no longer starts with $local.
        waitUntil { !helloId().startsWith("\$local") }
        // helloId() reads the current models again here instead of reusing an earlier id.
        await<Unit> { room.setReadMarker(helloId(), it) }
        bob.getRoom(roomId)!!.sendTextMessage("hi alice")
        waitUntil {
            val shown = controller.currentModels()
            val marker = shown.indexOfFirst { it is TimelineReadMarkerItem_ }
            // Models run newest first, so the marker's index must lie above the index of bob's
            // newer "hi alice" and below that of alice's "hello bob".
            marker > shown.indexOfFirst { it is MessageTextItem_ && it.message?.toString() == "hi alice" } && marker != -1
                    && marker < shown.indexOfFirst { it is MessageTextItem_ && it.message?.toString() == "hello bob" }
        }
        // Disposing the timeline stops it from feeding the controller once the checks are done.
        timeline.dispose()
    }

    @Test
    fun aMessageShowsTheReadReceiptsItCarriesAndAnEditNoRowOfItsOwn() {
        val alice = signInToApp("t_receipts_alice")
        val bob = signIn("t_receipts_bob")
        val roomId = sharedRoom(alice, bob)
        val room = alice.getRoom(roomId)!!
        room.sendTextMessage("first")
        room.sendTextMessage("second")
        val controller = controller(alice)
        val timeline = room.createTimeline(null, TimelineSettings(initialSize = 30))
        controller.setTimeline(timeline)
        timeline.start()
        fun texts() = controller.currentModels().filterIsInstance<MessageTextItem_>()
        // Matching is by prefix, so item("first") also finds the row once it reads "first edited".
        fun item(text: String) = texts().firstOrNull { it.message?.toString()?.startsWith(text) == true }
        // Both messages must carry server ids before firstId is taken, because that id is the
        // target of the receipt and the edit below.
        waitUntil { listOf("first", "second").all { item(it)?.attributes()?.informationData?.eventId?.startsWith("\$local") == false } }
        val firstId = item("first")!!.attributes()!!.informationData.eventId

        // bob read up to the first message; alice edits it
        bob.getRoom(roomId)!!.setReadReceipt(firstId, object : MatrixCallback<Unit> {})
        room.editTextMessage(firstId, MessageType.MSGTYPE_TEXT, "first edited", false)
        // The check rejects any text item starting with "* ", the fallback body an edit event
        // carries. It also requires exactly two text items, so the edit adds no row of its own
        // while the first message shows bob's receipt.
        waitUntil {
            item("first edited")?.attributes()?.informationData?.readReceipts.orEmpty().any { it.user.userId == bob.myUserId }
                    && texts().none { it.message?.toString()?.startsWith("* ") == true } && texts().size == 2
        }
        // Bob's receipt names only the first message, so the newer second message must not list
        // him.
        assertTrue(item("second")!!.attributes()!!.informationData.readReceipts.none { it.user.userId == bob.myUserId })
        timeline.dispose()
    }
}
