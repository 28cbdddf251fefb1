/*
 * Abstract base that adds nothing to AbstractBehavior and gives these behaviors a common
 * supertype.
 */
package app.base;

import core.AbstractBehavior;

public abstract class BaseBehavior extends AbstractBehavior {
}
