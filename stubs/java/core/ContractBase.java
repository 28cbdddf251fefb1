// Stand-in for a library contract interface (R8-renamed, not served): thinnest form.
package core;

public interface ContractBase {
}
