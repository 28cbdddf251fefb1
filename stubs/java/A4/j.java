// Stand-in for a datatransport Provider type under the obfuscated name A4.j (library internal; get()).
package A4;

public interface j {
    Object get();
}
