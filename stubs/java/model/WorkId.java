// Stand-in for WorkManager's WorkGenerationalId: thin.
package model;

public class WorkId {
}
