/*
 * Creates a new EditorChoiceViewHolderFactory on every get call; building it needs no dependencies
 * at all.
 */
package com.brarenix.bella.beautician.view.viewholder;

import dagger.internal.Factory;

public final class EditorChoiceViewHolderFactory_Factory
    implements Factory<EditorChoiceViewHolderFactory> {
  @Override
  public EditorChoiceViewHolderFactory get() {
    return new EditorChoiceViewHolderFactory();
  }
}
