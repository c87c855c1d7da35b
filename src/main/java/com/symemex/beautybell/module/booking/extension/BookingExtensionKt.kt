package com.symemex.beautybell.module.booking.extension
