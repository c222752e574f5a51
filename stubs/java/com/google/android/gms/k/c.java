// Stand-in for Play services' Continuation (c): turns a finished task into the next value.
package com.google.android.gms.k;

public interface c<TResult, TContinuationResult> {
    TContinuationResult a(l<TResult> task) throws Exception;
}
