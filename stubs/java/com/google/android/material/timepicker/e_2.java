// Stand-in for a Material time-picker view under its obfuscated name (library-internal): m = update.
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}
