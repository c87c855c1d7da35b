/*
 * Factory that returns a new NewsListViewHolderFactory on every get, with no dependencies.
 */
package com.symemex.beautybell.feature.news.view;

import dagger.internal.Factory;

public final class NewsListViewHolderFactory_Factory implements Factory {

    @Override
    public Object get() {
        return new NewsListViewHolderFactory();
    }
}
