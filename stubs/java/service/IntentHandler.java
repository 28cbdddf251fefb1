// Stand-in for a library intent-handling service step: thin.
package service;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
