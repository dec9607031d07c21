/*
 * Turns the settings state into a form: an editable name and topic, then an encryption switch,
 * with a notice while the room is unencrypted. Edits and the switch report to the callback.
 * Nothing is built until the room summary has loaded, and every input is disabled while a request
 * runs.
 */
package im.vector.riotx.features.roomprofile.settings

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.ui.list.GenericFooterItem_
import im.vector.riotx.core.ui.list.GenericItemHeader_
import im.vector.riotx.features.form.FormEditTextItem_
import im.vector.riotx.features.form.FormSwitchItem_
import javax.inject.Inject

/**
 * The room's settings: its name and topic as the user edits them, and its encryption.
 */
class RoomSettingsController @Inject constructor(
        private val stringProvider: StringProvider,
        colorProvider: ColorProvider
) : TypedEpoxyController<RoomSettingsViewState>() {

    interface Callback {
        fun onNameChanged(name: String)
        fun onTopicChanged(topic: String)
        fun onEnableEncryptionClicked()
    }

    /**
     * Read once, when the controller is created.
     */
    private val dimColor = colorProvider.getColor(R.color.riotx_notice)

    var callback: Callback? = null

    override fun buildModels(data: RoomSettingsViewState?) {
        val roomSummary = data?.roomSummary?.invoke() ?: return

        GenericItemHeader_().id("settings").text(stringProvider.getString(R.string.room_settings_section_general)).addTo(this)
        // The field shows the unsaved name when there is one, and the room's current name
        // otherwise; each keystroke goes back through the callback as a name action.
        FormEditTextItem_()
                .id("name")
                .enabled(!data.isLoading)
                .value(data.newName ?: roomSummary.displayName)
                .hint(stringProvider.getString(R.string.room_settings_name_hint))
                .onTextChange { callback?.onNameChanged(it) }
                .addTo(this)
        // Works the same way for the topic, falling back to the room's current topic.
        FormEditTextItem_()
                .id("topic")
                .enabled(!data.isLoading)
                .value(data.newTopic ?: roomSummary.topic)
                .hint(stringProvider.getString(R.string.room_settings_topic_hint))
                .onTextChange { callback?.onTopicChanged(it) }
                .addTo(this)

        GenericItemHeader_().id("security").text(stringProvider.getString(R.string.room_profile_section_security)).addTo(this)
        // Once the room is encrypted, the switch shows as on and can't be used, so encryption
        // can't be turned off here; only checking the switch calls back.
        FormSwitchItem_()
                .id("encryption")
                .enabled(!data.isLoading && !roomSummary.isEncrypted)
                .title(stringProvider.getString(R.string.room_settings_enable_encryption))
                .switchChecked(roomSummary.isEncrypted)
                .listener { checked -> if (checked) callback?.onEnableEncryptionClicked() }
                .addTo(this)
        // The notice appears only while encryption is off.
        if (!roomSummary.isEncrypted) {
            GenericFooterItem_()
                    .id("encryptionNotice")
                    .text(stringProvider.getString(R.string.room_settings_enable_encryption_notice))
                    .textColor(dimColor)
                    .addTo(this)
        }
    }
}
