// Stand-in for com.google.firebase.database.DatabaseError (the Realtime Database is not served):
// the in-memory tree never cancels a listener, so none is made.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
