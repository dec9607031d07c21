package im.vector.riotx.features.terms;

import im.vector.riotx.core.platform.SimpleFragmentActivity;

/**
 * The review terms screen's own view model factory, in the field named {@code viewModelFactory} that
 * ReviewTermsActivity_MembersInjector sets. VectorBaseActivity's screen-wide factory has that name too: a Kotlin
 * class can't declare a second member of the same name, a Java field hides the inherited one.
 */
public abstract class ReviewTermsActivityFields extends SimpleFragmentActivity {

  public ReviewTermsViewModel.Factory viewModelFactory;

  public ReviewTermsViewModel.Factory getReviewTermsViewModelFactory() {
    return viewModelFactory;
  }
}
