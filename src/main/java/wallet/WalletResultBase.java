package wallet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class WalletResultBase extends BaseImplementation.ApiMethodImpl {
  /**
   * A result that is not a Result fails this cast with ClassCastException.
   */
  public final void setResult(Object result) {
    setResult((Result) result);
  }

  public WalletResultBase(Api api, GoogleApiClient apiClient) {
    super(api, apiClient);
  }
}
