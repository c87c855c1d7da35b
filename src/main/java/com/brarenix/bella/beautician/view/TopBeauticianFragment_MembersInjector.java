/*
 * Member injector for TopBeauticianFragment whose empty injectMembers sets nothing on the
 * fragment.
 */
package com.brarenix.bella.beautician.view;

import dagger.MembersInjector;

public final class TopBeauticianFragment_MembersInjector
    implements MembersInjector<TopBeauticianFragment> {
  @Override
  public void injectMembers(TopBeauticianFragment instance) {}
}
