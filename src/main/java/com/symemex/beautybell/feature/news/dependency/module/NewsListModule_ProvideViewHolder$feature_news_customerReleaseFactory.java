/*
 * Supplies a NewsListViewHolderFactory; it needs nothing beyond the module, which is only
 * null-checked before a new factory is returned.
 */
package com.symemex.beautybell.feature.news.dependency.module;

import com.symemex.beautybell.feature.news.view.NewsListViewHolderFactory;

import dagger.internal.Factory;

public final class NewsListModule_ProvideViewHolder$feature_news_customerReleaseFactory implements Factory {
    public final NewsListModule module;

    public NewsListModule_ProvideViewHolder$feature_news_customerReleaseFactory(NewsListModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // fails fast when the module is missing
        module.getClass();
        // Each call returns a new instance.
        return new NewsListViewHolderFactory();
    }
}
