/*
 * Marker interface extending ContractBase and declaring no members of its own.
 */
package app.contracts;

import core.ContractBase;

public interface CallbackContract extends ContractBase {
}
