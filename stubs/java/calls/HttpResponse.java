// Stand-in for retrofit2.Response as seen by ExecutorCallbackCall (R8-renamed library internal): thinnest form.
package calls;

public class HttpResponse {
}
