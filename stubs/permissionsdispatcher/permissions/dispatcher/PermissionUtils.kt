// Stand-in for PermissionsDispatcher's runtime: PermissionUtils, GrantableRequest and the
// annotations the checked-in *PermissionsDispatcher files are written for.
package permissions.dispatcher

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * This checks every permission against the device as given. The library's version counts a
     * permission the device's SDK level does not have as granted.
     */
    @JvmStatic
    fun hasSelfPermissions(context: Context, vararg permissions: String) =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun verifyPermissions(vararg grantResults: Int) =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
}

interface GrantableRequest {
    fun grant()
}

@Target(AnnotationTarget.CLASS)
annotation class RuntimePermissions

@Target(AnnotationTarget.FUNCTION)
annotation class NeedsPermission(vararg val value: String)
