// Stand-in for firebase-encoders' JsonDataEncoderBuilder product (R8-renamed, not served): thinnest form.
package app.encoder;

public final class DataEncoder {
    public Object config;
}
