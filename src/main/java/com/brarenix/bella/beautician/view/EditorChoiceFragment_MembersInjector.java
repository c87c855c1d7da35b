/*
 * Member injector for EditorChoiceFragment whose empty injectMembers sets nothing on the fragment.
 */
package com.brarenix.bella.beautician.view;

import dagger.MembersInjector;

public final class EditorChoiceFragment_MembersInjector
    implements MembersInjector<EditorChoiceFragment> {
  @Override
  public void injectMembers(EditorChoiceFragment instance) {}
}
