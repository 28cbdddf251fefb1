// Stand-in for Play services common Feature (R8-renamed, not served): thinnest form.
package feature;

public final class FeatureVersion {
    public final String name;
    public final long version;

    public FeatureVersion(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
