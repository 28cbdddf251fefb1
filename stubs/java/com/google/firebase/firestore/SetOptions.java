// Stand-in for com.google.firebase.firestore.SetOptions (Firebase, not served).
package com.google.firebase.firestore;

public class SetOptions {
    final boolean merge;

    protected SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return u4.B_2.c;
    }
}
