// Stand-in for androidx.core.content.ContextCompat under its obfuscated name.
package I;

public class h_2 extends androidx.core.content.ContextCompat {
}
