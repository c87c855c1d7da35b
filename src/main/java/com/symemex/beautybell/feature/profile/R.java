package com.symemex.beautybell.feature.profile;

public final class R {
}
