// Stand-in for BottomSheetDialogFragment under the name the code writes (2-arg onCreateView, 0-arg onViewCreated).
package sheets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Unlike Fragment, which returns no activity after detach, the getHostActivity and currentActivity
 * methods here pass straight through to getActivity.
 */
public class SheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public Dialog dialog;

    @Override
    protected void dialogCreated(Dialog d) {
        this.dialog = d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated();
    }

    public void onViewCreated() {
    }

    public AppCompatActivity getHostActivity() {
        return getActivity();
    }

    public AppCompatActivity currentActivity() {
        return getActivity();
    }

    public boolean isAttached() {
        return isAdded();
    }

    public launchers.ResultLauncher registerForResult(contracts.ResultContract contract, androidx.activity.result.ActivityResultCallback<Object> callback) {
        return new launchers.ResultLauncher(contract, callback, this::getActivity);
    }
}
