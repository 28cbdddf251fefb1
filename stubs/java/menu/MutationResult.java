// Stand-in for androidx.appcompat.view.menu.MenuBuilder under the name the code writes: a Menu backed by a framework menu.
package menu;

import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * Every call goes straight to the wrapped framework Menu. Unlike appcompat's MenuBuilder, it keeps
 * no callback, presenters or item list of its own, so nothing is notified when items are added,
 * removed or changed.
 */
public class MutationResult implements Menu {
    private final Menu m;

    public MutationResult(Menu backing) {
        this.m = backing;
    }

    @Override public MenuItem add(CharSequence title) { return m.add(title); }
    @Override public MenuItem add(int titleRes) { return m.add(titleRes); }
    @Override public MenuItem add(int g, int id, int o, CharSequence title) { return m.add(g, id, o, title); }
    @Override public MenuItem add(int g, int id, int o, int titleRes) { return m.add(g, id, o, titleRes); }
    @Override public SubMenu addSubMenu(CharSequence title) { return m.addSubMenu(title); }
    @Override public SubMenu addSubMenu(int titleRes) { return m.addSubMenu(titleRes); }
    @Override public SubMenu addSubMenu(int g, int id, int o, CharSequence title) { return m.addSubMenu(g, id, o, title); }
    @Override public SubMenu addSubMenu(int g, int id, int o, int titleRes) { return m.addSubMenu(g, id, o, titleRes); }
    @Override public int addIntentOptions(int g, int id, int o, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] out) {
        return m.addIntentOptions(g, id, o, caller, specifics, intent, flags, out);
    }
    @Override public void removeItem(int id) { m.removeItem(id); }
    @Override public void removeGroup(int g) { m.removeGroup(g); }
    @Override public void clear() { m.clear(); }
    @Override public void setGroupCheckable(int g, boolean c, boolean e) { m.setGroupCheckable(g, c, e); }
    @Override public void setGroupVisible(int g, boolean v) { m.setGroupVisible(g, v); }
    @Override public void setGroupEnabled(int g, boolean e) { m.setGroupEnabled(g, e); }
    @Override public boolean hasVisibleItems() { return m.hasVisibleItems(); }
    @Override public MenuItem findItem(int id) { return m.findItem(id); }
    @Override public int size() { return m.size(); }
    @Override public MenuItem getItem(int index) { return m.getItem(index); }
    @Override public void close() { m.close(); }
    @Override public boolean performShortcut(int k, KeyEvent e, int f) { return m.performShortcut(k, e, f); }
    @Override public boolean isShortcutKey(int k, KeyEvent e) { return m.isShortcutKey(k, e); }
    @Override public boolean performIdentifierAction(int id, int f) { return m.performIdentifierAction(id, f); }
    @Override public void setQwertyMode(boolean q) { m.setQwertyMode(q); }
}
