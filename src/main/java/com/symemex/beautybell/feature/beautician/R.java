package com.symemex.beautybell.feature.beautician;

public final class R {
}
