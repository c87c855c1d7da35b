/*
 * Converts an AddressDetailResponse into Detail<Address>, succeeding only when the status code is
 * 200 and both data and its address are present. Each failing case throws a plain Throwable with
 * the same message, so the cases cannot be told apart by message.
 */
package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.AddressMapper
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Address
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.address.data.model.AddressDetailResponse

class AddressDetailMapper: Mapper<Detail<Address>, AddressDetailResponse> {
    override fun map(data: AddressDetailResponse): Detail<Address> {

        val response  = data

        val code = response.status?.code ?: 0

        val status = Status.Detail(code, response.status?.message)

        // A missing status counts as code 0, so it fails here in the same way as a 404.
        if(code != 200) throw Throwable("Address detail not found")

        var address: Address? = null

        val rsp = response.data ?: throw Throwable("Address detail not found")

        address =
            AddressMapper(null).map(
                rsp.address ?: throw Throwable("Address detail not found")
            )

        return Detail(status, address, null)

    }
}
