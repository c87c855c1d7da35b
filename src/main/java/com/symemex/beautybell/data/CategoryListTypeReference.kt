/*
 * Captures the full generic type List<Beautician.Category> so that Jackson can deserialize a JSON
 * array into a list of categories.
 */
package com.symemex.beautybell.data

import com.symemex.beautybell.data.model.Beautician
import com.fasterxml.jackson.core.type.TypeReference

class CategoryListTypeReference : TypeReference<List<Beautician.Category>>()
