// Stand-in for Firebase Realtime Database's Query: a value listener gets, on the main looper, the snapshot of the
// node at its path in the tree of stubs/settings.json.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.List;

import stubs.StubSettings;

public class Query {

    final List<String> path;

    Query(List<String> path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object value = StubSettings.database();
            for (String key : path) {
                value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
            }
            listener.onDataChange(new DataSnapshot(value));
        });
        return listener;
    }

    // The tree never changes, so a single read is the one answer that a value listener gets.
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        addValueEventListener(listener);
    }
}
