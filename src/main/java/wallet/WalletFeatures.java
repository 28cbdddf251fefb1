/*
 * Lists six named features, each with a numeric version, in one shared public array. Two of them
 * carry version 2 and the other four version 1.
 */
package wallet;

import feature.FeatureVersion;

public abstract class WalletFeatures {
  public static final FeatureVersion[] FEATURES = {
    new FeatureVersion("wallet", 1L),
    new FeatureVersion("wallet_biometric_auth_keys", 1L),
    new FeatureVersion("wallet_payment_dynamic_update", 2L),
    new FeatureVersion("wallet_1p_initialize_buyflow", 1L),
    new FeatureVersion("wallet_warm_up_ui_process", 1L),
    new FeatureVersion("wallet_get_setup_wizard_intent", 2L)
  };
}
