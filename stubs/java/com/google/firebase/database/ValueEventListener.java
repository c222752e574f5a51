// Stands in for Firebase Realtime Database's ValueEventListener: receives a node's snapshot, or
// the error that kept it from being read.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
