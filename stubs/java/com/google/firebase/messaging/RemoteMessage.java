// Stand-in for FirebaseMessaging's RemoteMessage: a push message with its data and, for a
// notification message, its title and body. A test or host builds one with RemoteMessage.Builder.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = Collections.unmodifiableMap(data);
        this.notification = notification;
    }

    /** The message's data (empty when it has none). */
    public Map<String, String> getData() {
        return data;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    /** Title and body of a notification message. */
    public static final class Notification {
        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    /** Builds a message sent to {@code to}. */
    public static final class Builder {
        private final Map<String, String> data = new LinkedHashMap<>();
        private Notification notification;

        public Builder(String to) {
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        /** Stand-in only: makes it a notification message with this title and body. */
        public Builder setNotification(String title, String body) {
            notification = new Notification(title, body);
            return this;
        }

        /**
         * The address given to the Builder is dropped here; a real RemoteMessage keeps it for
         * getTo().
         */
        public RemoteMessage build() {
            return new RemoteMessage(new LinkedHashMap<>(data), notification);
        }
    }
}
