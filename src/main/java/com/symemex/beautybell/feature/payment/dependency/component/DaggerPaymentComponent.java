package com.symemex.beautybell.feature.payment.dependency.component;

import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import com.symemex.beautybell.feature.payment.dependency.module.*;
import com.symemex.beautybell.feature.payment.view.DisburseAmountActivity;
import com.symemex.beautybell.feature.payment.view.DisburseConfirmationActivity;
import com.symemex.beautybell.feature.payment.view.PaymentBalanceHistoriesActivity;
import com.symemex.beautybell.feature.payment.view.PaymentBalanceHistoriesFragment;
import com.symemex.beautybell.feature.payment.view.PaymentBalanceHistoryDetailActivity;
import com.google.common.collect.ImmutableMap;
import com.brarenix.bella.dependency.component.AppComponent;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Wires the injectors for the payment screens; shared objects are asked of appComponent on each get().
 */
public final class DaggerPaymentComponent implements PaymentComponent {
  public final AppComponent appComponent;
  public final Provider<String> path;
  public final Provider retrofit;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerPaymentComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    this.path = appComponent::path;
    this.retrofit = appComponent::retrofit;
  }

  /**
   * Each screen class mapped to the provider of its injector factory; every lookup makes a new factory.
   */
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(
        PaymentBalanceHistoriesActivity.class, () -> (PaymentBalanceHistoriesViewModule_ContributeActivity.PaymentBalanceHistoriesActivitySubcomponent.Factory) activity -> instance -> { },
        PaymentBalanceHistoriesFragment.class, () -> (PaymentBalanceHistoriesViewModule_ContributeFragment.PaymentBalanceHistoriesFragmentSubcomponent.Factory) fragment -> new PaymentBalanceHistoriesFragmentSubcomponentImpl(new PaymentBalanceHistoriesModule(), new PaymentBalanceModule()),
        PaymentBalanceHistoryDetailActivity.class, () -> (PaymentBalanceHistoryDetailViewModule_ContributeActivity.PaymentBalanceHistoryDetailActivitySubcomponent.Factory) activity -> new PaymentBalanceHistoryDetailActivitySubcomponentImpl(new PaymentBalanceHistoryDetailModule()),
        DisburseAmountActivity.class, () -> (DisburseAmountViewModule_ContributeActivity.DisburseAmountActivitySubcomponent.Factory) activity -> instance ->
            instance.viewModel = (com.symemex.beautybell.module.payment.viewmodel.DisburseAmountViewModel) new DisburseAmountModule_ProvideViewModel$feature_payment_customerReleaseFactory(new DisburseAmountModule()).get(),
        DisburseConfirmationActivity.class, () -> (DisburseConfirmationViewModule_ContributeActivity.DisburseConfirmationActivitySubcomponent.Factory) activity -> instance ->
            instance.viewModel = (com.symemex.beautybell.feature.payment.viewmodel.DisburseConfirmationViewModel) new DisburseConfirmationModule_ProvideViewModel$feature_payment_customerReleaseFactory(new DisburseConfirmationModule(), path, retrofit).get());
  }

  public static final class Builder {
    public AppComponent appComponent;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DaggerPaymentComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPaymentComponent(appComponent);
    }
  }

  /**
   * Within one instance the list and balance view models, the layout manager and the adapter are each built once.
   */
  public final class PaymentBalanceHistoriesFragmentSubcomponentImpl implements PaymentBalanceHistoriesViewModule_ContributeFragment.PaymentBalanceHistoriesFragmentSubcomponent {
    public final Provider viewModel;
    public final Provider paymentBalanceViewModel;
    public final Provider layoutManager;
    public final Provider adapter;

    public PaymentBalanceHistoriesFragmentSubcomponentImpl(PaymentBalanceHistoriesModule module, PaymentBalanceModule balanceModule) {
      viewModel = DoubleCheck.provider(new PaymentBalanceHistoriesModule_ProvideViewModel$feature_payment_customerReleaseFactory(module, path, retrofit, appComponent::locale));
      paymentBalanceViewModel = DoubleCheck.provider(new PaymentBalanceModule_ProvideViewModel$feature_payment_customerReleaseFactory(balanceModule, path, retrofit, appComponent::appType));
      layoutManager = DoubleCheck.provider(new PaymentBalanceHistoriesModule_ProvideLayoutManager$feature_payment_customerReleaseFactory(module, appComponent::context));
      // Key 0 is the history row, 99 the loading row the fragment shows.
      Provider<Map<Integer, ViewHolderFactory>> viewHolderFactories = MapFactory.<Integer, ViewHolderFactory>builder(2)
          .put(0, DoubleCheck.provider(new PaymentBalanceHistoriesModule_ProvideViewHolder$feature_payment_customerReleaseFactory(module)))
          .put(99, new PaymentBalanceHistoriesModule_ProvideLoadingViewHolder$feature_payment_customerReleaseFactory(module)).build();
      adapter = DoubleCheck.provider(new PaymentBalanceHistoriesModule_ProvideAdapter$feature_payment_customerReleaseFactory(module, viewHolderFactories));
    }

    @Override
    public void inject(PaymentBalanceHistoriesFragment instance) {
      instance.viewModel = (com.symemex.beautybell.commonui.viewmodel.ListViewModel) viewModel.get();
      instance.getPaymentBalanceViewModel = (com.symemex.beautybell.commonui.viewmodel.ViewModel) paymentBalanceViewModel.get();
      instance.layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager) layoutManager.get();
      instance.tracker = Preconditions.checkNotNull(appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
      instance.adapter = (com.symemex.beautybell.commonui.view.list.ListAdapter) adapter.get();
    }
  }

  public final class PaymentBalanceHistoryDetailActivitySubcomponentImpl implements PaymentBalanceHistoryDetailViewModule_ContributeActivity.PaymentBalanceHistoryDetailActivitySubcomponent {
    public final Provider viewModel;

    public PaymentBalanceHistoryDetailActivitySubcomponentImpl(PaymentBalanceHistoryDetailModule module) {
      viewModel = DoubleCheck.provider(new PaymentBalanceHistoryDetailModule_ProvideViewModel$feature_payment_customerReleaseFactory(module, path, retrofit, appComponent::locale));
    }

    @Override
    public void inject(PaymentBalanceHistoryDetailActivity instance) {
      instance.viewModel = (com.symemex.beautybell.commonui.viewmodel.ViewModel) viewModel.get();
    }
  }
}
