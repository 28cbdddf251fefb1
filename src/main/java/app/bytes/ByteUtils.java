/*
 * Static helpers for ordering and formatting raw data: unsigned lexicographic comparison of byte
 * arrays and ByteStrings, a three-way int compare that both fall back on when one input is a
 * prefix of the other, a double-versus-long comparison, conversion of a ProtoError into a
 * FirestoreException, repeated-string joining and lowercase hex rendering. The methods keep no
 * per-call state. The two static fields are created once at class load and shared by every caller.
 */
package app.bytes;

import transport.ActivityFinishListener;

import rpc.ProtoError;
import rpc.ProtoErrorException;

import app.proxy.DoubleLongComparator;

import store.ErrorCode;
import store.FirestoreException;

import com.google.protobuf.ByteString;

import java.security.SecureRandom;
import java.util.Iterator;

public abstract class ByteUtils {

    public static final SecureRandom RANDOM = new SecureRandom();


    public static final ActivityFinishListener DEFAULT_INSTANCE =
            new ActivityFinishListener(1);

    /**
     * Returns null once the iterator is exhausted, so a null element and the end of iteration look
     * the same to the caller.
     */
    public static Object nextOrNull(Iterator it) {
        return it.hasNext() ? it.next() : null;
    }

    /**
     * Compares bytes as unsigned values from index 0, and the first differing byte decides. If one
     * array is a prefix of the other, the shorter sorts first. For example, {0x80} against {0x7F}
     * gives 1 because 128 > 127, where a signed comparison would give the opposite. {1} against
     * {1, 0} gives -1 from the length check.
     */
    public static int compareBytes(
            byte[] bytes,
            byte[] bytes2
    )
    {
        for (int i2 = 0; i2 < Math.min((int) bytes.length, (int) bytes2.length); i2++)
        {
            int i3 = bytes[i2] & 255;
            int i4 = bytes2[i2] & 255;
            if (i3 < i4)
            {
                return -1;
            }
            if (i3 > i4)
            {
                return 1;
            }
        }

        return compareInts((int) bytes.length, (int) bytes2.length);
    }


    /**
     * Same unsigned lexicographic order as compareBytes, reading each byte through e(i).
     */
    public static int compareByteStrings(
        ByteString byteString,
        ByteString byteString2
    )
    {
        for (int i2 = 0; i2 < Math.min(byteString.size(), byteString2.size()); i2++)
        {
            int i3 = byteString.e(i2) & 255;
            int i4 = byteString2.e(i2) & 255;
            if (i3 < i4)
            {
                return -1;
            }
            if (i3 > i4)
            {
                return 1;
            }
        }

        return compareInts(byteString.size(), byteString2.size());
    }


    public static int compareInts(
            int value1,
            int value2
    )
    {
        if (value1 < value2)
        {
            return -1;
        }
        if (value1 > value2)
        {
            return 1;
        }
        return 0;
    }


    /**
     * NaN is ordered before every long. Any d below -2^63 sorts before every long, and any d at or
     * above 2^63 sorts after every long, without casting. Otherwise the truncated value is
     * compared first. Only when it equals l does the result come from DoubleLongComparator; for
     * example, d = 3.5 and l = 3 both give 3 and defer to it.
     */
    public static int compareDoubleToLong(
            double d,
            long l
    )
    {
        if (Double.isNaN(d))
        {
            return -1;
        }

        if (d < -9.223372036854776E18d)
        {
            return -1;
        }

        if (d >= 9.223372036854776E18d)
        {
            return 1;
        }

        final long v2 = (long) d;
        final int result = Long.compare(v2, l);
        return result != 0
                ? result
                : DoubleLongComparator.compare(d, l);
    }

    /**
     * The exception is built first so that its message becomes the FirestoreException message, and
     * it is kept as the cause. The proto code value is looked up in BY_VALUE, with UNKNOWN passed
     * as the fallback.
     */
    public static FirestoreException toResult(
            ProtoError protoError
    )
    {
        final ProtoErrorException exception = new ProtoErrorException(protoError);
        final ErrorCode code = (ErrorCode) ErrorCode.BY_VALUE.get(
                        protoError.code.value,
                      ErrorCode.UNKNOWN
        );

        return new FirestoreException(
                exception.getMessage(),
                code,
                exception
        );
    }


    /**
     * Returns a builder with value repeated repeatCount times, separated by separator.
     */
    public static StringBuilder joinRepeated(
            CharSequence value,
            int repeatCount,
            String separator
    ) {
        int i = 0;
        StringBuilder sb = new StringBuilder();
        // Zero yields an empty builder. Otherwise the first value goes in without a separator and
        // the loop adds repeatCount - 1 separator-value pairs, so ("ab", 3, "-") gives ab-ab-ab.
        if (repeatCount != 0) {
            sb.append(value);
            while (i < repeatCount - 1) {
                sb.append(separator);
                sb.append(value);
                i++;
            }
        }
        return sb;
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first. Masking with 0xFF keeps
     * negative bytes positive, so byte -91 (0xA5) becomes "a5".
     */
    public static String toHexString(
            ByteString bs
    ) {
        final int size = bs.size();
        final StringBuilder b = new StringBuilder(size * 2);
        for (int i = 0; i < size; i++) {
            byte aByte = bs.e(i);
            b.append(Character.forDigit((aByte & 0xFF) >>> 4, 16));
            b.append(Character.forDigit(aByte & 0x0F, 16));
        }
        String temp = b.toString();
        return temp;
    }
}
