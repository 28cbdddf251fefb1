// Stand-in for Firebase Messaging's Metadata helper (R8-renamed, not served): thinnest form.
package iid;

public final class RegistrationHelper {
}
