/*
 * Declares the chained setters of the generated EmojiSearchResultItem_ model. They are the id
 * overloads that Epoxy uses to tell rows apart, one setter for each attribute of
 * EmojiSearchResultItem, and hooks for bind, unbind, visibility and span size. The controller
 * calls id, emojiItem, emojiTypeFace, currentQuery and onClickListener.
 */
package im.vector.riotx.features.reactions;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import android.graphics.Typeface;

import im.vector.riotx.features.reactions.data.EmojiItem;

/**
 * Chained setters for a row of the emoji search results. Every method returns the builder.
 */
public interface EmojiSearchResultItemBuilder {
    /**
     * The id overloads build the row's key for Epoxy's diffing from numbers or character
     * sequences. The controller passes the emoji's name.
     */
    EmojiSearchResultItemBuilder id(long id);

    EmojiSearchResultItemBuilder id(long id1, long id2);

    EmojiSearchResultItemBuilder id(CharSequence key);

    EmojiSearchResultItemBuilder id(CharSequence key, long id);

    EmojiSearchResultItemBuilder id(CharSequence key, CharSequence... otherKeys);

    EmojiSearchResultItemBuilder id(Number... key);

    EmojiSearchResultItemBuilder layout(int layoutRes);

    EmojiSearchResultItemBuilder emojiItem(EmojiItem emojiItem);

    /**
     * The currentQuery value is stored on the model, next to the emoji item, the listener and the
     * font.
     */
    EmojiSearchResultItemBuilder currentQuery(String currentQuery);

    EmojiSearchResultItemBuilder onClickListener(ReactionClickListener onClickListener);

    EmojiSearchResultItemBuilder emojiTypeFace(Typeface emojiTypeFace);

    EmojiSearchResultItemBuilder onBind(OnModelBoundListener<EmojiSearchResultItem_, EmojiSearchResultItem.Holder> listener);

    EmojiSearchResultItemBuilder onUnbind(OnModelUnboundListener<EmojiSearchResultItem_, EmojiSearchResultItem.Holder> listener);

    EmojiSearchResultItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmojiSearchResultItem_, EmojiSearchResultItem.Holder> listener);

    EmojiSearchResultItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmojiSearchResultItem_, EmojiSearchResultItem.Holder> listener);

    /**
     * In a grid, this lets the row decide how many columns it spans.
     */
    EmojiSearchResultItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
