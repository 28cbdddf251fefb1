/*
 * Unit tests that each pin one behaviour of a shared helper under an edge condition. The pool test
 * holds the pool's lock on the test thread to show release waits for it; the iterator test fixes a
 * set's size and mask and reads the elements back; the permit test makes a task throw and counts
 * the free permits; the crypt test reuses a handler after a longer key and checks decryption under
 * a shorter one.
 */
package com.calratix.internals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import pooled.SynchronizedObjectPool;
import app.callback.MultiTaskHandler;
import app.callback.TaskRunnable;
import app.view.ViewIterator;
import async.GuardedExecutor;
import async.LimitedExecutor;
import collection.ImmutableSortedSet;
import collection.SetElement;
import java.util.concurrent.Semaphore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import pooled.PoolEntry;

/** The shared helpers the merged classes rest on: the synchronized pool, the sorted-set iterator, permit-guarded runs, the AES helper. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SharedHelpersTest {

    @Test
    public void poolReleaseWaitsForTheLock() throws Exception {
        // The test adds only one entry, below the size passed here.
        SynchronizedObjectPool<PoolEntry> pool = new SynchronizedObjectPool<>(2);
        Thread releasing;
        // The test thread holds the pool's lock, so release on the other thread must block.
        synchronized (pool.getLock()) {
            releasing = new Thread(() -> pool.release(new PoolEntry() {}));
            releasing.start();
            // After 300 ms the thread must still be blocked and the pool still empty.
            releasing.join(300);
            assertTrue(releasing.isAlive());
            assertEquals(0, pool.getSize());
        }
        // Leaving the synchronized block frees the lock, so release completes and the size becomes
        // 1.
        releasing.join();
        assertEquals(1, pool.getSize());
    }

    @Test
    public void sortedSetIteratorReadsTheMaskFromTheTopBit() {
        ImmutableSortedSet set = new ImmutableSortedSet();
        set.size = 3;
        // Mask 0b101 with size 3: elements come from the top bit down, giving bits 1, 0, 1 and
        // chunk sizes 4, 2, 1, which is 1 shifted left by each bit's position.
        set.mask = 0b101;
        ViewIterator it = new ViewIterator(set);
        boolean[] bits = {true, false, true};
        int[] chunks = {4, 2, 1};
        for (int i = 0; i < 3; i++) {
            SetElement e = (SetElement) it.next();
            assertEquals(bits[i], e.bitSet);
            assertEquals(chunks[i], e.chunkSize);
        }
        // Exactly size elements are produced.
        assertFalse(it.hasNext());
    }

    @Test
    public void permitIsReturnedWhenTheTaskThrows() throws Exception {
        GuardedExecutor guarded = new GuardedExecutor();
        LimitedExecutor limited = new LimitedExecutor();
        // Each row holds the int passed to TaskRunnable, the executor and that executor's
        // semaphore.
        Object[][] cases = {{7, guarded, guarded.permits}, {9, limited, limited.permits}};
        for (Object[] c : cases) {
            Semaphore permits = (Semaphore) c[2];
            // One permit is taken before the run; the run must hand it back.
            permits.acquire();
            try {
                // The task throws, and the exception must reach the caller.
                new TaskRunnable((Integer) c[0], c[1], (Runnable) () -> { throw new IllegalStateException("task failed"); }).run();
                fail();
            } catch (IllegalStateException expected) {
            }
            // After the throw exactly one permit is free, so the run released it on the failing
            // path.
            assertEquals(1, permits.availablePermits());
        }
    }

    @Test
    public void cryptKeepsNoBytesOfAnEarlierLongerKey() throws Exception {
        String iv = "0123456789abcdef";
        // The test uses 1 to seal and 2 to open; "secret" is sealed under the short key.
        String sealed = new MultiTaskHandler(28).crypt(1, "secret", "short key", iv);
        MultiTaskHandler reused = new MultiTaskHandler(28);
        // The reused handler first runs with a longer key before opening under the short key.
        reused.crypt(1, "other", "a much longer key of 32 bytes!!!", iv);
        // Getting "secret" back shows no bytes of the longer key remained in the key used to open
        // it.
        assertEquals("secret", reused.crypt(2, sealed, "short key", iv));
    }
}
