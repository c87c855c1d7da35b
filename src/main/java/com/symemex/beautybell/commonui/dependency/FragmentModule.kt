package com.symemex.beautybell.commonui.dependency
