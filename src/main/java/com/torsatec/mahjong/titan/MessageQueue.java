/*
 * Process-wide FIFO of log messages held in a single eagerly created instance. Strings are wrapped
 * on push and come out oldest first.
 */
package com.torsatec.mahjong.titan;

import java.util.ArrayList;
import java.util.List;

public class MessageQueue {

    private static MessageQueue ourInstance = new MessageQueue();

    List<LogMessage> queue;

    public static MessageQueue getInstance() {
        return ourInstance;
    }

    private MessageQueue() {
        queue = new ArrayList<>();
    }

    public void push(String msg) {
        queue.add(new LogMessage(msg));
    }

    /**
     * Removes and returns the head, or null when the list is empty, so callers can drain it until
     * null.
     */
    public LogMessage pop() {
        LogMessage msg = null;
        if (queue.size() != 0) {
            msg = queue.get(0);
            queue.remove(0);
        }
        return msg;
    }
}
