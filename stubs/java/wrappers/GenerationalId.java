// Stand-in for androidx.work.impl.model.WorkGenerationalId (not served): thinnest form.
package wrappers;

public class GenerationalId {
    public String specId;
}
