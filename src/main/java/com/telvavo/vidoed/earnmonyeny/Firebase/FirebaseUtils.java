/*
 * Only wraps NotificationUtils.cancelAllNotifications, so screens clear notifications through one
 * call.
 */
package com.telvavo.vidoed.earnmonyeny.Firebase;

import android.content.Context;

/**
 * Firebase helpers for the screens. refresh clears the notifications this app has posted, as
 * RegisterActivity does when it resumes.
 */
public class FirebaseUtils {

    public static void refresh(Context context) {
        NotificationUtils.cancelAllNotifications(context);
    }
}
