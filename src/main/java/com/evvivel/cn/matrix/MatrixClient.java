package com.evvivel.cn.matrix;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends data on a worker thread to this client's receiver, together with the state that all
 * clients share.
 */
public class MatrixClient {

    public interface Receiver {
        void onReceive(Map<String, Object> state, String data);
    }

    static final Map<String, Object> state = new ConcurrentHashMap<String, Object>();

    private final Receiver receiver;

    public MatrixClient(Receiver receiver) {
        this.receiver = receiver;
    }

    public void send(String data) {
        new MatrixRequest(this, data).start();
    }

    static void deliver(MatrixClient client, Map<String, Object> state, String data) {
        client.receiver.onReceive(state, data);
    }
}
