// One step of the account-deletion chain.
package app.account;

/**
 * A single action with no input and no result, started by calling runAction.
 */
public interface Mutation {
    void runAction();
}
