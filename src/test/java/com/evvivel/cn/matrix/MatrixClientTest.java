/*
 * Checks that MatrixClient.send hands the data to the receiver on a thread other than the
 * caller's, together with the static shared state map itself.
 */
package com.evvivel.cn.matrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class MatrixClientTest {

    @Test
    public void dataReachesTheReceiverWithTheSharedStateOnAWorker() throws Exception {
        final BlockingQueue<Object[]> got = new ArrayBlockingQueue<Object[]>(1);
        MatrixClient client = new MatrixClient(new MatrixClient.Receiver() {
            @Override
            public void onReceive(Map<String, Object> state, String data) {
                got.add(new Object[] {state, data, Thread.currentThread()});
            }
        });

        client.send("hello");

        // Waits up to 5 seconds. If nothing arrives, poll returns null and the next line fails
        // with NullPointerException.
        Object[] call = got.poll(5, TimeUnit.SECONDS);
        assertSame(MatrixClient.state, call[0]);
        assertEquals("hello", call[1]);
        assertNotSame(Thread.currentThread(), call[2]);
    }
}
