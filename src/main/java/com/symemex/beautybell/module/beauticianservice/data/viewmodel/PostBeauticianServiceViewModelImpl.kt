/*
 * Class with no members implementing the three view-model interfaces together, with T bounded by
 * ResponseType.
 */
package com.symemex.beautybell.module.beauticianservice.data.viewmodel

import com.symemex.beautybell.data.model.ResponseType

class PostBeauticianServiceViewModelImpl<T: ResponseType>
    : PostBeauticianServiceViewModel<T>, PostBeauticianServiceViewModelInput, PostBeauticianServiceViewModelOutput<T> {
}
