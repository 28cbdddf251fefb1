// Account-deletion chain helpers: run the next step, delete a query's documents page by page, label errors.
package util;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import app.account.DeleteFailureHandler;
import app.account.DeletionErrorHandler;
import app.account.Mutation;
import app.account.QueryDeleteListener;
import app.callback.MultiTaskHandler;

import com.calratix.ui.auth.SignInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

import com.google.firebase.firestore.Query;

public final class StartupHelper {
    private StartupHelper() {}

    /** Gets the query's documents; QueryDeleteListener deletes them and re-queries until none are left, then runs next. */
    public static void queryThenDelete(Mutation next, Query query, DeletionErrorHandler errorHandler) {
        // A failed read goes to a DeleteFailureHandler that wraps the given errorHandler, with
        // index 0.
        query.get().addOnSuccessListener(new QueryDeleteListener(next, query, errorHandler))
                .addOnFailureListener(new DeleteFailureHandler(errorHandler, 0));
    }

    /** Runs the next step of the chain; after the last one the sign-in account itself is deleted. */
    public static void finishDelete(ArrayList steps, MultiTaskHandler callback) {
        // Each call removes and runs only the first remaining step and then returns. The chain
        // moves forward only when something calls finishDelete again.
        if (!steps.isEmpty()) {
            ((Runnable) steps.remove(0)).run();
            return;
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user, the account is treated as already deleted and the success path
        // runs directly.
        if (user == null) {
            accountDeleted(callback);
            return;
        }
        // The sign-in account is removed only after the list of steps is empty. If this call
        // fails, the error goes to showError with the label delete auth user.
        user.delete().addOnCompleteListener(task -> {
            if (task.isSuccessful()) accountDeleted(callback);
            else callback.showError(wrapError("delete auth user", task.getException()));
        });
    }

    private static void accountDeleted(MultiTaskHandler callback) {
        ((Dialog) callback.extra).dismiss();
        android.app.Activity activity = (android.app.Activity) callback.target;
        // Signs out before opening sign-in, so that screen starts with no user, and the cleared
        // task drops every earlier screen.
        FirebaseAuth.getInstance().signOut();
        Toast.makeText(activity, com.calratix.R.string.account_deleted, Toast.LENGTH_LONG).show();
        activity.startActivity(new Intent(activity, SignInActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    public static Exception wrapError(String label, Exception e) {
        // For example, wrapError("delete auth user", e) with the message x gives "delete auth
        // user: x" and keeps e as the cause. A missing exception or message becomes "delete
        // failed".
        String message = e != null && e.getMessage() != null ? e.getMessage() : "delete failed";
        return new Exception(label + ": " + message, e);
    }
}
