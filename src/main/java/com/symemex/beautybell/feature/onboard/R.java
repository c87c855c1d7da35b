package com.symemex.beautybell.feature.onboard;

public final class R {
}
