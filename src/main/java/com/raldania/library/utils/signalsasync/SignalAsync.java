/*
 * Runs one piece of work against a deadline and blocks the calling thread until one of the two
 * outcomes arrives. Two Timers race to put a Signal into a shared queue, and the first Signal
 * taken decides whether onSuccess or onTimeOut is called. Both timers are cancelled afterwards.
 */
package com.raldania.library.utils.signalsasync;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.PriorityBlockingQueue;

public class SignalAsync<T> {

    /**
     * Used whenever getTimeOut() is below 1, so 0 or a negative value waits 10000 ms.
     */
    private static long DEFAULT_MAX_TIMEOUT = 10 * 1000l;
    private AsyncWorkInterface<T> asyncWorkInterface;


    public SignalAsync(AsyncWorkInterface<T> asyncWorkInterface) {

        this.asyncWorkInterface = asyncWorkInterface;
    }


    public void run() {

        //提交处理任务
        final PriorityBlockingQueue<Signal> queue = new PriorityBlockingQueue<Signal>();
        Timer timerWork = new Timer();
        TimerTask work = new TimerTask() {
            @Override
            public void run() {
                Signal signal = new Signal(asyncWorkInterface.onWork());
                queue.put(signal);
            }
        };
        timerWork.schedule(work, 0);

        Timer timerTimeOut = new Timer();
        TimerTask timeOut = new TimerTask() {
            @Override
            public void run() {
                queue.put(new Signal());
            }
        };
        if (asyncWorkInterface.getTimeOut() < 1) {
            timerTimeOut.schedule(timeOut, DEFAULT_MAX_TIMEOUT);
        } else {
            timerTimeOut.schedule(timeOut, asyncWorkInterface.getTimeOut());
        }
        try {
            Signal signal = queue.take();
            // Null data is reported as a timeout, whether it came from the timeout task or from
            // onWork returning null.
            if (signal == null || signal.getData() == null) {
                asyncWorkInterface.onTimeOut();
            } else {
                asyncWorkInterface.onSuccess((T) signal.getData());
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag; neither callback runs in this case.
            Thread.currentThread().interrupt();
        } finally {
            // Stops both timer threads, so whichever task has not started yet never runs.
            timerWork.cancel();
            timerTimeOut.cancel();
            queue.clear();
        }
    }
}
