// Stand-in for the Play services ConnectionResult: the type the connection-failed listener receives.
// The stand-in client never fails to connect, so none is ever made.
package com.google.android.gms.common;

public class ConnectionResult {
}
