/*
 * Registers the androidx view models that VectorViewModelFactory can build and binds that factory
 * as ViewModelProvider.Factory. Dagger gathers the @IntoMap entries into a single Map<Class<out
 * ViewModel>, Provider<ViewModel>>, which the factory takes as its constructor argument. Each
 * provider builds its model through the graph's binding for the concrete class. ViewModelKey
 * carries a KClass, and the map key is its Java class.
 */
package im.vector.riotx.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.multibindings.IntoMap
import im.vector.riotx.core.platform.ConfigurationViewModel
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreFromKeyViewModel
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreFromPassphraseViewModel
import im.vector.riotx.features.crypto.keysbackup.restore.KeysBackupRestoreSharedViewModel
import im.vector.riotx.features.crypto.keysbackup.setup.KeysBackupSetupSharedViewModel
import im.vector.riotx.features.discovery.DiscoverySharedViewModel
import im.vector.riotx.features.home.HomeSharedActionViewModel
import im.vector.riotx.features.home.room.detail.RoomDetailSharedActionViewModel
import im.vector.riotx.features.home.room.detail.timeline.action.MessageSharedActionViewModel
import im.vector.riotx.features.home.room.list.actions.RoomListQuickActionsSharedActionViewModel
import im.vector.riotx.features.reactions.EmojiChooserViewModel
import im.vector.riotx.features.roomdirectory.RoomDirectorySharedActionViewModel
import im.vector.riotx.features.roomprofile.RoomProfileSharedActionViewModel
import im.vector.riotx.features.userdirectory.UserDirectorySharedActionViewModel
import im.vector.riotx.features.workers.signout.SignOutViewModel
import kotlin.reflect.KClass

/** Keys an androidx view model of the screen graph by its class. */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)

/** The androidx view models that [VectorViewModelFactory] makes through the screen graph, and that factory as the graph's own. */
@Module
abstract class ViewModelModule {

    /**
     * Any injection point asking for ViewModelProvider.Factory receives VectorViewModelFactory.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: VectorViewModelFactory): ViewModelProvider.Factory

    /**
     * Each entry adds one provider to the factory's map. The class in ViewModelKey must equal the
     * parameter type, or the factory's exact lookup for that class would hand back a different
     * model.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SignOutViewModel::class)
    abstract fun bindSignOutViewModel(viewModel: SignOutViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EmojiChooserViewModel::class)
    abstract fun bindEmojiChooserViewModel(viewModel: EmojiChooserViewModel): ViewModel

    /**
     * The three keys-backup restore models each have their own key, so a request for one never
     * returns another. The factory's subtype fallback only matters for classes without an exact
     * key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(KeysBackupRestoreFromKeyViewModel::class)
    abstract fun bindKeysBackupRestoreFromKeyViewModel(viewModel: KeysBackupRestoreFromKeyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(KeysBackupRestoreSharedViewModel::class)
    abstract fun bindKeysBackupRestoreSharedViewModel(viewModel: KeysBackupRestoreSharedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(KeysBackupRestoreFromPassphraseViewModel::class)
    abstract fun bindKeysBackupRestoreFromPassphraseViewModel(viewModel: KeysBackupRestoreFromPassphraseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(KeysBackupSetupSharedViewModel::class)
    abstract fun bindKeysBackupSetupSharedViewModel(viewModel: KeysBackupSetupSharedViewModel): ViewModel

    /**
     * Bound like the rest. The same instance is reused only while callers share a ViewModelStore;
     * the map itself does not keep instances.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ConfigurationViewModel::class)
    abstract fun bindConfigurationViewModel(viewModel: ConfigurationViewModel): ViewModel

    /**
     * Whether a shared action model is shared between screens depends on the ViewModelStoreOwner
     * the caller passes to ViewModelProvider, not on anything in this map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UserDirectorySharedActionViewModel::class)
    abstract fun bindUserDirectorySharedActionViewModel(viewModel: UserDirectorySharedActionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeSharedActionViewModel::class)
    abstract fun bindHomeSharedActionViewModel(viewModel: HomeSharedActionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MessageSharedActionViewModel::class)
    abstract fun bindMessageSharedActionViewModel(viewModel: MessageSharedActionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RoomListQuickActionsSharedActionViewModel::class)
    abstract fun bindRoomListQuickActionsSharedActionViewModel(viewModel: RoomListQuickActionsSharedActionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RoomDirectorySharedActionViewModel::class)
    abstract fun bindRoomDirectorySharedActionViewModel(viewModel: RoomDirectorySharedActionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RoomDetailSharedActionViewModel::class)
    abstract fun bindRoomDetailSharedActionViewModel(viewModel: RoomDetailSharedActionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RoomProfileSharedActionViewModel::class)
    abstract fun bindRoomProfileSharedActionViewModel(viewModel: RoomProfileSharedActionViewModel): ViewModel

    /**
     * A duplicate key among these entries is a Dagger compile error, so each new model needs its
     * own unique key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DiscoverySharedViewModel::class)
    abstract fun bindDiscoverySharedViewModel(viewModel: DiscoverySharedViewModel): ViewModel
}
