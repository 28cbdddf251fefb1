// Stand-in for Play Install Referrer's IGetInstallReferrerService (renamed, not served): thin.
package referrerservice;

import android.os.Bundle;

public interface ReferrerService {
    Bundle getInstallReferrer(Bundle request);
}
