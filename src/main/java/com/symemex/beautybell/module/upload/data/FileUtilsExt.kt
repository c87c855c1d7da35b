package com.symemex.beautybell.module.upload.data

import android.content.Context
import com.symemex.beautybell.common.FileUtils
import java.io.File

/**
 * A new file path under the app's cache directory, in the given folder; UploadMediaCloudService
 * writes the re-encoded image there (it creates the folder itself).
 */
fun FileUtils.Companion.createCacheFile(context: Context, folder: String): File? =
        File(File(context.cacheDir, folder), "${System.currentTimeMillis()}.jpg")
