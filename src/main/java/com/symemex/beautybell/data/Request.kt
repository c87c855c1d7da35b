/*
 * Marker interface for request types; it declares no members.
 */
package com.symemex.beautybell.data

interface Request
