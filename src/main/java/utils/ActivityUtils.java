// The app's user/activity helpers.
package utils;

public final class ActivityUtils {
    // A signed-in user who needs no extra step before routing (see screen.ActivityUtils.canRouteNow).
    public static boolean isUserReady(com.google.firebase.auth.FirebaseUser user) {
        return screen.ActivityUtils.canRouteNow(user);
    }

    // Waits for a signed-in user (anonymous sign-in when none comes), then hands it to callback.
    public static void ensureSignedIn(android.app.Activity activity, app.dispatch.ResultCallback callback) {
        navigation.ActivityUtils.requireUser(activity, callback);
    }

    // Home needs no extra step before showing a signed-in user, so nothing redirects.
    public static boolean redirectIfNeeded(android.app.Activity activity, Object user) {
        // Returns true only when user is null; any non-null object, whatever its type, gives
        // false.
        return user == null;
    }

    // Saves the ingredient list as users/{uid}/kitchen/pantry.ingredients (at most 200 lower-case unique names).
    public static void saveIngredients(java.util.ArrayList<String> ingredients) {
        com.google.firebase.auth.FirebaseUser user = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user or a null list it returns without writing anything.
        if (user == null || ingredients == null) return;
        java.util.LinkedHashSet<String> clean = new java.util.LinkedHashSet<>();
        for (String s : ingredients) {
            // Each name is trimmed and lower-cased before the set removes duplicates, and the cap
            // is checked before each add. Example: [" Salt", "salt", null, "", "Egg"] becomes
            // [salt, egg]. Once 200 names are kept, later ones are skipped.
            if (s != null && !s.trim().isEmpty() && clean.size() < 200) clean.add(s.trim().toLowerCase(java.util.Locale.ROOT));
        }
        java.util.HashMap<String, Object> data = new java.util.HashMap<>();
        data.put("ingredients", new java.util.ArrayList<>(clean));
        // The stamp comes from the device clock, in milliseconds.
        data.put("updatedAt", System.currentTimeMillis());
        // set without merge replaces the whole pantry document. No listener is attached, so a
        // failed write is not reported to the caller.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("users").document(user.getUid())
                .collection("kitchen").document("pantry").set(data);
    }
}
