/*
 * Supplies StickerPickerActionHandler objects for Dagger. The factory only stores the Session
 * provider, and each get call resolves a Session at that moment and hands it to newInstance, which
 * runs the constructor. create wraps a Session provider in a new factory.
 */
package im.vector.riotx.features.home.room.detail.sticker;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class StickerPickerActionHandler_Factory implements Factory<StickerPickerActionHandler> {
  private final Provider<Session> sessionProvider;

  public StickerPickerActionHandler_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public StickerPickerActionHandler get() {
    return newInstance(sessionProvider.get());
  }

  public static StickerPickerActionHandler_Factory create(Provider<Session> sessionProvider) {
    return new StickerPickerActionHandler_Factory(sessionProvider);
  }

  public static StickerPickerActionHandler newInstance(Session session) {
    return new StickerPickerActionHandler(session);
  }
}
