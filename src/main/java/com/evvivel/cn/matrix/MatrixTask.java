package com.evvivel.cn.matrix;

class MatrixTask implements Runnable {
    final MatrixRequest owner;

    MatrixTask(MatrixRequest owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Hands the owner's data to its client together with the shared state
        MatrixClient.deliver(owner.client, MatrixClient.state, owner.data);
    }
}
