/*
 * Declares the chained setters for a TermItem model; each returns the builder. Both listeners have
 * two overloads: a plain Android listener, or an OnModel variant typed on TermItem_ and
 * TermItem.Holder.
 */
package im.vector.riotx.features.terms;

import android.view.View;
import android.widget.CompoundButton;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for building {@link TermItem}
 */
public interface TermItemBuilder {
    /**
     * checked, name and description are stored for the next bind; name and description may be
     * null.
     */
    TermItemBuilder checked(boolean checked);

    TermItemBuilder name(String name);

    TermItemBuilder description(String description);

    TermItemBuilder checkChangeListener(OnModelCheckedChangeListener<TermItem_, TermItem.Holder> checkChangeListener);

    TermItemBuilder checkChangeListener(CompoundButton.OnCheckedChangeListener checkChangeListener);

    TermItemBuilder clickListener(OnModelClickListener<TermItem_, TermItem.Holder> clickListener);

    TermItemBuilder clickListener(View.OnClickListener clickListener);

    /**
     * Each model needs an id before it joins a controller. The overloads build one from longs,
     * numbers, strings, or a string with a long.
     */
    TermItemBuilder id(long id);

    TermItemBuilder id(Number ... ids);

    TermItemBuilder id(long id1, long id2);

    TermItemBuilder id(CharSequence key);

    TermItemBuilder id(CharSequence key1, CharSequence ... keys);

    TermItemBuilder id(CharSequence key1, long id2);

    TermItemBuilder layout(int layoutRes);

    TermItemBuilder onBind(OnModelBoundListener<TermItem_, TermItem.Holder> listener);

    TermItemBuilder onUnbind(OnModelUnboundListener<TermItem_, TermItem.Holder> listener);

    TermItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TermItem_, TermItem.Holder> listener);

    TermItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TermItem_, TermItem.Holder> listener);

    /**
     * Sets how many spans the row takes when the list uses a grid layout.
     */
    TermItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
