/*
 * Reports a failed API call by returning the failure Status itself as the Result, without wrapping
 * it, so callers receive that Status unchanged.
 */
package wallet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class WalletStatusResultBase extends WalletResultBase {

  @Override
  public final Result createFailedResult(Status status) {
    return status;
  }

  public WalletStatusResultBase(Api api, GoogleApiClient apiClient) {
    super(api, apiClient);
  }
}
