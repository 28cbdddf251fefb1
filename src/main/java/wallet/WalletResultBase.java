package wallet;

import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.o_2;
import com.google.android.gms.common.api.s_2;
import com.google.android.gms.common.api.internal.d_2;

public abstract class WalletResultBase extends d_2 {
  /**
   * A result that is not an s_2 fails this cast with ClassCastException.
   */
  public final void setResult(Object result) {
    setResult((s_2) result);
  }

  public WalletResultBase(i_2 api, o_2 apiClient) {
    super(api, apiClient);
  }
}
