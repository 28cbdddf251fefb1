// Stand-in for androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener under its obfuscated name (library-internal).
package p;

public interface n_2 {
}
