// Stand-in for Firestore's model.mutation.Mutation (R8-renamed library internal): thinnest form.
package core;

public class Mutation {
    public Object key;
}
