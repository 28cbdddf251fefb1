package wallet;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.o_2;
import com.google.android.gms.common.api.s_2;

public abstract class WalletStatusResultBase extends WalletResultBase {

  @Override
  public final s_2 createFailedResult(Status status) {
    return status;
  }

  public WalletStatusResultBase(i_2 api, o_2 apiClient) {
    super(api, apiClient);
  }
}
