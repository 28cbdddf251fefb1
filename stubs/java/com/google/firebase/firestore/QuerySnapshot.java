// Stand-in for com.google.firebase.firestore.QuerySnapshot (Firebase, not served). The documents are QueryDocumentSnapshots.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    final Query query;
    final List<QueryDocumentSnapshot> docs;

    public QuerySnapshot(Query query, List<QueryDocumentSnapshot> docs) {
        this.query = query;
        this.docs = docs;
    }

    public Query getQuery() {
        return query;
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(docs);
    }

    public boolean isEmpty() {
        return docs.isEmpty();
    }

    public int size() {
        return docs.size();
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return new ArrayList<>(docs).iterator();
    }
}
