// Stand-in for WorkManager's WorkLauncher: thin.
package model;

import work.StartToken;

public interface Launcher {
    void stopWork(StartToken token, int reason);
}
