// Stand-in for androidx.activity.result.ActivityResultLauncher: launches through the host AppCompatActivity.
package launchers;

import androidx.appcompat.app.AppCompatActivity;
import java.util.function.Supplier;

public class ResultLauncher {
    public final contracts.ResultContract contract;
    public final androidx.activity.result.ActivityResultCallback<Object> callback;
    private final Supplier<AppCompatActivity> host;

    public ResultLauncher(contracts.ResultContract contract, androidx.activity.result.ActivityResultCallback<Object> callback, Supplier<AppCompatActivity> host) {
        this.contract = contract;
        this.callback = callback;
        this.host = host;
    }

    public void launch(Object input) {
        AppCompatActivity activity = host.get();
        if (activity == null) {
            throw new IllegalStateException("Launcher not attached to an activity");
        }
        activity.launchForResult(contract.kind, input, callback);
    }

    public void a(Object input) {
        launch(input);
    }
}
