// Stand-in for a library callable step: thin.
package service;

public interface ResultTask {
    Object compute() throws Exception;
}
