// Stand-in for androidx.activity.result.contract.ActivityResultContracts: kind 1 RequestPermission, 2 StartActivityForResult.
package contracts;

public class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }
}
