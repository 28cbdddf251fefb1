// Stand-in for a pooled-instance type (R8-renamed, not served): thinnest form.
package pooled;

public interface PoolEntry {
}
