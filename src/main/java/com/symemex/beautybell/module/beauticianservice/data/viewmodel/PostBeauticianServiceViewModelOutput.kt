/*
 * Generic interface with no members, which PostBeauticianServiceViewModelImpl implements with its
 * own T.
 */
package com.symemex.beautybell.module.beauticianservice.data.viewmodel

interface PostBeauticianServiceViewModelOutput<T> {
}
