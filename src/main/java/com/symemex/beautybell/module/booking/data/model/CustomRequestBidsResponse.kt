/*
 * Maps a bids reply: a status, a possibly null list of error messages and a data object wrapping a
 * possibly null list of bids, with unknown JSON fields skipped at both levels.
 */
package com.symemex.beautybell.module.booking.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomRequestBidsResponse(
    val status: StatusResponse.Status?,
    val error: List<ErrorResponse.Message>?,
    val data: Data?
) {
  override fun toString(): String = "CustomRequestBidsResponse(status=$status, error=$error, data=$data)"

  @JsonIgnoreProperties(ignoreUnknown = true)
  data class Data(val bids: List<BidResponse>?) {
    override fun toString(): String = "Data(bids=$bids)"
  }

}
