// Stand-in for a dismissable bottom-sheet dialog (BottomSheetDialog) under the name the code writes.
package app.dialog;

public interface DialogHost {
    void dismiss();

    <T extends android.view.View> T findViewById(int id);
}
