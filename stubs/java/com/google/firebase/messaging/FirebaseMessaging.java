// Stand-in for FirebaseMessaging: topic subscriptions. Topics matter only to a messaging server, which
// the stand-in does not have, so a subscription is accepted and nothing is kept.
package com.google.firebase.messaging;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
    }
}
