// Stand-in for a Play services FIDO callback type (obfuscated, library internal): thinnest form.
package Z2;

public class a_2 {
}
