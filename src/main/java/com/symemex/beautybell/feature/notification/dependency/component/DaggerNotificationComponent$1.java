/*
 * Provider kept by the notification component as its activity-factory source: each get builds a
 * new NotificationListActivitySubcomponentFactory bound to that component, passing null for the
 * ignored marker.
 */
package com.symemex.beautybell.feature.notification.dependency.component;

import javax.inject.Provider;

public class DaggerNotificationComponent$1 implements Provider {
	public final DaggerNotificationComponent component;

	public DaggerNotificationComponent$1(final DaggerNotificationComponent component) {
		this.component = component;
	}

	@Override
	public Object get() {
		return this.component.new NotificationListActivitySubcomponentFactory(null);
	}
}
