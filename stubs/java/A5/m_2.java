// Stand-in for a dagger module holding the application context (R8-renamed, not served): thinnest form.
package A5;

public final class m_2 {
    public final Object b;

    public m_2(Object b) {
        this.b = b;
    }
}
