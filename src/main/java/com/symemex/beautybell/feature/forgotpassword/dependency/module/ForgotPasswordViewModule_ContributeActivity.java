/*
 * A second Dagger module with the same shape: an activity-scoped subcomponent injecting
 * ForgotPasswordActivity, obtained from a Factory that receives the activity.
 */
package com.symemex.beautybell.feature.forgotpassword.dependency.module;

import com.symemex.beautybell.common.qualifier.ActivityScope;
import com.symemex.beautybell.feature.forgotpassword.view.ForgotPasswordActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class ForgotPasswordViewModule_ContributeActivity {

    @ActivityScope
    @Subcomponent
    public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity> {

        /**
         * create on this Factory maps one activity to its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgotPasswordActivity> {}
    }
}
