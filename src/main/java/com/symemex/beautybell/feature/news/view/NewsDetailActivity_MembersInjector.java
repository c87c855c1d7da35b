/*
 * Member injector for NewsDetailActivity whose injectMembers leaves the passed activity unchanged.
 */
package com.symemex.beautybell.feature.news.view;

import dagger.MembersInjector;

public final class NewsDetailActivity_MembersInjector implements MembersInjector<NewsDetailActivity> {

    @Override
    public void injectMembers(NewsDetailActivity instance) {
        // no members to inject
    }
}
