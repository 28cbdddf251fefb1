// Stand-in for WorkManager's StartStopToken: thin.
package work;

public class StartToken {
}
