/*
 * Creates GossipingEventsPaperTrailFragment instances. The factory holds providers for the
 * paper-trail view model factory, the gossiping events epoxy controller and colors. get() resolves
 * all three and forwards them through newInstance to the fragment constructor, and create is the
 * static way to assemble the factory from providers.
 */
package im.vector.riotx.features.settings.devtools;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;

import javax.inject.Provider;

public final class GossipingEventsPaperTrailFragment_Factory implements Factory<GossipingEventsPaperTrailFragment> {
  private final Provider<GossipingEventsPaperTrailViewModel.Factory> viewModelFactoryProvider;

  private final Provider<GossipingEventsEpoxyController> epoxyControllerProvider;

  private final Provider<ColorProvider> colorProvider;

  public GossipingEventsPaperTrailFragment_Factory(
      Provider<GossipingEventsPaperTrailViewModel.Factory> viewModelFactoryProvider,
      Provider<GossipingEventsEpoxyController> epoxyControllerProvider,
      Provider<ColorProvider> colorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.epoxyControllerProvider = epoxyControllerProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public GossipingEventsPaperTrailFragment get() {
    // Only the view model factory is resolved here. The GossipingEventsPaperTrailViewModel is
    // built later through its create method, which takes an initial state and fetches the Session
    // at that point.
    return newInstance(viewModelFactoryProvider.get(), epoxyControllerProvider.get(), colorProvider.get());
  }

  public static GossipingEventsPaperTrailFragment_Factory create(
      Provider<GossipingEventsPaperTrailViewModel.Factory> viewModelFactoryProvider,
      Provider<GossipingEventsEpoxyController> epoxyControllerProvider,
      Provider<ColorProvider> colorProvider) {
    return new GossipingEventsPaperTrailFragment_Factory(viewModelFactoryProvider, epoxyControllerProvider, colorProvider);
  }

  /**
   * Arguments are positional and must follow the order of the fragment constructor.
   */
  public static GossipingEventsPaperTrailFragment newInstance(
      GossipingEventsPaperTrailViewModel.Factory viewModelFactory,
      GossipingEventsEpoxyController epoxyController, ColorProvider colorProvider) {
    return new GossipingEventsPaperTrailFragment(viewModelFactory, epoxyController, colorProvider);
  }
}
