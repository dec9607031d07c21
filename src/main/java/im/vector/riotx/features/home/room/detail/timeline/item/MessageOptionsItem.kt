/*
 * Shows a poll that has no votes yet as its label and one full-width button per option. Bind
 * clears the container and builds the buttons anew, so repeated binds never stack buttons. A click
 * reads the item's information data at that moment and passes it with the option's value to the
 * callback. Unbind removes the buttons, and their listeners with them.
 */
package im.vector.riotx.features.home.room.detail.timeline.item

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.matrix.android.api.session.room.model.message.MessageOptionsContent
import im.vector.riotx.R
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController

/** A poll not voted on yet: its label and a button per option; a click votes for that option. */
@EpoxyModelClass(layout = R.layout.item_timeline_event_base)
abstract class MessageOptionsItem : AbsMessageItem<MessageOptionsItem.Holder>() {

    /**
     * Null leaves the label empty and shows no buttons.
     */
    var optionsContent: MessageOptionsContent? = null

    var callback: TimelineEventController.Callback? = null

    /**
     * Needed for a click to take effect; this field is separate from the attributes' information
     * data.
     */
    var informationData: MessageInformationData? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The label if present, otherwise the body.
        holder.labelText.text = optionsContent?.label ?: optionsContent?.body
        holder.buttonContainer.removeAllViews()
        optionsContent?.options?.forEach { option ->
            val button = Button(holder.view.context)
            // Falls back to the option's value when it has no label.
            button.text = option.label ?: option.value
            button.setOnClickListener {
                // Read when the button is clicked, not at bind. If the field is null then, the
                // click does nothing.
                val data = informationData ?: return@setOnClickListener
                // An option without a value sends nothing, and neither does a null callback.
                option.value?.let { value -> callback?.onPollOptionClicked(data, value) }
            }
            holder.buttonContainer.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun unbind(holder: Holder) {
        holder.buttonContainer.removeAllViews()
        super.unbind(holder)
    }

    override fun getViewType() = STUB_ID

    class Holder : AbsMessageItem.Holder(STUB_ID) {
        val labelText by bind<TextView>(R.id.optionsLabelText)
        val buttonContainer by bind<LinearLayout>(R.id.optionsButtonContainer)
    }

    companion object {
        private const val STUB_ID = R.id.messageContentOptionsStub
    }
}
