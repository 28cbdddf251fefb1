// Stand-in for an R8-merged helper (Play services Objects.ToStringHelper and firebase-encoders FieldDescriptor.Builder; not served): thinnest form.
package f1;

import java.util.ArrayList;
import java.util.List;

public final class l_2 {
    public final Object owner;
    public final List<String> parts = new ArrayList<>();

    public l_2(Object owner) {
        this.owner = owner;
    }

    public l_2 a(Object value, String name) {
        parts.add(name + "=" + value);
        return this;
    }

    @Override
    public String toString() {
        String name = owner instanceof String ? (String) owner : owner.getClass().getSimpleName();
        return name + "{" + String.join(", ", parts) + "}";
    }
}
