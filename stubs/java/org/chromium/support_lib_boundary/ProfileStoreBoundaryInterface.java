// Stand-in for org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface (androidx.webkit boundary, library-internal): type only.
package org.chromium.support_lib_boundary;

public interface ProfileStoreBoundaryInterface {
}
