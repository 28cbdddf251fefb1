// Stand-in for Play services ApiExceptionMapper under the name apierrors.ExceptionMapper.
package apierrors;

public final class ExceptionMapper {
    public final int kind;

    public ExceptionMapper(int kind) {
        this.kind = kind;
    }
}
