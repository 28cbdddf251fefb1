package wallet;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.internal.wallet.zzac;
import com.google.android.gms.internal.wallet.zzae;
import com.google.android.gms.internal.wallet.zzv;

import client.ApiClientBuilder;

public abstract class WalletApi {

    public static final i_2 WALLET_API;

    static {
        // The key and builder go only into WALLET_API. The three instances created after it are
        // dropped.
        h_2 clientKey = new h_2();
        ApiClientBuilder clientBuilder = new ApiClientBuilder(8);
        WALLET_API = new i_2("Wallet.API", clientBuilder, clientKey);
        new zzv();
        new zzae();
        new zzac();
    }
}
