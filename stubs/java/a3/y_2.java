// Stand-in for Play services FIDO request options (obfuscated, library internal): thinnest form.
package a3;

public class y_2 {
}
