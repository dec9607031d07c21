/*
 * An Epoxy row for one suggested user, room or community. Its controllers fill the four attributes
 * through chained setters, and bind writes them into the three views and the row's click handler
 * that Holder finds by id.
 */
package im.vector.riotx.features.autocomplete

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.features.home.AvatarRenderer

/** A suggested user, room or community: its avatar, name and a second line. */
@EpoxyModelClass(layout = R.layout.item_autocomplete_matrix_item)
abstract class AutocompleteMatrixItem : VectorEpoxyModel<AutocompleteMatrixItem.Holder>() {

    /**
     * Both lateinit attributes must be set before the row is bound, because bind reads them and
     * throws if either is missing.
     */
    @EpoxyAttribute
    lateinit var avatarRenderer: AvatarRenderer

    @EpoxyAttribute
    lateinit var matrixItem: MatrixItem

    @EpoxyAttribute
    var subName: String? = null

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        holder.view.setOnClickListener(clickListener)
        holder.nameView.text = matrixItem.getBestName()
        holder.subNameView.text = subName
        // A null, empty or blank subName removes the second line from the layout instead of
        // showing an empty one.
        holder.subNameView.visibility = if (subName.isNullOrBlank()) View.GONE else View.VISIBLE
        avatarRenderer.render(matrixItem, holder.avatarImageView)
    }

    class Holder : VectorEpoxyHolder() {
        val nameView by bind<TextView>(R.id.matrixItemAutocompleteName)
        val subNameView by bind<TextView>(R.id.matrixItemAutocompleteSubname)
        val avatarImageView by bind<ImageView>(R.id.matrixItemAutocompleteAvatar)
    }
}
