/*
 * Describes one field to encode by its name and a map of annotations keyed by annotation class. of
 * and Builder always produce an empty map, so only the public constructor attaches annotations.
 * Equality and hashing combine the name and the map, and toString lists only the annotation
 * values.
 */
package app.encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    /**
     * Creates {@link FieldDescriptor} with given field {@code name}.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    /**
     * Collects the name for a new {@link FieldDescriptor}.
     */
    public static final class Builder {
        private final String name;

        /**
         * Package-private, so code outside the package obtains builders only through
         * builder(name).
         */
        Builder(String name) {
            this.name = name;
        }

        public FieldDescriptor build() {
            return new FieldDescriptor(name, Collections.emptyMap());
        }
    }


    public final String name;
    public final Map attributes;


    public FieldDescriptor(String name, Map attrs) {
        this.name = name;
        this.attributes = attrs;
    }


    /**
     * Returns null when no annotation of that class is stored; a stored value that is not an
     * Annotation throws ClassCastException.
     */
    public final Annotation getAnnotation(Class annotationType) {
        return (Annotation) attributes.get(annotationType);
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{"
                + "name="
                + name
                + ", properties="
                + attributes.values()
                + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) obj;
        // Both name and attributes must be equal; a null name throws NullPointerException here and
        // in hashCode.
        return !name.equals(that.name) || !attributes.equals(that.attributes) ? false : result;
    }

    @Override
    public final int hashCode() {
        // The result is 31 * name.hashCode() + attributes.hashCode(), built from the same two
        // fields equals compares.
        int hash = name.hashCode() * 31;
        return attributes.hashCode() + hash;
    }
}
