// Stand-in for com.google.firebase.database.DatabaseException (the Realtime Database is not
// served): a value that cannot be written or read back.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
