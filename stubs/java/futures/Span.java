// Stand-in for an AbstractFuture internal node type (library): thin.
package futures;

public class Span {
}
