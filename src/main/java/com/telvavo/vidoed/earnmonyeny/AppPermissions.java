/*
 * Holds one permission name as a string constant inside a nested holder class.
 */
package com.telvavo.vidoed.earnmonyeny;

public final class AppPermissions {
    public static final class MessagePermission {
        public static final String MESSAGE_PERMISSION = "com.virttaual.technongloyy.permission.C2D_MESSAGE";
    }
}
