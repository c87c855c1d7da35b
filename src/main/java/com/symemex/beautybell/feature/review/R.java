package com.symemex.beautybell.feature.review;

public final class R {
}
