/*
 * Enumerates hash choices, each paired with a fixed integer code returned by getValue.
 */
package com.torsatec.mahjong.titan;

public enum HashAlgorithm
{
    NONE(0), SHA1(1), MD5(2);

    private final int value;

    private HashAlgorithm(int value)
    {
        this.value = value;
    }

    public int getValue() 
    {
        return value;
    }
}
