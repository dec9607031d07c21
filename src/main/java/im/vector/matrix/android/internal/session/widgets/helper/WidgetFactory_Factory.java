/*
 * Builds WidgetFactory objects on demand through Dagger's Factory interface. The constructor and
 * create only store three providers. Each call to get takes a realm configuration, a user data
 * source and a user id from them and passes them, in that order, to newInstance, which calls the
 * WidgetFactory constructor directly.
 */
package im.vector.matrix.android.internal.session.widgets.helper;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.user.UserDataSource;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class WidgetFactory_Factory implements Factory<WidgetFactory> {
    private final Provider<RealmConfiguration> realmConfigurationProvider;

    private final Provider<UserDataSource> userDataSourceProvider;

    private final Provider<String> userIdProvider;

    public WidgetFactory_Factory(Provider<RealmConfiguration> realmConfigurationProvider, Provider<UserDataSource> userDataSourceProvider, Provider<String> userIdProvider) {
        this.realmConfigurationProvider = realmConfigurationProvider;
        this.userDataSourceProvider = userDataSourceProvider;
        this.userIdProvider = userIdProvider;
    }

    /**
     * Every call asks all three providers again, so whether widget factories share dependencies is
     * decided by how those providers are bound, not by this class.
     */
    @Override
    public WidgetFactory get() {
        return newInstance(realmConfigurationProvider.get(), userDataSourceProvider.get(), userIdProvider.get());
    }

    public static WidgetFactory_Factory create(Provider<RealmConfiguration> realmConfigurationProvider, Provider<UserDataSource> userDataSourceProvider, Provider<String> userIdProvider) {
        return new WidgetFactory_Factory(realmConfigurationProvider, userDataSourceProvider, userIdProvider);
    }

    public static WidgetFactory newInstance(RealmConfiguration realmConfiguration, UserDataSource userDataSource, String userId) {
        return new WidgetFactory(realmConfiguration, userDataSource, userId);
    }
}
