/*
 * Checked exception with a fixed message saying server data has not arrived yet.
 */
package com.torsatec.mahjong.titan;

public class DataNotReceivedException extends Exception {
    public DataNotReceivedException() {
        super("Data was not received from server yet.");
    }
}
