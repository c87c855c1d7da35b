/*
 * Builds the show image feature's Dagger graph on top of an AppComponent but takes nothing from
 * it: the Builder only checks that one was supplied. The subcomponent that the factory creates for
 * ShowImageActivity injects nothing. That factory is reached through
 * showImageActivitySubcomponentFactoryProvider, whose get returns a new factory on every call.
 */
package com.symemex.beautybell.feature.showimage.dependency.component;

import com.symemex.beautybell.feature.showimage.dependency.module.ShowImageViewModule_ContributeActivity;
import com.symemex.beautybell.feature.showimage.view.ShowImageActivity;
import com.brarenix.bella.dependency.component.AppComponent;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShowImageComponent implements ShowImageComponent {
  public Provider<ShowImageViewModule_ContributeActivity.ShowImageActivitySubcomponent.Factory> showImageActivitySubcomponentFactoryProvider =
      new ShowImageActivitySubcomponentFactoryProvider(this);

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The AppComponent argument is ignored, so calling this constructor directly with null still
   * succeeds; only build enforces that one was set.
   */
  public DaggerShowImageComponent(AppComponent component) {
  }

  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DaggerShowImageComponent build() {
      // Throws IllegalStateException when appComponent(...) was never called before build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerShowImageComponent(appComponent);
    }
  }

  public final class ShowImageActivitySubcomponentFactory
      implements ShowImageViewModule_ContributeActivity.ShowImageActivitySubcomponent.Factory {
    @Override
    public AndroidInjector<ShowImageActivity> create(ShowImageActivity instance) {
      // A null activity is rejected even though the subcomponent never uses it.
      Preconditions.checkNotNull(instance);
      return new ShowImageActivitySubcomponentImpl(instance);
    }
  }

  public final class ShowImageActivitySubcomponentImpl
      implements ShowImageViewModule_ContributeActivity.ShowImageActivitySubcomponent {
    public ShowImageActivitySubcomponentImpl(ShowImageActivity activity) {

    }

    // The activity has no injected members.
    @Override
    public void inject(ShowImageActivity activity) {
    }
  }
}
