/*
 * Member injector for NewsListFragment; injectMembers makes no assignments to the fragment it
 * receives.
 */
package com.symemex.beautybell.feature.news.view;

import dagger.MembersInjector;

public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {

    @Override
    public void injectMembers(NewsListFragment instance) {
        // no members to inject
    }
}
