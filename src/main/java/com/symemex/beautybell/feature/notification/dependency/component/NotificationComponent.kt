/*
 * Declares a module-scoped Dagger component that lists no modules or members.
 */
package com.symemex.beautybell.feature.notification.dependency.component

import com.symemex.beautybell.common.qualifier.ModuleScope
import dagger.Component

@ModuleScope
@Component(
)
interface NotificationComponent {

}
