// Stand-in for org.chromium.support_lib_boundary.StaticsBoundaryInterface (androidx.webkit boundary, library-internal): type only.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
