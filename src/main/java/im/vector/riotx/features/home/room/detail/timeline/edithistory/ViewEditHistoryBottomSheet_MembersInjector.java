/*
 * Fills the two injectable fields of a ViewEditHistoryBottomSheet: the view-model factory and the
 * HTML renderer. The providers are captured at construction, or through create, and are queried
 * again on every injectMembers call. Each call writes straight into the sheet's fields, so the
 * sheet has these values only after injection has run.
 */
package im.vector.riotx.features.home.room.detail.timeline.edithistory;

import dagger.MembersInjector;

import im.vector.riotx.features.html.EventHtmlRenderer;

import javax.inject.Provider;

public final class ViewEditHistoryBottomSheet_MembersInjector implements MembersInjector<ViewEditHistoryBottomSheet> {
  private final Provider<ViewEditHistoryViewModel.Factory> viewEditHistoryViewModelFactoryProvider;

  private final Provider<EventHtmlRenderer> eventHtmlRendererProvider;

  public ViewEditHistoryBottomSheet_MembersInjector(
      Provider<ViewEditHistoryViewModel.Factory> viewEditHistoryViewModelFactoryProvider,
      Provider<EventHtmlRenderer> eventHtmlRendererProvider) {
    this.viewEditHistoryViewModelFactoryProvider = viewEditHistoryViewModelFactoryProvider;
    this.eventHtmlRendererProvider = eventHtmlRendererProvider;
  }

  public static MembersInjector<ViewEditHistoryBottomSheet> create(
      Provider<ViewEditHistoryViewModel.Factory> viewEditHistoryViewModelFactoryProvider,
      Provider<EventHtmlRenderer> eventHtmlRendererProvider) {
    return new ViewEditHistoryBottomSheet_MembersInjector(viewEditHistoryViewModelFactoryProvider, eventHtmlRendererProvider);
  }

  @Override
  public void injectMembers(ViewEditHistoryBottomSheet instance) {
    // The factory is set first, then the renderer. Each call asks both providers again, so
    // injecting the same sheet twice overwrites both fields with whatever the providers return at
    // that moment.
    injectViewEditHistoryViewModelFactory(instance, viewEditHistoryViewModelFactoryProvider.get());
    injectEventHtmlRenderer(instance, eventHtmlRendererProvider.get());
  }

  /**
   * Static so that a caller already holding a resolved factory can set the field without any
   * provider. The sheet's field must stay non-private for this direct assignment to compile.
   */
  public static void injectViewEditHistoryViewModelFactory(
      ViewEditHistoryBottomSheet instance, ViewEditHistoryViewModel.Factory viewEditHistoryViewModelFactory) {
    instance.viewEditHistoryViewModelFactory = viewEditHistoryViewModelFactory;
  }

  public static void injectEventHtmlRenderer(ViewEditHistoryBottomSheet instance,
      EventHtmlRenderer eventHtmlRenderer) {
    instance.eventHtmlRenderer = eventHtmlRenderer;
  }
}
