/*
 * Lets Dagger build RoomMemberProfileViewModel_AssistedFactory from a StringProvider provider and
 * a Session provider. Both are stored and passed on without being resolved.
 */
package im.vector.riotx.features.roommemberprofile;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class RoomMemberProfileViewModel_AssistedFactory_Factory implements Factory<RoomMemberProfileViewModel_AssistedFactory> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> sessionProvider;

  public RoomMemberProfileViewModel_AssistedFactory_Factory(
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    this.stringProvider = stringProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RoomMemberProfileViewModel_AssistedFactory get() {
    // Both providers are passed unresolved, so building the assisted factory fetches neither
    // strings nor a Session. That happens only when its create method runs.
    return newInstance(stringProvider, sessionProvider);
  }

  public static RoomMemberProfileViewModel_AssistedFactory_Factory create(
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    return new RoomMemberProfileViewModel_AssistedFactory_Factory(stringProvider, sessionProvider);
  }

  public static RoomMemberProfileViewModel_AssistedFactory newInstance(
      Provider<StringProvider> stringProvider, Provider<Session> sessionProvider) {
    // The arguments follow the assisted factory constructor order: stringProvider first, then
    // sessionProvider.
    return new RoomMemberProfileViewModel_AssistedFactory(stringProvider, sessionProvider);
  }
}
