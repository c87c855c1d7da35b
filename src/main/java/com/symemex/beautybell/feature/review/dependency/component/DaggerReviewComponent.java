/*
 * Builds the review feature's Dagger graph on top of an AppComponent. The Builder requires an
 * AppComponent, and the constructor wraps that component's path, Retrofit and Locale accessors in
 * providers. Each wrapper calls the AppComponent only when its own get runs. For
 * InputReviewActivity, a subcomponent factory, reached through
 * inputReviewActivitySubcomponentFactoryProvider, creates a subcomponent that feeds those three
 * providers and a fresh InputReviewModule into the module's view model factory. The resulting
 * CreateReviewViewModel is assigned straight to the activity's viewModel field.
 */
package com.symemex.beautybell.feature.review.dependency.component;

import com.symemex.beautybell.data.model.Detail;
import com.symemex.beautybell.feature.review.dependency.module.InputReviewModule;
import com.symemex.beautybell.feature.review.dependency.module.InputReviewModule_ProvideCreateViewModel$feature_review_customerReleaseFactory;
import com.symemex.beautybell.feature.review.dependency.module.InputReviewViewModule_ContributeActivity;
import com.symemex.beautybell.feature.review.view.InputReviewActivity;
import com.symemex.beautybell.module.review.data.model.Review;
import com.symemex.beautybell.module.review.viewmodel.CreateReviewViewModel;
import com.brarenix.bella.dependency.component.AppComponent;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerReviewComponent implements ReviewComponent {
  /**
   * A field initializer runs before the constructor body, so this provider exists as soon as the
   * object does; passing this lets each factory it returns be an inner instance bound to this
   * component's providers.
   */
  public Provider<InputReviewViewModule_ContributeActivity.InputReviewActivitySubcomponent.Factory> inputReviewActivitySubcomponentFactoryProvider =
      new InputReviewActivitySubcomponentFactoryProvider(this);

  public Provider<String> pathProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<Locale> provideProvider;

  /**
   * Only stores wrappers and calls no AppComponent method here, so a null returned by path,
   * retrofit or locale surfaces later, when a wrapper's get runs.
   */
  public DaggerReviewComponent(AppComponent component) {
    this.pathProvider = new com_brarenix_bella_dependency_component_AppComponent_path(component);
    this.retrofitProvider = new com_brarenix_bella_dependency_component_AppComponent_retrofit(component);
    this.provideProvider = new com_brarenix_bella_dependency_component_AppComponent_locale(component);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with a NullPointerException instead of deferring the failure to
      // build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DaggerReviewComponent build() {
      // Throws IllegalStateException if appComponent was never set, so appComponent(...) must be
      // called before build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerReviewComponent(appComponent);
    }
  }

  /**
   * Adapts AppComponent.path() to a Provider; every get calls the component again, and this
   * wrapper keeps no copy.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_path implements Provider {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_path(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      String provided = appComponent.path();
      // A null path throws NullPointerException with this message instead of flowing into the view
      // model factory.
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same adapter pattern for AppComponent.retrofit(), with the same null check on each get.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_retrofit implements Provider {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      Retrofit provided = appComponent.retrofit();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same adapter pattern for AppComponent.locale(), with the same null check on each get.
   */
  public static class com_brarenix_bella_dependency_component_AppComponent_locale implements Provider {
    public final AppComponent appComponent;

    public com_brarenix_bella_dependency_component_AppComponent_locale(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      Locale provided = appComponent.locale();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  public final class InputReviewActivitySubcomponentFactory
      implements InputReviewViewModule_ContributeActivity.InputReviewActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<InputReviewActivity> create(InputReviewActivity instance) {
      // A null activity fails here with NullPointerException before any module or subcomponent is
      // built.
      Preconditions.checkNotNull(instance);
      // Each create call gets its own InputReviewModule and subcomponent, and therefore its own
      // cached view model provider.
      return new InputReviewActivitySubcomponentImpl(new InputReviewModule(), instance);
    }
  }

  public final class InputReviewActivitySubcomponentImpl
      implements InputReviewViewModule_ContributeActivity.InputReviewActivitySubcomponent {
    public Provider<CreateReviewViewModel<Detail<Review>>> getCreateReviewViewModel$feature_review_customerReleaseProvider;

    @SuppressWarnings("unchecked")
    public InputReviewActivitySubcomponentImpl(InputReviewModule module, InputReviewActivity activity) {
      // Reads the parent's providers through DaggerReviewComponent.this, which requires this class
      // to be inner rather than static.
      Provider provider = new InputReviewModule_ProvideCreateViewModel$feature_review_customerReleaseFactory(
          module,
          DaggerReviewComponent.this.pathProvider,
          DaggerReviewComponent.this.retrofitProvider,
          DaggerReviewComponent.this.provideProvider);
      // Cached so the activity gets a single view model instance per subcomponent.
      this.getCreateReviewViewModel$feature_review_customerReleaseProvider = DoubleCheck.provider(provider);
    }

    @Override
    public void inject(InputReviewActivity activity) {
      // Assigns the field directly, which needs viewModel to be accessible from this package; any
      // earlier value on the activity is overwritten.
      activity.viewModel = getCreateReviewViewModel$feature_review_customerReleaseProvider.get();
    }
  }
}
