// Stand-in for androidx.core.content.ContextCompat under the name the code writes.
package compat;

public class ColorCompat extends androidx.core.content.ContextCompat {
}
