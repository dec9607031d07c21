/*
 * Butterknife binds the button's child views to its fields. The constructor looks up five views by
 * id in the source view and assigns them, and unbind sets those same fields back to null. The
 * one-argument constructor uses the button itself as the source.
 */
package im.vector.riotx.core.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import im.vector.riotx.R;

/**
 * Inject views into {@link BottomSheetActionButton} widget
 */
public final class BottomSheetActionButton_ViewBinding implements Unbinder {
    /**
     * This field becomes null after unbind, which is how a repeated unbind is detected.
     */
    private BottomSheetActionButton target;

    public BottomSheetActionButton_ViewBinding(BottomSheetActionButton target) {
        this(target, target);
    }

    public BottomSheetActionButton_ViewBinding(BottomSheetActionButton target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of the wrong type, makes Butterknife
        // throw here, and the field name in the message points to the failing binding.
        target.actionTextView = Utils.findRequiredViewAsType(source, R.id.itemVerificationActionTitle, "field 'actionTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.itemVerificationActionSubTitle, "field 'descriptionTextView'", TextView.class);
        target.leftIconImageView = Utils.findRequiredViewAsType(source, R.id.itemVerificationLeftIcon, "field 'leftIconImageView'", ImageView.class);
        target.rightIconImageView = Utils.findRequiredViewAsType(source, R.id.itemVerificationActionIcon, "field 'rightIconImageView'", ImageView.class);
        target.clickableView = Utils.findRequiredView(source, R.id.itemVerificationClickableZone, "field 'clickableView'");
    }

    @Override
    public void unbind() {
        BottomSheetActionButton target = this.target;
        // unbind may be called only once per binding; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are cleared, so the binding is marked
        // released even while the nulling runs.
        this.target = null;

        target.actionTextView = null;
        target.descriptionTextView = null;
        target.leftIconImageView = null;
        target.rightIconImageView = null;
        target.clickableView = null;
    }
}
