/*
 * Builds ProvinceListFilterViewHolder rows for the province list adapter through the
 * ViewHolderFactory interface; it keeps no state, so one instance can serve every call.
 */
package com.symemex.beautybell.feature.address.view;

import android.view.ViewGroup;
import com.symemex.beautybell.commonui.view.list.ViewHolderFactory;
import javax.inject.Inject;

/** What AutoFactory generates for {@link ProvinceListFilterViewHolder} (its output is not checked in). */
public final class ProvinceListFilterViewHolderFactory implements ViewHolderFactory {
  @Inject
  public ProvinceListFilterViewHolderFactory() {}

  public ProvinceListFilterViewHolder create(ViewGroup parent) {
    // A null parent throws before any holder is built; createViewHolder goes through create, so
    // both paths share the check.
    if (parent == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
    }
    return new ProvinceListFilterViewHolder(parent);
  }

  @Override
  public ProvinceListFilterViewHolder createViewHolder(ViewGroup parent) {
    return create(parent);
  }
}
