/*
 * Gathers unrelated stateless helpers into one companion object: checked integer division with
 * rounding, range building, JSON unwrapping, recipe reply parsing, referral deep-link capture into
 * shared preferences, keyword matching, and image probing over a list of parsers. The image
 * helpers share one pattern: the input is marked or rewound, each parser gets the same starting
 * bytes in turn, and the first definite answer wins. Only suppressLayoutSupported holds state
 * between calls. The abstract members at the end are left to subclasses and are not called from
 * the companion.
 */
package app.common

import exceptions.InitializationException
import layout.LayoutSuppression
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import triggers.UriEntry
import formatting.ButtonHelper
import events.EventRecord
import com.google.gson.JsonParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.TaskCompletionSource
import com.calratix.R
import com.calratix.ui.splash.SplashActivity
import recipes.RecipeResult
import futures.Mutation
import futures.Span
import futures.Tree
import metadata.ImageMetadata
import parsers.ImageParser
import pools.BytePool
import ranges.FieldMask
import ranges.StepRange
import streams.RewindableInputStream
import enums.EnumOrdinals
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.EditText
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.RoundingMode
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Locale
import com.google.android.recaptcha.internal.a_2

abstract class CommonUtils {
    companion object {
        /**
         * Process-wide flag that starts true and is cleared by setSuppressLayout after the first
         * NoSuchMethodError. Once false it is never set back, so later calls below API 29 skip the
         * attempt.
         */
        var suppressLayoutSupported: Boolean = true

        /**
         * The message is formatted only when the check fails, so passing arguments costs nothing
         * on success.
         */
        fun checkTrue(condition: Boolean, template: String, arg1: Any?) {
            if (!condition) {
                throw InitializationException(ButtonHelper.format(template, arg1))
            }
        }

        /**
         * The list is cast unchecked, so an element that is not an EventRecord throws
         * ClassCastException during the loop. Each record becomes one Bundle with keys event_type
         * and event_timestamp, in input order.
         */
        fun toEventBundles(events: ArrayList<*>): ArrayList<BaseBundle> {
            val bundles = arrayListOf<BaseBundle>()
            for (event in events as ArrayList<EventRecord>) {
                val bundle = Bundle()
                bundle.putInt("event_type", event.type)
                bundle.putLong("event_timestamp", event.timestamp)
                bundles.add(bundle)
            }
            return bundles
        }

        /**
         * Truncating division, then a one-step correction toward the chosen rounding. Example with
         * HALF_UP, 7/2: q=3, r=1, s=1, absRem=1, comparison=1-(2-1)=0, so it rounds up to 4. With
         * FLOOR, -7/2: q=-3, r=-1, s=-1, so it becomes -4.
         */
        fun divideRounded(a: Int, b: Int, m: RoundingMode): Int {
            if (b == 0) throw ArithmeticException("/ by zero")
            val q = a / b
            // Remainder carries the sign of a, because Kotlin division truncates toward zero.
            val r = a - b * q
            if (r == 0) return q
            // Evaluates as ((a xor b) shr 31) or 1. This gives -1 when a and b have opposite signs
            // and 1 otherwise, which is the direction of the true quotient.
            val s = (a xor b) shr 31 or 1
            val increment = when (m) {
                RoundingMode.UNNECESSARY, RoundingMode.DOWN -> false
                RoundingMode.UP -> true
                RoundingMode.CEILING -> s > 0
                RoundingMode.FLOOR -> s < 0
                RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                    val absRem = kotlin.math.abs(r)
                    // Compares the remainder with its distance to the next multiple of b. Zero
                    // means exactly halfway, and a positive value means past halfway.
                    val comparison = absRem - (kotlin.math.abs(b) - absRem)
                    // At an exact tie, HALF_UP always moves away from zero and HALF_EVEN moves
                    // only when q is odd. HALF_DOWN stays at q.
                    if (comparison == 0) m == RoundingMode.HALF_UP || (m == RoundingMode.HALF_EVEN && (q and 1) != 0)
                    else comparison > 0
                }
                else -> throw AssertionError()
            }
            // UNNECESSARY with a nonzero remainder returns the truncated quotient and does not
            // throw.
            return if (increment) q + s else q
        }

        fun withStep(range: FieldMask, step: Int): StepRange {
            require(step > 0, { "Step must be positive, was: $step." })
            // Keeps the endpoints and the direction of the source range, and replaces only the
            // step size. For example, a range with step -1 and step=2 yields step -2.
            return StepRange(range.first, range.last, if (range.step > 0) step else -step)
        }

        /**
         * From API 29 the call is made directly. Below that it is tried once, and a missing method
         * turns the flag off for the rest of the process.
         */
        fun setSuppressLayout(vg: ViewGroup, flag: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                LayoutSuppression.suppressLayout(vg, flag)
            } else if (suppressLayoutSupported) {
                try {
                    LayoutSuppression.suppressLayout(vg, flag)
                } catch (e: NoSuchMethodError) {
                    suppressLayoutSupported = false
                }
            }
        }

        /**
         * Shifts the stored codes 0 and 1 up by one. Any other code throws rather than picking a
         * default.
         */
        fun mapBackoffPolicy(value: Int): Int {
            return when (value) {
                0 -> 1
                1 -> 2
                else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
            }
        }

        /**
         * Codes 0 through 4 map to 1 through 5. Code 5 maps to 6 only on API 30 or later and
         * throws on older devices.
         */
        fun mapNetworkType(value: Int): Int {
            return when (value) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> {
                    if (Build.VERSION.SDK_INT >= 30) 6 else throw IllegalArgumentException("Could not convert $value to NetworkType")
                }
                else -> throw IllegalArgumentException("Could not convert $value to NetworkType")
            }
        }

        fun mapOutOfQuotaPolicy(value: Int): Int {
            return when (value) {
                0 -> 1
                1 -> 2
                else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
            }
        }

        /**
         * Accepts exactly six codes, 0 through 5, each shifted up by one.
         */
        fun mapWorkState(value: Int): Int {
            return when (value) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                else -> throw IllegalArgumentException("Could not convert $value to State")
            }
        }

        /**
         * The expected layout is an int count, then for each entry a UTF string URI followed by a
         * boolean. An empty array returns an empty set without opening a stream. Insertion order
         * is kept, and duplicates collapse according to UriEntry equality.
         */
        fun deserializeUriSet(raw: ByteArray): LinkedHashSet<UriEntry> {
            val result = LinkedHashSet<UriEntry>()
            if (raw.isEmpty()) {
                return result
            }
            ByteArrayInputStream(raw).use { byteStream ->
                try {
                    ObjectInputStream(byteStream).use { objectStream ->
                        val count = objectStream.readInt()
                        for (index in 0 until count) {
                            val uri = Uri.parse(objectStream.readUTF())
                            val includeDerivedEntries = objectStream.readBoolean()
                            result.add(UriEntry(uri, includeDerivedEntries))
                        }
                    }
                } catch (e: IOException) {
                    // A truncated or corrupt stream is logged, and whatever entries were read
                    // before the failure are still returned.
                    e.printStackTrace()
                }
            }
            return result
        }

        /**
         * Returns null for anything that is not an object. A "json" child object takes priority.
         * Otherwise a "body" child object is used, and if neither exists the root is returned
         * unchanged. Only one level is unwrapped, so a "json" inside "body" is not followed.
         */
        fun unwrapJsonBody(root: JsonElement?): JsonObject? {
            if (root !is JsonObject) return null
            
            var targetObj = root.asJsonObject
            val members = targetObj.asMap()
            
            if (members.containsKey("json")) {
                val jsonValue = targetObj.get("json")
                if (jsonValue is JsonObject) {
                    return targetObj.get("json").asJsonObject
                }
            }
            
            if (members.containsKey("body")) {
                val bodyValue = targetObj.get("body")
                if (bodyValue is JsonObject) {
                    targetObj = targetObj.get("body").asJsonObject
                }
            }
            
            return targetObj
        }

        /**
         * Accepts only VIEW intents whose URI has the app's scheme and the host "ref", both
         * compared case-insensitively. The first path segment is taken as the referrer id. For
         * example, path "/abc123/x" yields "abc123".
         */
        @JvmStatic fun handleReferralIntent(activity: SplashActivity, intent: Intent?) {
            if (intent == null) return
            if (Intent.ACTION_VIEW != intent.action) return

            val data = intent.data ?: return
            if (!"calratix".equals(data.scheme, ignoreCase = true)) return
            if (!"ref".equals(data.host, ignoreCase = true)) return

            val pathSegments = data.path
            var referrerUid: String? = null
            
            if (pathSegments != null) {
                var normalizedPath = pathSegments
                if (normalizedPath.startsWith("/")) {
                    normalizedPath = normalizedPath.substring(1)
                }
                // A path of just "/" becomes empty here and stores nothing.
                if (normalizedPath.isNotEmpty()) {
                    val slashIndex = normalizedPath.indexOf('/')
                    referrerUid = if (slashIndex >= 0) {
                        normalizedPath.substring(0, slashIndex)
                    } else {
                        normalizedPath
                    }
                    referrerUid = referrerUid.trim()
                }
            }

            // Blank ids are not stored. apply() writes asynchronously, so a read made right
            // afterwards in the same process still sees the new value through the in-memory
            // preferences.
            if (!TextUtils.isEmpty(referrerUid)) {
                activity.getSharedPreferences("referral", Context.MODE_PRIVATE)
                    .edit()
                    .putString("pendingReferrerUid", referrerUid?.trim())
                    .apply()
            }
        }

        /**
         * Removes the value saved by handleReferralIntent, using the same preference file and key.
         */
        fun clearPendingReferrer(context: Context) {
            context.getSharedPreferences("referral", Context.MODE_PRIVATE)
                .edit()
                .remove("pendingReferrerUid")
                .apply()
        }

        /**
         * Only the text is normalized. Keywords are compared as given, so they must already be
         * lower-case and single-spaced to match. For example, "• Olive Oil (extra)" becomes "olive
         * oil extra", which then matches the keyword "olive oil".
         */
        fun matchesKeyword(text: String?, keywords: Set<String?>): Boolean {
            if (keywords.isEmpty()) return false
            var currentText = if (text == null) "" else text.lowercase(Locale.ROOT).trim()
            
            // Strips at most one leading bullet and then one leading dash, in that order.
            if (currentText.startsWith("•")) {
                currentText = currentText.substring(1).trim()
            }
            if (currentText.startsWith("-")) {
                currentText = currentText.substring(1).trim()
            }
            
            // Keeps ASCII letters, digits, whitespace and Devanagari characters. Every other run
            // of characters becomes a single space before the spaces are collapsed.
            currentText = currentText.replace('(', ' ')
                .replace(')', ' ')
                .replace('/', ' ')
                .replace("[^a-z0-9\\s\\u0900-\\u097F]+".toRegex(), " ")
                .replace("\\s+".toRegex(), " ")
                .trim()
                
            if (currentText.length < 2) return false
            
            // The padding spaces make the contains check match whole words or phrases only, so
            // "oil" does not match inside "boil".
            val paddedText = " $currentText "
            
            // Exact phrase/word matching
            for (keyword in keywords) {
                if (keyword == null || keyword.length < 2) continue
                if (paddedText.contains(" $keyword ")) return true
            }
            
            // Fuzzy word matching
            val words = currentText.split(" ")
            // Words under three letters are never fuzzy-matched, which keeps short words from
            // matching inside longer keywords.
            for (word in words) {
                if (word.length < 3) continue
                if (keywords.contains(word)) return true
                
                for (keyword in keywords) {
                    if (keyword == null || keyword.length < 3) continue
                    // Substring containment is tested in both directions. For example, the word
                    // "tomatoes" matches the keyword "tomato", and the word "tom" matches inside
                    // "tomato".
                    if (keyword.contains(word) || word.contains(keyword)) {
                        if (minOf(keyword.length, word.length) >= 3) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Any parse or shape error is swallowed. The caller then gets whatever fields were filled
         * before the error, or an empty result.
         */
        fun parseRecipeResponse(json: String): RecipeResult {
            val result = RecipeResult(18)
            try {
                val rawRoot = JsonParser.parseString(json)
                val root = unwrapJsonBody(rawRoot) ?: return result

                val members = root.asMap()
                if (members.containsKey("reply")) {
                    val replyValue = root.get("reply")
                    if (replyValue is JsonPrimitive) {
                        // The reply is set only when it is a JSON primitive, so a nested object
                        // under "reply" is ignored.
                        result.reply = root.get("reply").asString.trim()
                    }
                }

                if (members.containsKey("ingredients")) {
                    val ingredientsValue = root.get("ingredients")
                    if (ingredientsValue is JsonArray) {
                        for (element in root.get("ingredients").asJsonArray) {
                            if (element != null && element is JsonPrimitive) {
                                // Ingredients are trimmed, lower-cased and single-spaced. Entries
                                // shorter than two characters after this are dropped, and
                                // non-primitive elements are skipped.
                                val ingredient = element.asString
                                    .trim()
                                    .lowercase(Locale.ROOT)
                                    .replace("\\s+".toRegex(), " ")
                                if (ingredient.length >= 2) {
                                    (result.ingredients as ArrayList<String>).add(ingredient)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Ignore unparseable
            }
            return result
        }

        /**
         * Turns the checked reflection exceptions into RuntimeException. For an
         * InvocationTargetException, the wrapped cause is reached through getCause twice.
         */
        fun invokeMethod(method: Method, instance: Any?, vararg args: Any?): Any? {
            try {
                return method.invoke(instance, *args)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            }
        }

        /**
         * A stream that cannot mark is wrapped so it can, with buffers drawn from pool. Each
         * parser then reads from the same marked start.
         */
        @Throws(IOException::class)
        fun getOrientation(parsers: ArrayList<*>, stream: InputStream?, pool: BytePool): Int {
            if (stream == null) return -1
            var targetStream: InputStream = stream
            if (!targetStream.markSupported()) {
                targetStream = RewindableInputStream(targetStream, pool)
            }
            // The reset below fails if a parser reads beyond this many bytes from the mark.
            targetStream.mark(5242880)
            
            for (i in parsers.indices) {
                val parser = parsers[i] as ImageParser
                var orientation = -1
                try {
                    orientation = parser.getOrientation(targetStream, pool)
                } finally {
                    // The reset runs even when a parser throws, but the exception still propagates
                    // and stops the loop. Without the reset, the next parser would start
                    // mid-stream.
                    targetStream.reset()
                }
                // The first parser to report something other than -1 decides the result. The order
                // of the list is therefore the order of priority.
                if (orientation != -1) {
                    return orientation
                }
            }
            return -1
        }

        /**
         * Follows the same mark, try and reset sequence as getOrientation, but asks each parser
         * for a type. UNKNOWN means the parser passes the decision on.
         */
        @Throws(IOException::class)
        fun getImageType(parsers: ArrayList<*>, stream: InputStream?, pool: BytePool): ImageType {
            if (stream == null) return ImageType.UNKNOWN
            var targetStream: InputStream = stream
            if (!targetStream.markSupported()) {
                targetStream = RewindableInputStream(targetStream, pool)
            }
            targetStream.mark(5242880)
            
            for (i in parsers.indices) {
                val parser = parsers[i] as ImageParser
                var type = ImageType.UNKNOWN
                try {
                    type = parser.getType(targetStream)
                } finally {
                    targetStream.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        @Throws(IOException::class)
        fun getImageTypeFromBuffer(parsers: ArrayList<*>, buffer: ByteBuffer?): ImageType {
            if (buffer == null) return ImageType.UNKNOWN
            
            for (i in parsers.indices) {
                val parser = parsers[i] as ImageParser
                var type: ImageType? = null
                try {
                    type = parser.getType(buffer)
                } finally {
                    (buffer as Buffer).position(0)
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * Works on a duplicate, so the caller's position and byte order are untouched while the
         * content is shared. The table directory is read big-endian.
         */
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): ImageMetadata {
            val duplicate = buffer.duplicate()
            duplicate.order(ByteOrder.BIG_ENDIAN)
            (duplicate as Buffer).position(duplicate.position() + 4)
            
            // The table count is read as an unsigned 16-bit value. More than 100 tables is
            // rejected.
            val entryCountShort = duplicate.short.toInt() and 0xFFFF
            if (entryCountShort > 100) {
                throw IOException("Cannot read metadata.")
            }
            
            (duplicate as Buffer).position(duplicate.position() + 6)
            
            var metadataOffset: Long = -1
            // Each directory record is 16 bytes: a tag, a skipped int, an unsigned 32-bit offset,
            // and a skipped int.
            for (i in 0 until entryCountShort) {
                val tag = duplicate.getInt()
                (duplicate as Buffer).position(duplicate.position() + 4)
                val entryOffset = duplicate.getInt().toLong() and 0xFFFFFFFFL
                (duplicate as Buffer).position(duplicate.position() + 4)
                
                // 'meta' table tag
                if (1835365473 == tag) {
                    metadataOffset = entryOffset
                    break
                }
            }
            
            if (metadataOffset == -1L) {
                throw IOException("Cannot read metadata.")
            }
            
            // Moves to the absolute offset of the matched table. The difference is computed from
            // the current position because only relative skips are used.
            val offsetDiff = metadataOffset - duplicate.position()
            (duplicate as Buffer).position(duplicate.position() + offsetDiff.toInt())
            
            (duplicate as Buffer).position(duplicate.position() + 12)
            
            // After a 12-byte skip, reads an unsigned item count. Each item is 12 bytes: a tag, an
            // offset relative to the table, and a skipped int.
            val itemCount = duplicate.getInt().toLong() and 0xFFFFFFFFL
            for (i in 0 until itemCount) {
                val itemCursor = duplicate.getInt()
                val itemOffset = duplicate.getInt().toLong() and 0xFFFFFFFFL
                duplicate.getInt()
                
                // 'Emji' or 'emji' item tag
                if (1164798569 == itemCursor || 1701669481 == itemCursor) {
                    (duplicate as Buffer).position((itemOffset + metadataOffset).toInt())
                    // The item's absolute position is the table offset plus the item offset. For
                    // example, 1000 + 200 reads at 1200. From here on, reads are little-endian.
                    val imageMetadata = ImageMetadata()
                    duplicate.order(ByteOrder.LITTLE_ENDIAN)
                    
                    // Absolute getInt does not move the position. headerLen is added to the
                    // current position to find the start that is recorded.
                    val headerLen = duplicate.getInt(duplicate.position())
                    val base = duplicate.position() + headerLen
                    
                    imageMetadata.buffer = duplicate
                    imageMetadata.start = base
                    
                    val headerRel = duplicate.getInt(base)
                    // The value stored at start is subtracted from start, and the count is then
                    // read as a 16-bit value at that location.
                    imageMetadata.base = base - headerRel
                    
                    imageMetadata.count = (imageMetadata.buffer as ByteBuffer).getShort(imageMetadata.base).toInt()
                    return imageMetadata
                }
            }
            
            // Reached when the table has no item with either accepted tag.
            throw IOException("Cannot read metadata.")
        }

        /**
         * Builds start..end-1 with step 1, so rangeUntil(0, 3) covers 0, 1 and 2. The
         * Int.MIN_VALUE case returns EMPTY because end - 1 would overflow.
         */
        fun rangeUntil(start: Int, end: Int): FieldMask {
            return if (end <= Int.MIN_VALUE) {
                FieldMask.EMPTY
            } else {
                FieldMask(start, end - 1, 1)
            }
        }

        /**
         * Wraps the name in backticks so that it can be used as a quoted SQL identifier. For
         * example, ("users", "INSERT") gives `room_table_modification_trigger_users_INSERT`.
         */
        fun getTriggerName(table: String, type: String): String {
            return "`room_table_modification_trigger_${table}_$type`"
        }

        /**
         * An empty or null period yields the "per each" string. The three known periods are
         * replaced by localized phrases, and any other value is inserted into the template as
         * given.
         */
        @JvmStatic fun getPeriodLabel(activity: Activity, period: String?): String {
            if (TextUtils.isEmpty(period)) {
                return activity.getString(R.string.per_each)
            }
            
            val template = activity.getString(R.string.per_arg_short)
            var displayName = period
            
            // The non-null assertion holds because the isEmpty check above returned for null.
            when (period!!.lowercase(Locale.ROOT)) {
                "monthly" -> displayName = activity.getString(R.string.every_month)
                "semiannual" -> displayName = activity.getString(R.string.every_six_months)
                "yearly" -> displayName = activity.getString(R.string.every_year)
            }
            
            return String.format(Locale.getDefault(), template, displayName)
        }

        /**
         * Both log helpers check the tag's level first, so nothing is emitted unless that level is
         * enabled for the tag.
         */
        @JvmStatic fun logVerbose(message: String) {
            if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
                Log.v("InstallReferrerClient", message)
            }
        }

        @JvmStatic fun logWarning(message: String) {
            if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
                Log.w("InstallReferrerClient", message)
            }
        }

        /**
         * An inputType of 0 is InputType.TYPE_NULL, which is reported as having no input type.
         */
        fun hasInputType(editText: EditText): Boolean {
            return editText.inputType != 0
        }

        /**
         * Completes the task with result on success, even when result is null. Otherwise it
         * completes the task with an ApiException built from the status. A task source that is
         * already completed throws on a second completion.
         */
        fun <T> completeTask(status: Status, result: T?, tcs: TaskCompletionSource<T?>) {
            if (status.isSuccess) {
                tcs.setResult(result)
            } else {
                tcs.setException(ApiExceptionUtil.fromStatus(status))
            }
        }

        /**
         * Ordinals 0 through 5 pass through unchanged. Any other ordinal throws
         * InitializationException.
         */
        fun mapStateIndex(state: Int): Int {
            a_2.t(state, "state")
            return when (EnumOrdinals.ordinalOf(state)) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> throw InitializationException()
            }
        }
    }

    abstract fun interruptOn(thread: Mutation, value: Thread)

    abstract fun isSameNode(node1: Tree, node2: Mutation, node3: Mutation): Boolean

    abstract fun isSameAny(tree: Tree, tree2: Any?, tree3: Any?): Boolean

    abstract fun isSameRange(tree: Tree, span: Span, span2: Span): Boolean

    abstract fun attachNode(tree: Mutation, tree2: Mutation)
}
