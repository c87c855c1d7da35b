/*
 * Converts an AddressListResponse into DataList<Address>, keeping the status code and message in a
 * Status.Detail. Unlike AddressDetailMapper, a non-200 code does not throw; it returns a DataList
 * whose list is null.
 */
package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.AddressMapper
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.Address
import com.symemex.beautybell.module.address.data.model.AddressListResponse

class AddressListMapper : Mapper<DataList<Address>, AddressListResponse> {
    override fun map(data: AddressListResponse): DataList<Address> {

        val response = data

        // A missing status gives code 0, which takes the non-200 branch below.
        val code = response.status?.code ?: 0

        val status = Status.Detail(code, response.status?.message)

        return if (code != 200) {
            DataList<Address>(status, null, null, null)
        }
        else {
            var list: ArrayList<Address>? = null
            val rsp = response.data
            val addresses = rsp?.addresses

            // If data or its addresses array is absent, the list stays null. An empty array gives
            // an empty list instead.
            if (rsp != null && addresses != null) {

                list = arrayListOf()

                for (item in addresses) {

                    // A fresh AddressMapper with a null argument converts each item, and the items
                    // are added in response order.
                    val address = AddressMapper(null).map(item)

                    list.add(address)
                }
            }

            DataList(status, list, null, null)
        }

    }
}
