// Stand-in for QuerySnapshot under its obfuscated name: a() = getDocuments(); b.b.a = the view's document list.
package u4;

import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import java.util.ArrayList;
import java.util.List;

public class z_2 extends QuerySnapshot {
    public static final class DocumentSet {
        public final List<y_2> a;

        DocumentSet(List<y_2> a) {
            this.a = a;
        }
    }

    public static final class ViewSnapshot {
        public final DocumentSet b;

        ViewSnapshot(DocumentSet b) {
            this.b = b;
        }
    }

    public final ViewSnapshot b;

    public z_2(Query query, List<y_2> docs) {
        super(query, docs);
        this.b = new ViewSnapshot(new DocumentSet(docs));
    }

    public List<h_2> a() {
        return new ArrayList<h_2>(b.b.a);
    }
}
