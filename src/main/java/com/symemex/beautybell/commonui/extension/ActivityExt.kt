package com.symemex.beautybell.commonui.extension
