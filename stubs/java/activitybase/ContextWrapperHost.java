// Stand-in for androidx.appcompat.app.AppCompatActivity under the name the code writes (all names form one line of subclasses, so casts between them hold).
package activitybase;

public class ContextWrapperHost extends base.ContextWrapperHost {
}
