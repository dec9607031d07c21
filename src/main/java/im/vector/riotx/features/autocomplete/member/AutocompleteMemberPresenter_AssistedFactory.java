/*
 * Implements AutocompleteMemberPresenter.Factory so that a presenter can be built for a room id
 * known only at runtime. create() combines the caller's roomId with a context, a session and a
 * controller taken from the providers at that moment. Each call therefore fetches all three values
 * anew.
 */
package im.vector.riotx.features.autocomplete.member;

import android.content.Context;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AutocompleteMemberPresenter_AssistedFactory implements AutocompleteMemberPresenter.Factory {
  private final Provider<Context> context;

  private final Provider<Session> session;

  private final Provider<AutocompleteMemberController> controller;

  @Inject
  public AutocompleteMemberPresenter_AssistedFactory(Provider<Context> context,
      Provider<Session> session, Provider<AutocompleteMemberController> controller) {
    this.context = context;
    this.session = session;
    this.controller = controller;
  }

  @Override
  public AutocompleteMemberPresenter create(String roomId) {
    // roomId is passed on unchanged as the second constructor argument, between the context and
    // the session.
    return new AutocompleteMemberPresenter(context.get(), roomId, session.get(), controller.get());
  }
}
