// Stand-in for Google Cloud Messaging's client type: the app only declares fields of it and never uses them.
package com.google.android.gms.gcm;

/**
 * Empty here, while the library class has getInstance, register, unregister and send.
 */
public class GoogleCloudMessaging {
}
