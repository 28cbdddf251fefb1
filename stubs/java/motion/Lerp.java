// Stand-in for Material's AnimationUtils.lerp(int, int, float) under the name the code writes.
package motion;

public final class Lerp {
    public static int interpolate(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
