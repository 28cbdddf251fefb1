// Stand-in for Gson's LazilyParsedNumber (renamed): thin.
package jsoninternal;

public class LazyNumber {
}
