/*
 * Supplies the view-holder factory for editor's choice items: every get call returns a new
 * EditorChoiceViewHolderFactory built with no arguments, so no dependency has to be resolved first
 * and callers never share one instance.
 */
package com.brarenix.bella.beautician.dependency.module;

import com.brarenix.bella.beautician.view.viewholder.EditorChoiceViewHolderFactory;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;

import dagger.internal.Factory;

public final class EditorChoiceModule_ProvideViewHolder$beautybell_customerReleaseFactory
    implements Factory<ViewHolderFactory> {
  public final EditorChoiceModule module;

  public EditorChoiceModule_ProvideViewHolder$beautybell_customerReleaseFactory(
      EditorChoiceModule module) {
    this.module = module;
  }

  @Override
  public ViewHolderFactory get() {
    return new EditorChoiceViewHolderFactory();
  }
}
