/*
 * Registry of feature modules, each implementing FeatureModule with fixed string literals. getName
 * gives the split name that SplitActivity.loadModule checks against installed modules and passes
 * to the install request. getDisplayName becomes the install dialog's title and retry title.
 * getInjectorClassName returns a fully qualified class name inside a per-feature dependency
 * package.
 */
package com.symemex.beautybell.commonui.dependency

object Modules {
    /**
     * As a Kotlin object, Modules.Camera is one shared instance that can be passed straight to
     * loadModule.
     */
    object Camera : FeatureModule {
        override fun getName(): String {
            return "feature_camera"
        }

        override fun getDisplayName(): String {
            return "Camera"
        }

        /**
         * Returned as a plain string; nothing here checks that such a class exists.
         */
        override fun getInjectorClassName(): String {
            return  "com.symemex.beautybell.feature.camera.dependency.FeatureInjector"
        }
    }

    object Gallery : FeatureModule {
        override fun getName(): String {
            return "feature_gallery"
        }

        override fun getDisplayName(): String {
            return "Gallery"
        }

        override fun getInjectorClassName(): String {
            // Each injector follows
            // com.symemex.beautybell.feature.<area>.dependency.FeatureInjector.
            return "com.symemex.beautybell.feature.gallery.dependency.FeatureInjector"
        }
    }

    object News : FeatureModule {
        override fun getName(): String {
            return "feature_news"
        }

        override fun getDisplayName(): String {
            return "News"
        }

        override fun getInjectorClassName(): String {
            return "com.symemex.beautybell.feature.news.dependency.FeatureInjector"
        }

    }
    /**
     * The split name joins its words without separators, unlike the spaced display name.
     */
    object ForgotPassword : FeatureModule {
        override fun getName(): String {
            return "feature_forgotpassword"
        }

        /**
         * This is shown verbatim as the dialog title, so its casing differs from "Change Password"
         * below.
         */
        override fun getDisplayName(): String {
            return "Forgot password"
        }

        override fun getInjectorClassName(): String {
            return "com.symemex.beautybell.feature.forgotpassword.dependency.FeatureInjector"
        }

    }

    object ChangePassword : FeatureModule {
        override fun getName(): String {
            return "feature_changepassword"
        }

        override fun getDisplayName(): String {
            return "Change Password"
        }

        override fun getInjectorClassName(): String {
            return "com.symemex.beautybell.feature.changepassword.dependency.FeatureInjector"
        }

    }

    object ShowImage : FeatureModule {
        override fun getName(): String {
            return "feature_showimage"
        }

        override fun getDisplayName(): String {
            return "Show image"
        }

        override fun getInjectorClassName(): String {
            return "com.symemex.beautybell.feature.showimage.dependency.FeatureInjector"
        }

    }

    /**
     * Display names are plain literals rather than string resources, so the dialog title shows the
     * same text in every locale.
     */
    object Address : FeatureModule {
        override fun getName(): String {
            return "feature_address"
        }

        override fun getDisplayName(): String {
            return "Address"
        }

        override fun getInjectorClassName(): String {
            return "com.symemex.beautybell.feature.address.dependency.FeatureInjector"
        }

    }
    /**
     * Callers pass the object and read the name through getName, so the split name used for
     * loading lives only in this string.
     */
    object Listing : FeatureModule {
        override fun getName(): String {
            return "feature_listing"
        }

        override fun getDisplayName(): String {
            return "Listing"
        }

        override fun getInjectorClassName(): String {
            return "com.symemex.beautybell.feature.listing.dependency.FeatureInjector"
        }

    }

    object Booking : FeatureModule {
        override fun getName(): String {
            return "feature_booking"
        }

        override fun getDisplayName(): String {
            return "Booking"
        }

        override fun getInjectorClassName(): String {
            return "com.symemex.beautybell.feature.booking.dependency.FeatureInjector"
        }
    }

    /**
     * These objects hold no fields and are initialised on first access, so referencing one creates
     * no other state.
     */
    object Beautician : FeatureModule {
        override fun getName(): String {
            return "feature_beautician"
        }

        override fun getDisplayName(): String {
            return "Beautician"
        }

        override fun getInjectorClassName(): String {
            return "com.symemex.beautybell.feature.beautician.dependency.FeatureInjector"
        }
    }

    object Profile : FeatureModule {
        override fun getName(): String {
            return "feature_profile"
        }

        override fun getDisplayName(): String {
            return "Profile"
        }

        override fun getInjectorClassName(): String {
            return "com.symemex.beautybell.feature.profile.dependency.FeatureInjector"
        }

    }

    /**
     * Besides going into the install request, the name serves as the display-name map key and is
     * the value handed to the loadModule callback.
     */
    object Review : FeatureModule {
        override fun getName(): String {
            return "feature_review"
        }

        override fun getDisplayName(): String {
            return "Review"
        }

        override fun getInjectorClassName(): String {
            return "com.symemex.beautybell.feature.review.dependency.FeatureInjector"
        }

    }

    object Notification : FeatureModule {
        override fun getName(): String {
            return "feature_notification"
        }

        override fun getDisplayName(): String {
            return "Notification"
        }

        override fun getInjectorClassName(): String {
            return "com.symemex.beautybell.feature.notification.dependency.FeatureInjector"
        }

    }

    /**
     * Here the split name and the display name use different word forms, onboard and Onboarding;
     * only getName reaches the install request.
     */
    object Onboard : FeatureModule {
        override fun getName(): String {
            return "feature_onboard"
        }

        override fun getDisplayName(): String {
            return "Onboarding"
        }

        override fun getInjectorClassName(): String {
            return "com.symemex.beautybell.feature.onboard.dependency.FeatureInjector"
        }

    }


    /**
     * Unlike the others, this is a class, so callers create Payment() instances. SplitActivity
     * keys its display-name map by getName, so separate instances still share one entry.
     */
    class Payment : FeatureModule {
        override fun getName(): String {
            return "feature_payment"
        }

        override fun getDisplayName(): String {
            return "Payment"

        }

        override fun getInjectorClassName(): String {
            return "com.symemex.beautybell.feature.payment.dependency.FeatureInjector"
        }
    }

}
