package com.cymero.mobile.service;

/**
 * The service component implements this to fill the service's injected fields.
 */
public interface ServiceCallbacks {
  void inject(MyFirebaseMessagingService myFirebaseMessagingService);
}
