/*
 * Assembles the onboard feature's injection graph. Builder demands an AppComponent, and the
 * constructor runs initialize() to create the provider of OnboardActivity subcomponent factories.
 * inject(FeatureInjector) then gives that object dispatching injectors whose only entry maps
 * OnboardActivity.class to that provider. Dispatching an OnboardActivity fetches a new factory,
 * and its create() returns a subcomponent that injects nothing.
 */
package com.symemex.beautybell.feature.onboard.dependency.component;

import com.symemex.beautybell.feature.onboard.dependency.module.OnboardViewModule_ContributeActivity;
import com.symemex.beautybell.feature.onboard.view.OnboardActivity;
import com.symemex.beautybell.feature.onboard.dependency.FeatureInjector;
import com.brarenix.bella.dependency.component.AppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerOnboardComponent implements OnboardComponent {
  /**
   * Set only in initialize(); injectorFactoryMap reads it, so it must be assigned before inject is
   * called, which the constructor guarantees.
   */
  public Provider<OnboardViewModule_ContributeActivity.OnboardActivitySubcomponent.Factory>
      onboardActivitySubcomponentFactoryProvider;

  public DaggerOnboardComponent(AppComponent appComponent) {

    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
    // A new immutable one-entry map per call; the raw Provider cast is needed because Java
    // generics do not treat a Provider of the subcomponent Factory as a Provider of
    // AndroidInjector.Factory<?>.
    return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
        OnboardActivity.class, (Provider) onboardActivitySubcomponentFactoryProvider);
  }

  @Override
  public void inject(FeatureInjector injector) {
    injector.activityInjector =
        DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
    // Built from the same one-entry map, so this injector also resolves only OnboardActivity; the
    // second, empty map holds no string-keyed factories.
    injector.fragmentInjector =
        DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
        this.onboardActivitySubcomponentFactoryProvider =
        new Provider<OnboardViewModule_ContributeActivity.OnboardActivitySubcomponent.Factory>() {
          @Override
          public OnboardViewModule_ContributeActivity.OnboardActivitySubcomponent.Factory get() {
            return new OnboardActivitySubcomponentFactory();
          }
        };
  }

  public final class OnboardActivitySubcomponentFactory implements OnboardViewModule_ContributeActivity.OnboardActivitySubcomponent.Factory {
    public OnboardActivitySubcomponentFactory() {
    }

    @Override
    public AndroidInjector<OnboardActivity> create(OnboardActivity activity) {
      // Throws NullPointerException for a null activity before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new OnboardActivitySubcomponentImpl(activity);
    }
  }

  public final class OnboardActivitySubcomponentImpl implements OnboardViewModule_ContributeActivity.OnboardActivitySubcomponent {


    public OnboardActivitySubcomponentImpl(OnboardActivity activity) {


    }


    @Override
    public void inject(OnboardActivity activity) {
    }
  }

  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OnboardComponent build() {
      // Throws IllegalStateException when appComponent(...) was never called; the setter itself
      // already rejects null.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOnboardComponent(appComponent);
    }
  }
}
