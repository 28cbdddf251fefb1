// Stand-in for androidx.appcompat.app.AppCompatActivity under the name the code writes (all names form one line of subclasses, so casts between them hold).
package appui;

public class ContextWrapperHost extends androidx.appcompat.app.AppCompatActivity {
}
