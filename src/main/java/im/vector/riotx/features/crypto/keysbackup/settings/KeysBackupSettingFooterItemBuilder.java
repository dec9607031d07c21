/*
 * Chainable setters for the KeysBackupSettingFooterItem_ model; each returns the builder so calls
 * can be chained before addTo. The controller uses only id, textButton1 and clickOnButton1, and
 * leaves the button-2 setters unset.
 */
package im.vector.riotx.features.crypto.keysbackup.settings;

import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for building {@link KeysBackupSettingFooterItem}
 */
public interface KeysBackupSettingFooterItemBuilder {
    /**
     * Called with the model and holder each time the row is bound to a view.
     */
    KeysBackupSettingFooterItemBuilder onBind(OnModelBoundListener<KeysBackupSettingFooterItem_, KeysBackupSettingFooterItem.Holder> listener);

    KeysBackupSettingFooterItemBuilder onUnbind(OnModelUnboundListener<KeysBackupSettingFooterItem_, KeysBackupSettingFooterItem.Holder> listener);

    /**
     * Reports visibility-state changes of the row as it scrolls.
     */
    KeysBackupSettingFooterItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<KeysBackupSettingFooterItem_, KeysBackupSettingFooterItem.Holder> listener);

    KeysBackupSettingFooterItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<KeysBackupSettingFooterItem_, KeysBackupSettingFooterItem.Holder> listener);

    KeysBackupSettingFooterItemBuilder textButton1(String textButton1);

    /**
     * This variant gives the click handler the model and holder as well as the view.
     */
    KeysBackupSettingFooterItemBuilder clickOnButton1(OnModelClickListener<KeysBackupSettingFooterItem_, KeysBackupSettingFooterItem.Holder> listener);

    KeysBackupSettingFooterItemBuilder clickOnButton1(View.OnClickListener clickOnButton1);

    KeysBackupSettingFooterItemBuilder textButton2(String textButton2);

    KeysBackupSettingFooterItemBuilder clickOnButton2(OnModelClickListener<KeysBackupSettingFooterItem_, KeysBackupSettingFooterItem.Holder> listener);

    KeysBackupSettingFooterItemBuilder clickOnButton2(View.OnClickListener clickOnButton2);

    /**
     * Each id overload builds the model's id from its arguments. Ids must differ within one build
     * of a controller.
     */
    KeysBackupSettingFooterItemBuilder id(long id);

    KeysBackupSettingFooterItemBuilder id(Number... ids);

    KeysBackupSettingFooterItemBuilder id(long id1, long id2);

    KeysBackupSettingFooterItemBuilder id(CharSequence key);

    KeysBackupSettingFooterItemBuilder id(CharSequence key1, CharSequence... key2);

    KeysBackupSettingFooterItemBuilder id(CharSequence key1, long key2);

    /**
     * Replaces the default layout named in the model's annotation.
     */
    KeysBackupSettingFooterItemBuilder layout(int layoutRes);

    /**
     * Sets how many grid spans the row takes; it only matters under a grid layout manager.
     */
    KeysBackupSettingFooterItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
