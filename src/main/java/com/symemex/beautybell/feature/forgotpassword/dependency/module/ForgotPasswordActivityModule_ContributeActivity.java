/*
 * Declares a Dagger module holding an activity-scoped subcomponent that acts as an AndroidInjector
 * for ForgotPasswordActivity, built through its nested Factory from the activity instance.
 */
package com.symemex.beautybell.feature.forgotpassword.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.forgotpassword.view.ForgotPasswordActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class ForgotPasswordActivityModule_ContributeActivity {

    @ActivityScope
    @Subcomponent
    public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity> {

        /**
         * The Factory takes the activity and returns the injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgotPasswordActivity> {}
    }
}
