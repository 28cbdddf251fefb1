/*
 * Builds the single Wallet.API descriptor once, when the class loads, from a new client key and an
 * ApiClientBuilder. It also constructs three more objects and keeps none of them.
 */
package wallet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.wallet.zzac;
import com.google.android.gms.internal.wallet.zzae;
import com.google.android.gms.internal.wallet.zzv;

import client.ApiClientBuilder;

public abstract class WalletApi {

    public static final Api WALLET_API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        ApiClientBuilder clientBuilder = new ApiClientBuilder(8);
        WALLET_API = new Api("Wallet.API", clientBuilder, clientKey);
        new zzv();
        new zzae();
        new zzac();
    }
}
