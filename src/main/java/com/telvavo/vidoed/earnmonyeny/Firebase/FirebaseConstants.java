/*
 * Shared keys, two notification ids and the preferences file name for the Firebase classes;
 * separate ids let a plain notification and a big-picture one coexist.
 */
package com.telvavo.vidoed.earnmonyeny.Firebase;

public class FirebaseConstants {

    public static final String TOPIC_GLOBAL = "global";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_PICTURE = 101;
    public static final String SHARED_PREF_NAME = "ah_firebase";

}
