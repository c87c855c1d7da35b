/*
 * Builds ProvinceListViewHolder rows for a list adapter through the ViewHolderFactory interface;
 * it keeps no state, so one instance can serve every call.
 */
package com.symemex.beautybell.feature.address.view;

import android.view.ViewGroup;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import javax.inject.Inject;

/** What AutoFactory generates for {@link ProvinceListViewHolder} (its output is not checked in). */
public final class ProvinceListViewHolderFactory implements ViewHolderFactory {
  @Inject
  public ProvinceListViewHolderFactory() {}

  public ProvinceListViewHolder create(ViewGroup parent) {
    // A null parent throws before any holder is built; createViewHolder goes through create, so
    // both paths share the check.
    if (parent == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
    }
    return new ProvinceListViewHolder(parent);
  }

  @Override
  public ProvinceListViewHolder createViewHolder(ViewGroup parent) {
    return create(parent);
  }
}
