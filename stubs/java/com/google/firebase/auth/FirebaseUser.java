// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase, not served): a link of the user-type chain under i4.q_2.
package com.google.firebase.auth;

public abstract class FirebaseUser extends i4.q_2 {
}
