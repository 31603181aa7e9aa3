package com.evvivel.cn.matrix;

/**
 * One piece of data on its way to a client.
 */
class MatrixRequest {
    final MatrixClient client;
    final String data;

    MatrixRequest(MatrixClient client, String data) {
        this.client = client;
        this.data = data;
    }

    void start() {
        new Thread(new MatrixTask(this)).start();
    }
}
