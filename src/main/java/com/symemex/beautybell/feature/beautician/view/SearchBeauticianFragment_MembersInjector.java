/*
 * Member injector for SearchBeauticianFragment. injectMembers assigns no fields and leaves the
 * instance unchanged.
 */
package com.symemex.beautybell.feature.beautician.view;

import dagger.MembersInjector;

public final class SearchBeauticianFragment_MembersInjector implements MembersInjector<SearchBeauticianFragment> {
  public void injectMembers(SearchBeauticianFragment instance) {
  }
}
