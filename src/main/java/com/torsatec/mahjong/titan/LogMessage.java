package com.torsatec.mahjong.titan;

/**
 * One entry of MessageQueue.
 */
public class LogMessage {
    /**
     * Fixed at construction; the text is kept as given, null included.
     */
    public final String msg;

    public LogMessage(String msg) {
        this.msg = msg;
    }
}
