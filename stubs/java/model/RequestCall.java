// Stand-in for an OkHttp call holder carrying its callback (library): thin.
package model;

public class RequestCall {
    public Object callback;
}
