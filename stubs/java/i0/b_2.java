// Stand-in for Firestore's client provider (obfuscated): h() ensures the client, c is the client (w4.l_2).
package i0;

public final class b_2 {
    public final Object c;

    public b_2(Object client) {
        this.c = client;
    }

    public synchronized void h() {
    }
}
