// Stand-in for an R8-merged library callback (OnSuccessListener / Function by kind; not served): thinnest form.
package transport;

import app.retry.RewardCallback;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ActivityFinishListener implements OnSuccessListener, RewardCallback {
    public final int kind;

    public ActivityFinishListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public Object apply(Object input) {
        return null;
    }
}
